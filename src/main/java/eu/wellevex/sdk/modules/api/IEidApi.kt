/*
 * Declares Retrofit endpoints, with paths relative to the base URL, that return RxJava types: a
 * Single for fetching messages and for posting client terms, and a Completable for each failure
 * report. The request is sent only when the caller subscribes.
 */
package eu.wellevex.sdk.modules.api

import eu.wellevex.sdk.domain.model.terms.ClientTerms
import eu.wellevex.sdk.modules.api.model.ClientTermsResponse
import eu.wellevex.sdk.modules.api.model.Messages
import eu.wellevex.sdk.modules.api.model.errorreport.ErrorReport
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IEidApi {

    /**
     * The service argument fills the path segment, so "videoid" requests "videoid.sdki18n".
     */
    @GET("{service}.sdki18n")
    fun getMessages(@Path("service") service: String) : Single<Messages>

    @POST("video.clientTerms")
    fun sendClientTerms(@Body clientTerms: ClientTerms) : Single<ClientTermsResponse>

    @POST("videoscan.failure")
    fun reportVideoScanError(@Body error: ErrorReport) : Completable

    @POST("videoid.failure")
    fun reportVideoIDError(@Body error: ErrorReport) : Completable

    @POST("smileid.failure")
    fun reportSmileIDError(@Body error: ErrorReport) : Completable

    @POST("certid.failure")
    fun reportCertIDError(@Body error: ErrorReport) : Completable

}
