/*
 * Builds a CertIDErrorReportUseCase by resolving IErrorReportSdk from the Koin scope the lambda is
 * invoked on, with no session scope lookup.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.errorreport.CertIDErrorReportUseCase
import eu.wellevex.sdk.domain.module.IErrorReportSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CertIDErrorReportUseCaseFactory: Scope.(ParametersHolder) -> CertIDErrorReportUseCase = {
    CertIDErrorReportUseCase(
        get<IErrorReportSdk>(),
    )
}
