package com.alvador.fibank.network.api.pdfFile

import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Encoding
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.Task

class PdfFileTargetType(
    private val url: String,
    private val method: Method,
    private val uriVariables: Map<String, String>,
    private val encoding: Encoding,
    private val headers: Map<String, String>?
) : ResourceTargetType(
    url,
    method,
    uriVariables,
    null,
    headers
) {

    override fun getHeaders(): Map<String, String>? {
        val headers = super.getHeaders()?.toMutableMap()
        headers?.put("Accept", "*/*")
        return headers
    }

    override fun getBaseUrl(): String = url

    override fun getMethod(): Method = method

    /**
     * This is always a file response, whereas the base class needs setFileResponse(true).
     */
    override fun getTask(): Task {
        return Task.RequestParameters.FileResponse(
            parameters = uriVariables,
            encoding = encoding
        )
    }

}
