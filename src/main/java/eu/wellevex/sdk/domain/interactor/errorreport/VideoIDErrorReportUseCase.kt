/*
 * Forwards an Error to the error-report module's videoID call and returns that module's
 * Completable unchanged, adding no threading or error handling.
 */
package eu.wellevex.sdk.domain.interactor.errorreport

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.model.errorreport.Error
import eu.wellevex.sdk.domain.module.IErrorReportSdk
import io.reactivex.Completable

class VideoIDErrorReportUseCase(private val report: IErrorReportSdk) :
    CompletableUseCaseWithParameter<Error> {
    override fun execute(parameter: Error): Completable {
        return report.videoID(parameter)
    }
}
