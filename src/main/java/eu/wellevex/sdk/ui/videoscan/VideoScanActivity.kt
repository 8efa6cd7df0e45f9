package eu.wellevex.sdk.ui.videoscan

import android.os.Bundle

import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdServiceDocument
import eu.wellevex.sdk.base.ui.base.VideoIdServiceDocumentActivity
import eu.wellevex.sdk.domain.model.VideoIdService

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

class VideoScanActivity : VideoIdServiceDocumentActivity() {

    companion object {
        const val ENVIRONMENT = "environment"
        const val LANGUAGE    = "language"
        const val IDS_DOCUMENT: String = "id.documents"
        const val ID_DOCUMENT: String = "id.document"
        const val ID_DEFAULT: String  = "id.default"
    }

    // Resolved from the session scope rather than the root scope
    private val eglBase: EglBase by session.inject()

    private val vm: VideoScanVM by viewModel()

    override fun vm(): BaseVMVideoIdServiceDocument = vm

    override fun service(): VideoIdService = VideoIdService.VIDEO_ID_MEDIUM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per success event from the use case. The renderer is set up on the main thread
        // with the injected session EGL context and no renderer-events callback.
        vm.webRTCInitSurfaceView.observe(this) {
            (surfaceView as SurfaceViewRenderer).init(eglBase.eglBaseContext, null)
        }
    }

    override fun onDestroy() {
        // Both releases run before super.onDestroy(). surfaceView is cast as in onCreate, so any
        // view other than SurfaceViewRenderer throws ClassCastException.
        eglBase.release()

        (surfaceView as SurfaceViewRenderer).release()

        super.onDestroy()
    }
}
