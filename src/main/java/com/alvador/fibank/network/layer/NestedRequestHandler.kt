/*
 * Forwards cancellation to requestHandler, which must be assigned first, or lateinit access
 * throws.
 */
package com.alvador.fibank.network.layer

class NestedRequestHandler: RequestHandler {

    lateinit var requestHandler: RequestHandler

    override fun isCanceled(): Boolean = requestHandler.isCanceled()

    override fun cancel() {
        requestHandler.cancel()
    }
}
