/*
 * Mutable holder for a soft-token save request that combines the user's identity and contact
 * fields with a nested TokenDataServ and SoftDevClientServ entries.
 */
package com.alvador.fibank.data.server.save

import com.alvador.fibank.data.server.query.SoftDevClientServ
import java.util.Date

/**
 * identStartTime defaults to the time of construction, and clients starts as an empty array rather
 * than null.
 */
class MyTokenSaveDataServ(
    var activationCode: String  = "",
    var activationCodeRef: String  = "",
    var address: String  = "",
    var egn: String  = "",
    var bulstat: String  = "",
    var fullName: String  = "",
    var identNo: String  = "",
    var identStartTime: Date  = Date(),
    var mobPhoneNum: String  = "",
    var softToken: TokenDataServ  = TokenDataServ(),
    var IdentIssuedBy: String  = "",
    var  termsAndConditions: String = "",
    var email: String = "",
    var clients : Array<SoftDevClientServ> = emptyArray()
) {
}
