/*
 * Registers the Camera1 capture bridge once per scope and also binds it to IImageSource and
 * IFlash, so a request for any of these three types returns the same instance.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.image.IImageSource
import org.koin.dsl.ScopeDSL
import org.koin.dsl.binds
import org.webrtc.NCustomCamera1CaptureKotlinBridge

internal object CaptureBridgeScope: Function1<ScopeDSL, Unit> by { scope ->
    scope.scoped<NCustomCamera1CaptureKotlinBridge>(definition = CaptureBridgeFactory) binds arrayOf(
        IImageSource::class,
        IFlash::class,
        NCustomCamera1CaptureKotlinBridge::class
    )
}
