/*
 * Lets a caller cancel a request and check its cancelled state.
 */
package com.alvador.fibank.network.layer

interface RequestHandler {
    fun cancel()
    fun isCanceled(): Boolean
}
