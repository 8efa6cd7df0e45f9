/*
 * Closed set of request failures: a wrapped throwable, an HTTP status with optional server message
 * and code, ResponseValidation, or JSON mapping.
 */
package com.alvador.fibank.network.layer

import okhttp3.Response

sealed class RequestError : Throwable() {
    data class Underlying(val exception: Throwable) : RequestError()
    data class StatusCode(val response: Response, val responseErrorMessage: String?, val messageCode: String?) : RequestError()
    object ResponseValidation : RequestError()
    data class JSONMapping(val response: Response, val exception: Exception) : RequestError()
}
