/*
 * Defines two constants, Rectangle and Elipse, which RoiShow takes as its shape.
 */
package eu.wellevex.sdk.videoid.model

enum class Shapes {
    Rectangle, Elipse
}
