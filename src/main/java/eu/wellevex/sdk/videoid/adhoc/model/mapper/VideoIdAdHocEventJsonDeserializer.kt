package eu.wellevex.sdk.videoid.adhoc.model.mapper

import eu.wellevex.sdk.videoid.adhoc.model.FrameCaptureStart
import eu.wellevex.sdk.videoid.model.mapper.custom.VideoIdEventJsonDeserializer
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * JSON deserializer for VideoIdAdHoc events.
 *
 * Extends VideoIdEventJsonDeserializer by injecting additional event types
 * that are specific to the VideoIdAdHoc flow, such as:
 * - FrameCapture.Start
 */
class VideoIdAdHocEventJsonDeserializer(
    isDebugMode: Boolean
) : VideoIdEventJsonDeserializer(isDebugMode) {

    /**
     * No additional types are required here.
     */
    override fun extraTypes(): List<Pair<String, Type>> = listOf()

    /**
     * Extra event classes specific to VideoIdAdHoc:
     *
     * - FrameCapture.Start
     */
    override fun extraClasses(): List<Pair<String, KClass<*>>> = listOf(
        "FrameCapture.Start" to FrameCaptureStart::class
    )
}
