package eu.wellevex.sdk.di

import android.view.SurfaceView
import eu.wellevex.sdk.base.di.qualifiers.QFallbackRenderer
import eu.wellevex.sdk.base.di.qualifiers.QPreviewPictureMapper
import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import eu.wellevex.sdk.modules_framework.camera.NativeCameraManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Adhoc protocol's camera: Camera1 previewing on the fallback surface, which the Adhoc
 * protocol shows when the WebRTC renderers are not in use.
 */
@Suppress("FunctionName")
internal val AdhocCameraSourceFactory: Scope.(ParametersHolder) -> AdhocCameraSource = {
    NativeCameraManager(
        get(),
        get<SurfaceView>(QFallbackRenderer),
        get(),
        get(QPreviewPictureMapper),
        get(),
        getScope("videoid.session").get()
    )
}
