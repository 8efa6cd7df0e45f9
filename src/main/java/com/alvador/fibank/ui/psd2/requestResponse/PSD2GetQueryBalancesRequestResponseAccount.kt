/*
 * Holds the IBAN of an account in a balances response.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryBalancesRequestResponseAccount(

    var iban: String? = null

)
