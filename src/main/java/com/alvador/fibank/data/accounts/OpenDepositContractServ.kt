/*
 * Plain mutable holder for an account, currency, contract HTML, contract id, marketingProd and
 * tenor, all nullable strings.
 */
package com.alvador.fibank.data.accounts

data class OpenDepositContractServ(
		var account: String? = null, var ccy: String? = null,
		var contractHtml: String? = null, var contractId: String? = null,
		var marketingProd: String? = null,
		var tenor: String? = null)
