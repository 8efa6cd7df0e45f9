package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.VideoIdErrorUseCase
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * VideoId
 */
internal val VideoIdErrorUseCaseFactory: Scope.(ParametersHolder) -> VideoIdErrorUseCase = {
    VideoIdErrorUseCase(
        getScope("videoid.session").get<IVideoId>(),
        getScope("videoid.session").get<IBackMessages>()
    )
}
