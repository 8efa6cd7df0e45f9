/*
 * Wraps the nullable array of bank entries that an info response body carries.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAspspInfoServResponseBody(

    val aspspInfo: Array<PSD2GetAspspInfoServAspspInfo>? = null

)
