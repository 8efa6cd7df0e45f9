/*
 * Turns a region-of-interest polygon into a rectangle centred on the surface. Only the polygon's
 * size is used, scaled from video width to surface width, and the rectangle is shifted down by
 * half the gap between screen and surface height.
 */
package eu.wellevex.sdk.videoid.model.mapper

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.videoid.model.compose.Point

class RoiMapper(
    private val surfaceSize: Size,
    private val videoSize: Size,
    private val screenSize: Size
) : Mapper<List<Point>, Rectangle>() {

    override fun map(model: List<Point>): Rectangle {
        val factor = surfaceSize.width / videoSize.width.toFloat()
        val h = (screenSize.height - surfaceSize.height) / 2
        // Reads index 3 as bottom-left and index 1 as top-right, so the list needs at least four
        // points.
        return model[3].let { bottomLeft ->
            model[1].let { topRight ->
                val w = (topRight.x - bottomLeft.x) * factor
                val height = (bottomLeft.y - topRight.y) * factor
                // For example, a width of (600-200)*1.5=600 on a 1080-wide surface starts at
                // x=240.
                Rectangle(
                    ((surfaceSize.width - w) / 2).toInt(),
                    ((surfaceSize.height - height) / 2 + h).toInt(),
                    w.toInt(),
                    height.toInt()
                )
            }
        }
    }

    override fun inverseMap(model: Rectangle): List<Point> {
        TODO("Not yet implemented")
    }
}
