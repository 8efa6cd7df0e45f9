/*
 * Builds the video source buffer for a session. It gathers the camera source, H.264 encoder, YUV
 * scaler, YUV-to-RGBA converter, video size, debug flag and executor from Koin and hands them to
 * VideoSourceBufferImp.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.domain.module.IH264Encoder
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import eu.wellevex.sdk.domain.module.videoid.IYuvScale
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA
import eu.wellevex.sdk.modules.video.VideoSourceBufferImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoSourceBufferFactory: Function2<Scope, ParametersHolder, IMediaSourceBuffer> {
    override fun invoke(scoped: Scope, it: ParametersHolder): IMediaSourceBuffer {
        // Only the camera source is taken from the "videoid.session" scope, which must already be
        // open; the remaining collaborators resolve through the scope passed in.
        val scope = scoped.getScope("videoid.session")
        val videoSource = scope.get<AdhocCameraSource>(qualifier = null, parameters = null)
        val encoder = scoped.get<IH264Encoder>(qualifier = null, parameters = null)
        val scale = scoped.get<IYuvScale>(qualifier = null, parameters = null)
        val rgba = scoped.get<IYuvToRGBA>(qualifier = null, parameters = null)
        val size = scoped.get<IVideoSize>(qualifier = null, parameters = null)
        // The debug flag is a plain Boolean, so the QDebugMode qualifier is what tells it apart
        // from any other Boolean definition.
        val debugMode = scoped.get<Boolean>(qualifier = QDebugMode, parameters = null)
        val executor = scoped.get<IJavaExecutor>(qualifier = null, parameters = null)
        return VideoSourceBufferImp(videoSource, encoder, scale, rgba, size, previewImageListener, debugMode, executor)
    }

}
