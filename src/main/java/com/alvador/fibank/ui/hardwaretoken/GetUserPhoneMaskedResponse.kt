/*
 * Mutable holder for message, status, reference and auth-rule fields, each nullable with a null or
 * zero default.
 */
package com.alvador.fibank.ui.hardwaretoken

class GetUserPhoneMaskedResponse(
    var messageCode: String? = null,
    var httpStatusCode: Int? = 0,
    var message: String? = null,
    var status: Int? = 0,
    var externalRef: String? = null,
    var refNo: String? = null,
    var statusDesc: String? = null,
    var userAuthRule: Int? = 0
)
