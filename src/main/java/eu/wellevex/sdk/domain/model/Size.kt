package eu.wellevex.sdk.domain.model

import android.graphics.Point
import android.view.Display

/**
 * A width and a height in pixels.
 */
data class Size(
    val width: Int,
    val height: Int
) {
    /**
     * Width over height, e.g. 1.333 for 640x480.
     */
    fun ratio(): Float = width.toFloat() / height

    companion object {
        /**
         * The display's size without the system bars.
         */
        fun withDisplay(display: Display): Size = Point().let {
            display.getSize(it)
            Size(it.x, it.y)
        }
    }
}
