/*
 * Creates a WebRTC SurfaceViewRenderer on the Android context that is sized to its content and
 * scales in hardware.
 */
package eu.wellevex.sdk.di

import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

@Suppress("FunctionName")
internal val RemoteRendererDefinition: Scope.(ParametersHolder) -> SurfaceViewRenderer = {
    SurfaceViewRenderer(androidContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Aspect fit shows the whole frame and leaves empty bands rather than cropping.
        setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        // Puts this surface above other SurfaceViews in the window, so it can sit over a full-size
        // renderer.
        setZOrderMediaOverlay(true)
        setEnableHardwareScaler(true)
        // Starts hidden and takes no layout space until code sets it visible.
        visibility = View.GONE
    }
}
