/*
 * One currency entry with read-only nullable fldName and fldDesc, both null by default.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class Psd2CurrenciesData(
    val fldName: String? = null,
    val fldDesc: String? = null
)
