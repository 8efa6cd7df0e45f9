package com.alvador.fibank.oauth2

import com.google.gson.annotations.SerializedName

/**
 * The OAuth2 server's token answer.
 */
class TokenResponse {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("expires_in")
    var expiresIn: Long? = null
}
