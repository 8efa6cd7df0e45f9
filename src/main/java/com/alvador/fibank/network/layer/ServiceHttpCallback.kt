/*
 * Turns OkHttp call outcomes into HttpCallback success or failure, with failures carried as
 * RequestError variants. onResponse routes by HTTP status first and by task second. Ordinary
 * successful bodies are parsed by Gson, file tasks skip parsing, a 401 body becomes a StatusCode
 * error, and other error codes pass through mapToException into Underlying. Transport failures
 * arrive through onFailure. On each path the body is read once, since an OkHttp body can be
 * consumed only once.
 */
package com.alvador.fibank.network.layer

import com.alvador.fibank.data.save.SaveFactory
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.exception.FibankException
import com.alvador.fibank.exception.NotAuthorizedException
import com.alvador.fibank.network.api.exceptions.FibankNetworkException
import com.alvador.fibank.util.logger.FibLog
import com.google.gson.Gson
import java.io.IOException
import java.io.Reader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * type serves only for its runtime class, which picks the Gson target in parsedBodyResponse; its
 * field values are never read.
 */
class ServiceHttpCallback<out T : Any>(private val type: T,
                                                private val task: Task,
                                                private val callback: HttpCallback<T>) : Callback {

    override fun onResponse(call: Call, response: Response) {

        // isSuccessful is tested first, so the 401 branch sees only non-2xx responses; OkHttp
        // counts codes 200 through 299 as successful.
        when {
            response.isSuccessful -> {
                when (task) {
                    is Task.DownloadFile,
                    is Task.RequestParameters.FileResponse ->
                        tryHandleFileResponse(response, call)

                    else ->
                        handleDefaultResponse(response, call)
                }
            }
            // A 401 is handled before the task check, so file tasks also get a StatusCode failure
            // here instead of bytes.
            response.code == 401 -> {

                val gson = Gson()

                val statusMsgServ =
                    gson.fromJson(response.body?.string(), TypStatusMsgServ::class.java)

                FibLog.log("UnAuthorized request")

                callback.onFailure(
                    call,
                    RequestError.StatusCode(
                        response,
                        SaveFactory.create(statusMsgServ).message,
                        SaveFactory.create(statusMsgServ).messageCode
                    )
                )
            }
            else -> {
                // Other error codes, for example 500, go to file handling for file tasks and to
                // mapToException for every other task.
                when (task) {
                    is Task.DownloadFile,
                    is Task.RequestParameters.FileResponse ->
                        tryHandleFileResponse(response, call)

                    else -> {
                        val exc = mapToException(response)
                        callback.onFailure(call, RequestError.Underlying(exc))
                    }

                }
            }
        }
    }

    // Only FileResponse tasks deliver the raw body bytes to the callback
    private fun tryHandleFileResponse(response: Response, call: Call) {
        if (task is Task.RequestParameters.FileResponse) {
            val data = response.body?.bytes()
            callback.onSuccess(call, data as T)
        }
    }


    /**
     * Called when no HTTP response exists, such as on a timeout, a connection error or
     * cancellation.
     */
    override fun onFailure(call: Call, e: IOException) {
        callback.onFailure(call, RequestError.Underlying(e))
    }

    private fun handleDefaultResponse(response: Response, call: Call) {

        val parsedObj: T
        // The try also encloses the callback calls, so an Exception thrown from onSuccess or
        // onFailure is caught and reported as JSONMapping.
        try {
            parsedObj = parsedBodyResponse(response.body?.charStream())

            // For TypStatusMsgServ bodies the payload's own isSuccessful flag decides the outcome,
            // so an HTTP 200 whose flag is false still fails with StatusCode.
            if (parsedObj is TypStatusMsgServ) {

                if (parsedObj.isSuccessful) {

                    callback.onSuccess(call, parsedObj)
                } else {

                    callback.onFailure(
                        call,
                        RequestError.StatusCode(
                            response,
                            SaveFactory.create(parsedObj).message,
                            SaveFactory.create(parsedObj).messageCode
                        )
                    )
                }
            } else {
                callback.onSuccess(call, parsedObj)
            }
        } catch (e: Exception) {
            callback.onFailure(call, RequestError.JSONMapping(response, e))
        }
    }

    private fun mapToException(response: Response): Exception {
        FibLog.log("mapToException")

        // The body is read once, before the code switch, because a second string() call on an
        // already consumed body fails.
        val data = response.body?.string()

        return when (response.code) {

            // A 400 body is parsed as the utility TypStatusMsgServ, not the imported one; if
            // parsing throws, the HTTP reason phrase is used instead.
            400 -> {
                try {
                    val objectError: com.alvador.fibank.data.server.utility.TypStatusMsgServ =
                        Gson().fromJson(data, com.alvador.fibank.data.server.utility.TypStatusMsgServ::class.java)
                    FibLog.log("code 400, throwing FibankNetworkException")
                    FibankNetworkException(objectError)
                } catch (ex: Exception) {
                    FibLog.log("Gson().fromJson failed, throwing FibankException")
                    FibankException(response.message)
                }
            }

            401 -> {
                val objectError: com.alvador.fibank.data.server.utility.TypStatusMsgServ =
                    Gson().fromJson(data, com.alvador.fibank.data.server.utility.TypStatusMsgServ::class.java)
                FibLog.log("code 401, throwing NotAuthorizedException")
                NotAuthorizedException(objectError.message)
            }

            404 -> {
                FibLog.log("code 404, throwing NotAuthorizedException")
                FibankException(response.message)
            }

            else -> {
                FibLog.log("Error with code ${response.code}, throwing FibankException with message ${response.message}")
                FibankException(response.message)
            }
        }
    }

    /**
     * Only the runtime class is passed, so Gson sees no generic type arguments, for example the
     * element type of a ResponseList.
     */
    private fun parsedBodyResponse(httpBodyResponse: Reader?): T {
        return Gson().fromJson(httpBodyResponse, type::class.java)

    }
}
