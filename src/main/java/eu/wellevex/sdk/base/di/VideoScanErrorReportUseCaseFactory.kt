/*
 * Builds a VideoScanErrorReportUseCase, resolving IErrorReportSdk from whichever Koin scope
 * invokes this lambda rather than from the "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.errorreport.VideoScanErrorReportUseCase
import eu.wellevex.sdk.domain.module.IErrorReportSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VideoScanErrorReportUseCaseFactory: Scope.(ParametersHolder) -> VideoScanErrorReportUseCase = {
    VideoScanErrorReportUseCase(
        get<IErrorReportSdk>(),
    )
}
