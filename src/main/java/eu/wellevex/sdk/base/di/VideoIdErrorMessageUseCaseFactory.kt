/*
 * Builds a VideoIdErrorMessageUseCase from the IVideoId and IBackMessages of the "videoid.session"
 * scope, passed in that order. The scope must already exist, or resolution fails.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.VideoIdErrorMessageUseCase
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VideoIdErrorMessageUseCaseFactory: Scope.(ParametersHolder) -> VideoIdErrorMessageUseCase = {
    VideoIdErrorMessageUseCase(
        getScope("videoid.session").get<IVideoId>(),
        getScope("videoid.session").get<IBackMessages>()
    )
}
