/*
 * Builds a WebRTCAgentConnectedUseCase for Koin. Its IVideoIdWebRTC depends on streamingProtocol:
 * the shared fake for Adhoc, or the instance held in the scope with id videoid.session for WebRTC.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.base.di.streamingProtocol
import eu.wellevex.sdk.domain.interactor.videoid.WebRTCAgentConnectedUseCase
import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.module.videoid.IVideoIdWebRTC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal val AgentConnectedUseCaseFactory: Scope.(ParametersHolder) -> WebRTCAgentConnectedUseCase
    = {
    // Adhoc streaming has no WebRTC session, so a fake stands in for it
    val videoIdWebRTC = when (streamingProtocol) {
        Protocol.Adhoc -> videoIdWebRTCFake
        // Koin's getScope throws if no scope with this id has been created, so in WebRTC mode that
        // scope must be open before this factory runs.
        Protocol.WebRTC -> getScope("videoid.session").get<IVideoIdWebRTC>()
    }
    WebRTCAgentConnectedUseCase(videoIdWebRTC)
}
