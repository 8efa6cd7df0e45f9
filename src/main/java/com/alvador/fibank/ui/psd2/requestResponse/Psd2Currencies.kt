/*
 * Wraps a read-only, nullable array of currency entries, null by default.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class Psd2Currencies(
    val data: Array<Psd2CurrenciesData>? = null
)
