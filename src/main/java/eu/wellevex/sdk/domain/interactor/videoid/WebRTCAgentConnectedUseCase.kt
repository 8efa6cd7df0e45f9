/*
 * Public use case that delegates to IVideoIdWebRTC.webRTCAgentConnected; callers see only
 * completion or error.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoIdWebRTC

class WebRTCAgentConnectedUseCase(
    private val videoId: IVideoIdWebRTC
) : CompletableUseCase {
    override fun execute() = videoId.webRTCAgentConnected()
}
