/*
 * Has the same fields as GetUserPhoneMaskedResponse; each is nullable, and the numeric ones
 * default to zero.
 */
package com.alvador.fibank.ui.hardwaretoken

class SendAuthCodeResponse(
    var messageCode: String? = null,
    var httpStatusCode: Int? = 0,
    var message: String? = null,
    var status: Int? = 0,
    var externalRef: String? = null,
    var refNo: String? = null,
    var statusDesc: String? = null,
    var userAuthRule: Int? = 0
)
