/*
 * Builds a LoadingMessageUseCase from the IRepository and IVideoId held in the "videoid.session"
 * scope. Each run resolves both again from that scope, which must already exist.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.LoadingMessageUseCase
import eu.wellevex.sdk.domain.module.IRepository
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoadingMessageUseCaseFactory: Scope.(ParametersHolder) -> LoadingMessageUseCase = {
    LoadingMessageUseCase(
        getScope("videoid.session").get<IRepository>(),
        getScope("videoid.session").get<IVideoId>(),
    )
}
