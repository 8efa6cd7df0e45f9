/*
 * Contract for a client that signs in, reports whether a token is ready, and receives
 * token-request results through its two handle callbacks.
 */
package com.alvador.fibank.oauth2

import com.alvador.fibank.rest.exception.SpiceException

interface OAuth2Client {

    fun signIn()

    fun signIn(refreshToken: Boolean)

    fun isTokenAvailable(): Boolean

    fun handleOnTokenReceived(response: TokenResponse?)

    fun handleOnTokenFailure(exception: SpiceException?)

    val accessToken: String?

    val refreshToken: String?

    val lastError: RuntimeException?
}
