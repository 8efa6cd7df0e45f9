/*
 * Holds one bank's id, country, implemented flag, consent flow type and name; any of them may be
 * null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAspspInfoServAspspInfo(

    val aspspId: String? = null,
    val country: String? = null,
    val implemented: String? = null,
    val consentFlowType: String? = null,
    val name: String? = null

)
