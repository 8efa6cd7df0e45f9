/*
 * Builds a SetDocumentRoiStrokeColorUseCase around the IVideoId of the "videoid.session" scope,
 * which has to be created before this lambda runs.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.SetDocumentRoiStrokeColorUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SetDocumentRoiStrokeColorUseCaseFactory: Scope.(ParametersHolder) -> SetDocumentRoiStrokeColorUseCase = {
    SetDocumentRoiStrokeColorUseCase(
        getScope("videoid.session").get<IVideoId>()
    )
}
