package com.alvador.fibank.network.layer

import okhttp3.Call

/**
 * Stands for a request before its call exists: it only remembers a cancel.
 */
internal class SimpleRequestHandler : RequestHandler {
    private var canceled = false

    override fun cancel() {
        canceled = true
    }

    override fun isCanceled(): Boolean = canceled
}

/**
 * Cancels the enqueued OkHttp call.
 */
internal class CallRequestHandler(private val call: Call) : RequestHandler {
    override fun cancel() {
        call.cancel()
    }

    override fun isCanceled(): Boolean = call.isCanceled()
}
