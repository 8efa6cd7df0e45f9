/*
 * Describes a multipart upload request. It sends a text part naming the file type and a file part
 * holding the file's bytes, typed with the given MIME type. It keeps the base resource headers and
 * authorization, and replaces the base task with a multipart one.
 */
package com.alvador.fibank.network.api.multipart

import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.Task
import com.alvador.fibank.util.merging
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadFile(
    private val url: String,
    private val httpMethod: Method,
    private val fileType: String,
    private val file: File,
    private val mimeType: String,
) : ResourceTargetType(url, httpMethod, null, null) {

    override val headers: Map<String, String>?
        get() {
        val headers = super.headers
        // If the base headers are null, the result is null and no multipart or Accept entries are
        // added.
        return headers?.merging(
            listOf(
                "Content-Type" to "multipart/form-data",
                "Accept" to "application/json"
            ).toMap()
        )
    }

    override val task: Task
        get() {
        return Task.UploadMultipart(
            listOf(
                MultipartBody.Part.createFormData("fileType", fileType),
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    file
                        .readBytes()
                        .toRequestBody(mimeType.toMediaType())
                )
            )
        )
    }
}
