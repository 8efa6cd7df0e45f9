/*
 * Request body with an OTP, empty by default, and an optional array of document ids.
 */
package com.alvador.fibank.ui.hardwaretoken

class SendAuthCodeBody(
    var otp: String? = "",
    var docMulti: kotlin.Array<SendAuthCodeBodyDocId>? = null
)
