/*
 * Describes how a request carries its data as a closed set of cases: nothing, encoded parameters,
 * body plus URL parameters, an object to serialize as JSON, multipart parts, or a file download to
 * a destination path.
 */
package com.alvador.fibank.network.layer

import okhttp3.MultipartBody

sealed class Task {

    object RequestPlain : Task()

    open class RequestParameters(
            val parameters: Map<String, Any>,
            val encoding: Encoding
    ) : Task() {

        /**
         * Passes its own fields up to RequestParameters, so it also matches that case.
         */
        data class FileResponse(
                val fileUrlParameters: Map<String, Any>,
                val fileEncoding: Encoding
        ) : RequestParameters(fileUrlParameters, fileEncoding)
    }

    data class RequestCompositeParameters(
            val bodyParameters: Map<String, Any>,
            val bodyEncoding: Encoding,
            val urlParameters: Map<String, Any>
    ) : Task()

    data class RequestJSONSerializable(
            val jsonSerializable: Any?
    ) : Task()

    data class UploadMultipart(
            val parts: Collection<MultipartBody.Part>
    ) : Task()


    data class DownloadFile(
            val destinationPath: String
    ) : Task()
}
