/*
 * Token registration data whose action and messageType default to "registerMobile" and "SMS",
 * while the other fields start empty.
 */
package com.alvador.fibank.data.server.save

class TokenDataServ(
    var action : String = "registerMobile",
    var messageType:  String = "SMS",
    var tokenId   :  String = "",
    var base64QrImg : String = "",
    var qrPayload :  String = ""
) {
}
