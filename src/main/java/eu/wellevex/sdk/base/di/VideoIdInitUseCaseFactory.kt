/*
 * Builds a VideoIdInitUseCase around the IVideoId held in the "videoid.session" scope, so that
 * scope must be open first.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.VideoIdInitUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VideoIdInitUseCaseFactory: Scope.(ParametersHolder) -> VideoIdInitUseCase = {
    VideoIdInitUseCase(
        getScope("videoid.session").get<IVideoId>(),
    )
}
