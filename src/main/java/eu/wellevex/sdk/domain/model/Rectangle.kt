package eu.wellevex.sdk.domain.model

/**
 * An area in pixels: top-left corner (x, y) plus its width and height.
 */
data class Rectangle(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)

/**
 * A rectangle with no area marks "nothing to show".
 */
val Rectangle.isEmpty: Boolean
    get() = width <= 0 || height <= 0

/**
 * Every coordinate multiplied by factor, e.g. 2f turns (10, 20, 30, 40) into (20, 40, 60, 80).
 */
fun Rectangle.scale(factor: Float): Rectangle =
    Rectangle((x * factor).toInt(), (y * factor).toInt(), (width * factor).toInt(), (height * factor).toInt())
