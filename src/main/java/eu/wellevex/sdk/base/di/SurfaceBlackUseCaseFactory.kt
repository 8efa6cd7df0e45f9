/*
 * Koin factory producing a SurfaceBlackUseCase with the IVideoId taken from the "videoid.session"
 * scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.SurfaceBlackUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SurfaceBlackUseCaseFactory :
    Function2<Scope, ParametersHolder, SurfaceBlackUseCase> {

    /**
     * A fresh instance is built per call; getScope throws when that session scope is missing, and
     * holder is left unused.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SurfaceBlackUseCase =
        SurfaceBlackUseCase(
            scope.getScope("videoid.session").get<IVideoId>()
        )
}
