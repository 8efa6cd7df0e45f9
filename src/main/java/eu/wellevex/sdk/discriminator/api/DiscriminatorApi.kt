/*
 * Declares Retrofit suspend endpoints for a transfer speed test: one downloads a Bandwidth whose
 * size goes into the URL path, one uploads a multipart part.
 */
package eu.wellevex.sdk.discriminator.api

import eu.wellevex.sdk.discriminator.api.model.Bandwidth
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DiscriminatorApi {

    @GET("video/speedtest_download/{size}")
    suspend fun testDownload(
        @Path(value = "size") size: Float
    ): Bandwidth

    @POST("video/speedtest_upload")
    @Multipart
    suspend fun testUpload(
        @Part payload: MultipartBody.Part
    )

}
