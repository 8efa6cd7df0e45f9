/*
 * Specializes the base video-id view model so that error reporting goes through a Koin-injected
 * CertIDErrorReportUseCase, which reportErrorUseCase() returns as a completable use case taking an
 * Error.
 */
package eu.wellevex.sdk.base.certid

import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdService
import eu.wellevex.sdk.domain.interactor.errorreport.CertIDErrorReportUseCase
import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.model.errorreport.Error
import org.koin.core.component.inject

class CertIDVM : BaseVMVideoIdService() {

    private val certIDErrorReportUseCase: CertIDErrorReportUseCase by inject()

    override fun reportErrorUseCase(): CompletableUseCaseWithParameter<Error> {
        return certIDErrorReportUseCase
    }
}
