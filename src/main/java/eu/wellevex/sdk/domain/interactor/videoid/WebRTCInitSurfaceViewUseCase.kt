/*
 * Public use case that wraps IVideoIdWebRTC.webRTCInitSurfaceView as a Completable and passes it
 * through unchanged.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoIdWebRTC

class WebRTCInitSurfaceViewUseCase(
    private val videoId: IVideoIdWebRTC
) : CompletableUseCase {
    override fun execute() = videoId.webRTCInitSurfaceView()
}
