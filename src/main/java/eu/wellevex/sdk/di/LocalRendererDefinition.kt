/*
 * Creates a WebRTC SurfaceViewRenderer on the Android context that fills its parent and scales in
 * hardware.
 */
package eu.wellevex.sdk.di

import android.graphics.Color
import android.view.ViewGroup
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

@Suppress("FunctionName")
internal val LocalRendererDefinition: Scope.(ParametersHolder) -> SurfaceViewRenderer = {
    SurfaceViewRenderer(androidContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Aspect fill keeps the frame's proportions and crops whatever overflows, so the parent is
        // covered without bars.
        setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        setEnableHardwareScaler(true)
        // Transparent background lets views underneath show through until frames arrive.
        setBackgroundColor(Color.TRANSPARENT)
    }
}
