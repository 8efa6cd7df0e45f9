/*
 * Holds a card status code and its description, both defaulting to empty strings.
 */
package com.alvador.fibank.rest.request.ebank

data class CardBlockUnblock(
    var cardStatus: String = "",
    var cardStatusDesc: String = ""
)
