/*
 * Issues a GET to PR_INSTANT_CARD_PREVIEW with docId as its only parameter and expects a
 * GetInstantCardPreviewResponseModel back.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstantCardPreview(private val docId: String) :
    FibankSpiceRequestUser<GetInstantCardPreviewResponseModel>(GetInstantCardPreviewResponseModel::class.java, "GET_SENSITIVE_CARD_DATA") {

    /**
     * The same response class is passed both to the superclass constructor and to the inherited
     * exchange call.
     */
    override fun loadDataFromNetwork() {
        exchange("https://mobile-bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_INSTANT_CARD_PREVIEW",
            Method.GET, GetInstantCardPreviewResponseModel::class.java,
            mapOf("docId" to docId))
    }
}
