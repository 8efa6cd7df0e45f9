package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.module.IPhaseRoi

internal class SetFaceRoiUseCase(
    private val phaseRoi: IPhaseRoi
) : CompletableUseCase {

    /**
     * Completes through phaseRoi.faceRoi; no region value reaches the caller.
     */
    override fun execute() = phaseRoi.faceRoi
}
