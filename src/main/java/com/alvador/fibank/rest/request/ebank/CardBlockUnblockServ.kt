/*
 * Holds a card status and its description. Unlike CardBlockUnblock, the second field is named
 * cardStatusDescr.
 */
package com.alvador.fibank.rest.request.ebank

class CardBlockUnblockServ(
    var cardStatus: String = "",
    var cardStatusDescr: String = ""
)
