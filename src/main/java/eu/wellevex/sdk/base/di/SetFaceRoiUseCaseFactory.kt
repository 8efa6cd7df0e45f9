/*
 * Builds a SetFaceRoiUseCase around the IPhaseRoi of the "videoid.session" scope, which must
 * already be open.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.SetFaceRoiUseCase
import eu.wellevex.sdk.domain.module.IPhaseRoi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SetFaceRoiUseCaseFactory: Scope.(ParametersHolder) -> SetFaceRoiUseCase = {
    SetFaceRoiUseCase(
        getScope("videoid.session").get<IPhaseRoi>()
    )
}
