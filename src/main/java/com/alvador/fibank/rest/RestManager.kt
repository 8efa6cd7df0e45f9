package com.alvador.fibank.rest

import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.rest.request.RequestListener

/**
 * The one entry for sending a request: with a listener it is filed in RequestManager, which hands
 * the result on; without one it is sent and its result is dropped. No request sends nothing.
 */
object RestManager {

    @JvmStatic
    fun <T> execute(request: FibankSpiceRequest<T>?, listener: RequestListener<T>?) {
        if (request == null) {
            return
        }
        if (listener != null) {
            RequestManager.getSharedInstance().enqueue(request, listener)
            return
        }
        try {
            request.loadDataFromNetwork()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
