/*
 * Immutable holder for a token's id, status, registration date and customer; regDate defaults to
 * the time of construction.
 */
package com.alvador.fibank.data.server.query

import java.util.Date

class CustCertTokenServ(
        val softTokenId : String = "",
        val regDate : Date = Date(),
        val tokenStatus : String = "",
        val customerName : String = "",
        val custId : String = "")
