package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.settings.LoadMessagesUseCase
import eu.wellevex.sdk.domain.module.IRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Settings
 */
internal val LoadMessagesUseCaseFactory: Scope.(ParametersHolder) -> LoadMessagesUseCase = {
    LoadMessagesUseCase(
        getScope("videoid.session").get<IRepository>()
    )
}
