/*
 * Converts a highlight's polygon from video coordinates to on-screen line segments. Each point is
 * scaled by surface width over visible video width, and y is shifted down by half the gap between
 * screen and surface height. The flat float array holds x,y pairs, with two points per segment.
 */
package eu.wellevex.sdk.videoid.model.mapper

import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.videoid.HighLight
import eu.wellevex.sdk.videoid.model.compose.HighLightBack

class HighLightsMapper(
    private val surfaceSize: Size,
    private val screenSize: Size,
    private val videoVisible: Size
) : Mapper<HighLightBack, HighLight>() {

    override fun map(model: HighLightBack): HighLight {
        return HighLight(
            model.title,
            model.level,
            mutableListOf<Float>().apply {
                // For example, a surface width of 1080 over a visible width of 720 gives a factor
                // of 1.5.
                val factor = surfaceSize.width / videoVisible.width.toFloat()
                // A screen height of 2340 and a surface height of 1920 give an offset of 210.
                val h = (screenSize.height - surfaceSize.height) / 2
                // Points after the first are repeated so consecutive pairs form line segments,
                // and the last point is joined back to the first one.
                model.rectangle.coordinates.forEachIndexed { index, point ->
                    add(point.x * factor)
                    add((point.y * factor) + h)
                    if (index > 0) {
                        add(point.x * factor)
                        add((point.y * factor) + h)
                    }
                    // For four points the array holds p0, p1,p1, p2,p2, p3,p3, p0: 16 floats
                    // drawing four closed segments.
                    if (index == model.rectangle.coordinates.size - 1) {
                        add(model.rectangle.coordinates[0].x * factor)
                        add((model.rectangle.coordinates[0].y * factor) + h)
                    }
                }
            }.toFloatArray()
        )
    }

    override fun inverseMap(model: HighLight): HighLightBack {
        TODO("Not yet implemented")
    }
}
