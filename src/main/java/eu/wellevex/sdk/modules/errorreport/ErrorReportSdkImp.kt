/*
 * Sends SDK errors to the API. Each method converts the domain Error to an ErrorReport with the
 * shared mapper. It then returns the Completable from the matching eidApi report call.
 */
package eu.wellevex.sdk.modules.errorreport

import eu.wellevex.sdk.domain.model.errorreport.Error
import eu.wellevex.sdk.domain.module.IErrorReportSdk
import eu.wellevex.sdk.modules.api.IEidApi
import eu.wellevex.sdk.modules.errorreport.model.mapper.ErrorMapper

import io.reactivex.Completable

class ErrorReportSdkImp(
    private val eidApi: IEidApi,
    private val mapper: ErrorMapper
) : IErrorReportSdk {

    /**
     * mapper.map runs when this method is called, not on subscription. The report's timestamp and
     * attempt value are therefore fixed when the Completable is created.
     */
    override fun videoID(error: Error): Completable {
        return eidApi.reportVideoIDError(mapper.map(error))
    }

    override fun videoScan(error: Error): Completable {
        return eidApi.reportVideoScanError(mapper.map(error))
    }

    override fun smileId(error: Error): Completable {
        return eidApi.reportSmileIDError(mapper.map(error))
    }

    override fun certId(error: Error): Completable {
        return eidApi.reportCertIDError(mapper.map(error))
    }
}
