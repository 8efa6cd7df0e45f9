package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.errorreport.SmileIDErrorReportUseCase
import eu.wellevex.sdk.domain.module.IErrorReportSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ErrorReport
 */
internal val SmileIDErrorReportUseCaseFactory: Scope.(ParametersHolder) -> SmileIDErrorReportUseCase = {
    SmileIDErrorReportUseCase(
        get<IErrorReportSdk>(),
    )
}
