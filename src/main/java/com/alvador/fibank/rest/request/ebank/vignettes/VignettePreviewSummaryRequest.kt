/*
 * Fetches the preview of one purchase document, identified by docId, with a GET.
 * VignettePreviewSummaryResponseModel is given both to the superclass and to exchange as the reply
 * type.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.VignettePreviewSummaryResponseModel

class VignettePreviewSummaryRequest(
        var docId: String)
    : FibankSpiceRequestUser<VignettePreviewSummaryResponseModel>(VignettePreviewSummaryResponseModel::class.java, "DOC_ORDER") {

    override fun loadDataFromNetwork() {
        // docId is handed to exchange in a one-entry map keyed "docId".
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetPurchasePreview", Method.GET,
                VignettePreviewSummaryResponseModel::class.java, hashMapOf("docId" to docId))
    }


}
