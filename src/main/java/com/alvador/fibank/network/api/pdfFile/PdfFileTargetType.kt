package com.alvador.fibank.network.api.pdfFile

import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Encoding
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.Task

class PdfFileTargetType(
    private val url: String,
    method: Method,
    private val uriVariables: Map<String, String>,
    private val encoding: Encoding,
    headers: Map<String, String>?
) : ResourceTargetType(
    url,
    method,
    uriVariables,
    null,
    headers
) {

    override val headers: Map<String, String>?
        get() {
        val headers = super.headers?.toMutableMap()
        // The base map already holds Accept as "application/json", so this put replaces that value
        // in the copied map.
        headers?.put("Accept", "*/*")
        return headers
    }

    override val baseUrl: String
        get() = url

    override val task: Task
        get() {
        return Task.RequestParameters.FileResponse(
            fileUrlParameters = uriVariables,
            fileEncoding = encoding
        )
    }

}
