/*
 * Network response contract carrying a transport key string, its id and a success flag.
 */
package com.alvador.fibank.etoken.response

import com.alvador.fibank.network.layer.Response

interface TransportKeyResponse : Response {
    var key: String?
    var id: String?
    override val isSuccessful: Boolean
}
