/*
 * Supplies a VideoIdResetUseCase to Koin, built from the IVideoId resolved in the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.VideoIdResetUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoIdResetUseCaseFactory :
    Function2<Scope, ParametersHolder, VideoIdResetUseCase> {

    /**
     * Ignores holder and creates a new instance each call; Koin raises an error when the session
     * scope has not been created.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): VideoIdResetUseCase =
        VideoIdResetUseCase(
            scope.getScope("videoid.session").get<IVideoId>(),
        )
}
