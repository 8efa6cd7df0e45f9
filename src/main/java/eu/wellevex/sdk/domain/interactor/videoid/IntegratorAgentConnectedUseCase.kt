/*
 * Delegates to the conference's agentConnected call; subscribers learn only whether it completed
 * or failed.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.module.IConferenceId

internal class IntegratorAgentConnectedUseCase(
    private val conference: IConferenceId
): CompletableUseCase {

    override fun execute() = conference.agentConnected()
}
