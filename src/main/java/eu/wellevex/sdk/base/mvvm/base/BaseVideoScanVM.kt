/*
 * Video scan view model base that answers reportErrorUseCase with VideoScanErrorReportUseCase,
 * which Koin injects lazily on first access, on top of the document-selection stream.
 */
package eu.wellevex.sdk.base.mvvm.base

import eu.wellevex.sdk.domain.interactor.errorreport.VideoScanErrorReportUseCase
import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.model.errorreport.Error
import org.koin.core.component.inject

abstract class BaseVideoScanVM : BaseVMVideoIdServiceDocument() {
    private val errorReportUseCase: VideoScanErrorReportUseCase by inject()

    override fun reportErrorUseCase(): CompletableUseCaseWithParameter<Error> {
        return errorReportUseCase
    }
}
