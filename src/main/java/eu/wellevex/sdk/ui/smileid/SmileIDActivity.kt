/*
 * Runs the Smile ID video-identification screen. It ties the SMILE_ID service to SmileIDVM and to
 * an EglBase taken from the session scope. When the view model reports that WebRTC is ready, the
 * local SurfaceViewRenderer is set up with the shared EGL context. On destroy, the EGL context and
 * the renderer are released before the base class tears down.
 */
package eu.wellevex.sdk.ui.smileid

import android.os.Bundle
import eu.wellevex.sdk.base.ui.base.VideoIdServiceActivity
import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdService
import eu.wellevex.sdk.domain.model.VideoIdService
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

internal class SmileIDActivity : VideoIdServiceActivity() {
    private val eglBase: EglBase by session.inject()

    private val vm: SmileIDVM by viewModel()
    override fun vm(): BaseVMVideoIdService = vm
    override fun service(): VideoIdService = VideoIdService.SMILE_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(vm) {
            // Passing null for the renderer events means no first-frame callback is registered for
            // the local preview.
            webRTCInitSurfaceView.observe(this@SmileIDActivity) { _ -> (surfaceView as SurfaceViewRenderer).init(eglBase.eglBaseContext, null) }
        }
    }

    override fun onDestroy() {
        eglBase.release()
        (surfaceView as SurfaceViewRenderer).release()
        super.onDestroy()
    }

    companion object {
        const val LANGUAGE = "language"
        const val ENVIRONMENT = "environment"
    }
}
