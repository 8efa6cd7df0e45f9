/*
 * Creates an UpdateSurfaceViewUseCase for Koin, passing in the IVideoId held by the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.UpdateSurfaceViewUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateSurfaceViewUseCaseFactory :
    Function2<Scope, ParametersHolder, UpdateSurfaceViewUseCase> {

    /**
     * The holder argument plays no part; resolving throws via Koin's getScope if no
     * "videoid.session" scope exists yet.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): UpdateSurfaceViewUseCase =
        UpdateSurfaceViewUseCase(
            scope.getScope("videoid.session").get<IVideoId>()
        )
}
