/*
 * Data class of eight nullable strings, each defaulting to null, so callers can fill any subset,
 * and equality compares all eight by value.
 */
package com.alvador.fibank.data.server.lostPassword

data class TypUserLoginNew(
        var userLoginName: String? = null,
        var email: String? = null,
        var newPassword: String? = null,
        var confirmPassword: String? = null,
        var smsEmail: String? = null,
        var customerNo: String? = null,
        var confirmationCode: String? = null,
        var token: String? = null
)
