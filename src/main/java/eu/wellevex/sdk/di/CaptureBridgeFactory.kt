/*
 * Builds the Camera1 capture bridge for Koin: it resolves a preview mapper, video size and YUV
 * rotation from the scope, then asks a camera enumerator for a capturer.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.base.di.qualifiers.QPreviewPictureMapper
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.videoid.IYuvRotate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.webrtc.NCustomCamera1CaptureKotlinBridge
import org.webrtc.NCustomCamera1Enumerator

internal object CaptureBridgeFactory: Function2<Scope, ParametersHolder, NCustomCamera1CaptureKotlinBridge> by {
        /**
         * Parameters passed at resolution are ignored, so every input comes from the scope.
         */
        ds: Scope, _: ParametersHolder ->
    NCustomCamera1Enumerator(
        false,
        ds.get(Mapper::class, QPreviewPictureMapper),
        ds.get(IVideoSize::class),
        ds.get(IYuvRotate::class)
    ).createCapturer(null)
}
