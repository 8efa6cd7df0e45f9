/*
 * Mutable holder for a new account contract: account, class and its description, card type,
 * currency, contract HTML and contract id, all nullable and defaulting to null.
 */
package com.alvador.fibank.data.server.debitcards

data class NewAccContractServ(var account: String? = null,
                              var accountClass: String? = null,
                              var cardType: String? = null,
                              var ccy: String? = null,
                              var contractHtml: String? = null,
                              var contractId: String? = null,
                              var accountClassDescr: String? = null)
