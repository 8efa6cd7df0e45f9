/*
 * Holds one mutable, nullable phone number string that defaults to null.
 */
package com.alvador.fibank.ui.cardsecurity

class Get3DPhoneResponse(
        var mobTelephone: String? = null
)
