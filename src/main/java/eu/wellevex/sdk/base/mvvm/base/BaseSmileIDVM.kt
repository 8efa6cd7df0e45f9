/*
 * Makes view models built on BaseVMVideoIdService report errors through the SmileID error-report
 * use case.
 */
package eu.wellevex.sdk.base.mvvm.base

import eu.wellevex.sdk.domain.interactor.errorreport.SmileIDErrorReportUseCase
import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.model.errorreport.Error
import org.koin.core.component.inject

abstract class BaseSmileIDVM : BaseVMVideoIdService() {
    /**
     * Koin resolves the use case lazily on first access, so each instance keeps one resolved
     * object.
     */
    private val errorReportSmileIDErrorReportUseCase: SmileIDErrorReportUseCase by inject()
    override fun reportErrorUseCase(): CompletableUseCaseWithParameter<Error> {
        return errorReportSmileIDErrorReportUseCase
    }
}
