/*
 * Builds a GetErrorMessageUseCase from the IBackMessages held in the scope with id
 * "videoid.session", which must already be open when this runs.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.settings.GetErrorMessageUseCase
import eu.wellevex.sdk.domain.module.IBackMessages
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetErrorMessageUseCaseFactory: Scope.(ParametersHolder) -> GetErrorMessageUseCase = {
    GetErrorMessageUseCase(
        getScope("videoid.session").get<IBackMessages>(),
    )
}
