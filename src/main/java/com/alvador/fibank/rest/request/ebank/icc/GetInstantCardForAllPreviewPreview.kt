/*
 * Retrieves the instant card preview for one document id and returns a
 * GetInstantCardPreviewForAllResponseModel.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstantCardForAllPreviewPreview(private val docId: String) :
    FibankSpiceRequestUser<GetInstantCardPreviewForAllResponseModel>(
        GetInstantCardPreviewForAllResponseModel::class.java,
        "GET_SENSITIVE_CARD_DATA"
    ) {

    override fun loadDataFromNetwork() {
        // The query map is a read-only mapOf with docId as its only entry, unlike the HashMap
        // built in the compensatory fees requests. The base class receives
        // "GET_SENSITIVE_CARD_DATA" rather than a caller's screen name.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_INSTANT_CARD_PREVIEW",
            Method.GET,
            GetInstantCardPreviewForAllResponseModel::class.java,
            mapOf("docId" to docId)
        )
    }
}
