/*
 * Success or RequestError outcome; covariant Nothing parameters let each variant fit any
 * RequestResult type.
 */
package com.alvador.fibank.network.layer

sealed class RequestResult<out Success, out Failure : RequestError> {
    data class Success<Success>(val response: Success) : RequestResult<Success, Nothing>()
    data class Failure<Failure : RequestError>(val error: Failure) : RequestResult<Nothing, Failure>()
}
