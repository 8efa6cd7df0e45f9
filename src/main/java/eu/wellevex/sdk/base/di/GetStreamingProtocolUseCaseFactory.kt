/*
 * Builds a GetStreamingProtocolUseCase from the IRepository and ClientTerms of the
 * "videoid.session" scope, so that scope must exist before this runs.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.GetStreamingProtocolUseCase
import eu.wellevex.sdk.domain.model.terms.ClientTerms
import eu.wellevex.sdk.domain.module.IRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both arguments come from the same scope id, which is looked up separately for each one.
 */
internal val GetStreamingProtocolUseCaseFactory: Scope.(ParametersHolder) -> GetStreamingProtocolUseCase = {
    GetStreamingProtocolUseCase(
        getScope("videoid.session").get<IRepository>(),
        getScope("videoid.session").get<ClientTerms>()
    )
}
