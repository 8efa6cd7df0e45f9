/*
 * Extends the inherited event deserializer with three event-name-to-class mappings and adds no
 * mappings keyed by a reflective Type.
 */
package eu.wellevex.sdk

import eu.wellevex.sdk.videoid.adhoc.model.FrameCaptureStart
import eu.wellevex.sdk.videoid.model.mapper.custom.VideoIdEventJsonDeserializer
import eu.wellevex.sdk.videoid.webrtc.model.IceCandidateLocal
import eu.wellevex.sdk.videoid.webrtc.model.SdpAnswer
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal class StreamEventDeserializer(isDebugMode: Boolean) :
    VideoIdEventJsonDeserializer(isDebugMode) {

    /**
     * An empty list means no event names are resolved through a java.lang.reflect.Type here.
     */
    override fun extraTypes() = listOf<Pair<String, Type>>()

    /**
     * Each pair links an incoming event name string to the Kotlin model class it is mapped to.
     */
    override fun extraClasses(): List<Pair<String, KClass<*>>> = listOf(
        Pair("FrameCapture.Start", FrameCaptureStart::class),
        Pair("Sdp.Answer", SdpAnswer::class),
        Pair("IceCandidate.Found", IceCandidateLocal::class)
    )

}
