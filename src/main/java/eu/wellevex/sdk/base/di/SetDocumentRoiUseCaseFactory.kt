package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.SetDocumentRoiUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * VideoIdRoi
 */
internal val SetDocumentRoiUseCaseFactory: Scope.(ParametersHolder) -> SetDocumentRoiUseCase = {
    SetDocumentRoiUseCase(
        getScope("videoid.session").get<IVideoId>()
    )
}
