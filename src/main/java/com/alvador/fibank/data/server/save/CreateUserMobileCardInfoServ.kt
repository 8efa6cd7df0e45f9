/*
 * Mutable holder for payment card details, with every field defaulting to an empty string.
 */
package com.alvador.fibank.data.server.save

class CreateUserMobileCardInfoServ(
    var cvcCode: String = "",
    var egn: String = "",
    var expiryMonth: String = "",
    var expiryYear: String = "",
    var nameOnCard: String = "",
    var pan: String = ""
    ) {
}
