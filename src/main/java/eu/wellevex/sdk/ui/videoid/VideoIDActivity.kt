/*
 * Runs the substantial video-identification call with an agent, pairing VideoIDVM with an EglBase
 * taken from the session scope. It reacts to three view-model events. Waiting for an agent can
 * show a notification fragment supplied by a subclass. Agent connection pops the back stack.
 * WebRTC readiness sets up the remote and local renderers. Subclasses customise behaviour through
 * the open hooks, and onDestroy hides the remote view and releases EGL and both renderers.
 */
package eu.wellevex.sdk.ui.videoid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdServiceDocument
import eu.wellevex.sdk.base.ui.base.VideoIdServiceDocumentActivity
import eu.wellevex.sdk.domain.model.VideoIdService
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

open class VideoIDActivity : VideoIdServiceDocumentActivity() {
    private val eglBase: EglBase by session.inject()

    internal val vm: VideoIDVM by viewModel()
    override fun vm(): BaseVMVideoIdServiceDocument = vm
    override fun service(): VideoIdService = VideoIdService.VIDEO_ID_SUBSTANTIAL
    /**
     * When a subclass returns a fragment here, the waitingAgent observer shows it as a
     * notification.
     */
    protected open fun customWaitingAgentNotification(): Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(vm) {
            waitingAgent.observe(this@VideoIDActivity, Observer {
                // A null fragment skips the notification, but onWaitingAgent still runs.
                customWaitingAgentNotification()?.let { showNotification(it) }
                onWaitingAgent()
            })
            agentConnected.observe(this@VideoIDActivity) {
                onAgentConnected()
                supportFragmentManager.popBackStack()
            }
            webRTCInitSurfaceView.observe(this@VideoIDActivity) { _ ->
                (surfaceViewRemote as SurfaceViewRenderer).init(eglBase.eglBaseContext, object: RendererCommon.RendererEvents {
                    // The remote view is shown once the agent's first frame arrives
                    override fun onFirstFrameRendered() {
                        // The first rendered remote frame is taken as the moment the agent is
                        // connected. This callback may run off the main thread, so the visibility
                        // change is posted with runOnUiThread.
                        vm.agentConnected()
                        runOnUiThread { surfaceViewRemote.visibility = View.VISIBLE }
                    }

                    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {

                    }
                })

                (surfaceView as SurfaceViewRenderer).init(eglBase.eglBaseContext, null)
            }
        }
    }

    override fun onDestroy() {
        surfaceViewRemote.visibility = View.GONE
        eglBase.release()
        (surfaceView as SurfaceViewRenderer).release()
        (surfaceViewRemote as SurfaceViewRenderer).release()
        super.onDestroy()
    }

    protected open fun onWaitingAgent() {}
    protected open fun onAgentConnected() {}

    companion object {
        const val LANGUAGE = "language"
        const val ENVIRONMENT = "environment"
        const val IDS_DOCUMENT = "id.documents"
        const val ID_DOCUMENT = "id.document"
        const val ID_DEFAULT = "id.default"
    }
}
