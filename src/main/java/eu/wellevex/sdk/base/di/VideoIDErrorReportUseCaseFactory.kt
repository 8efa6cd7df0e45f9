/*
 * Builds a VideoIDErrorReportUseCase with IErrorReportSdk taken from the calling Koin scope, not
 * from the "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.errorreport.VideoIDErrorReportUseCase
import eu.wellevex.sdk.domain.module.IErrorReportSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VideoIDErrorReportUseCaseFactory: Scope.(ParametersHolder) -> VideoIDErrorReportUseCase = {
    VideoIDErrorReportUseCase(
        get<IErrorReportSdk>(),
    )
}
