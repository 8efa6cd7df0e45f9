package com.alvador.fibank.oauth2

import com.alvador.fibank.network.api.auth.OAuthTargetType
import com.alvador.fibank.network.layer.Method

/**
 * The form POST to the token URL, signed with the client's Basic credentials. Parameters without
 * a value are left out.
 */
class TokenRequest(
    grantType: String,
    userName: String?,
    userPassword: String?,
    scope: String?,
    clientId: String?,
    clientSecret: String?,
    tokenURL: String?,
    systemId: String?,
    screenName: String?,
    securityCode: String?,
    refreshToken: String?
) : OAuthTargetType(
    tokenURL ?: "",
    Method.POST,
    mapOf(
        "grant_type" to grantType,
        "username" to userName,
        "password" to userPassword,
        "scope" to scope,
        "system_id" to systemId,
        "security_code" to securityCode,
        "refresh_token" to refreshToken
    ).filterValues { it != null }.mapValues { it.value!! },
    clientId ?: "",
    clientSecret ?: "",
    screenName
) {
    constructor(grantType: String, refreshToken: String?, clientId: String?, clientSecret: String?, tokenURL: String?)
            : this(grantType, null, null, null, clientId, clientSecret, tokenURL, null, null, null, refreshToken)
}
