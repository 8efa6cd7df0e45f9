package com.alvador.fibank.oauth2

/**
 * What a user sign-in sends: a user name and password, or a refresh token (PIN and biometric
 * log-in), with the device's system id and an optional security code.
 */
class Oauth2AuthorizationData(
    val username: String?,
    val password: String?,
    val refreshToken: String?,
    val systemId: String?,
    val screenName: String?,
    val securityCode: String?
)
