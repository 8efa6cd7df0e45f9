/*
 * Mutable holder for device, token, terms and error values; clients defaults to one blank
 * SoftDevClientServ, not to an empty array.
 */
package com.alvador.fibank.data.server.query

class SoftSignDevServ(
        var certId : String ="",
        var clients : Array<SoftDevClientServ> = arrayOf(SoftDevClientServ()),
        var error : String = "",
        var termsAndConditions : String = "",
        var tokenId : String = "",
        var errCode : String = "")
