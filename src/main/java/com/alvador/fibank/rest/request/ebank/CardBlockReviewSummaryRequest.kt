/*
 * Fetches the preview summary of a card block document by docId. It shares its reply model with
 * CardActiveReviewSummaryRequest and differs only in the procedure it calls and in the SETTINGS
 * label.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryResponseModel

class CardBlockReviewSummaryRequest(var docId: String) :
    FibankSpiceRequestUser<CardReviewSummaryResponseModel>(CardReviewSummaryResponseModel::class.java, "SETTINGS") {

    override fun loadDataFromNetwork() {
        // The single docId entry is the only parameter map entry this call sends.
        val paramMap = mutableMapOf<String, String>()
        paramMap["docId"] = docId
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_GET_CARD_BLOCK_PREVIEW",
            Method.GET,
            CardReviewSummaryResponseModel::class.java,
            paramMap
        )
    }

}
