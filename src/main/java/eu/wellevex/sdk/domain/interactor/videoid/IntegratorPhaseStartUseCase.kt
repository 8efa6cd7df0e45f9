/*
 * Forwards the Phase stream from IVideoId.phaseStart as is; the completed-phase counterpart reads
 * phaseCompleted instead.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.Phase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class IntegratorPhaseStartUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<Phase> {

    override fun execute() = videoId.phaseStart()
}
