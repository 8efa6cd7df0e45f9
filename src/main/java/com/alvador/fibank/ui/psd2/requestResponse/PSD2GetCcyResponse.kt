/*
 * Holds the optional currency data of a currency response.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetCcyResponse(

    val psd2Currencies: Psd2Currencies? = null

)
