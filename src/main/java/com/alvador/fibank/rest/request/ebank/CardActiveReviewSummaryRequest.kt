/*
 * Fetches the preview summary of a card activation document by its docId, returning
 * CardReviewSummaryResponseModel under the ACTIVATE_CARD_PREVIEW label.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryResponseModel

class CardActiveReviewSummaryRequest(var docId: String) :
    FibankSpiceRequestUser<CardReviewSummaryResponseModel>(CardReviewSummaryResponseModel::class.java, "ACTIVATE_CARD_PREVIEW") {

    override fun loadDataFromNetwork() {
        // docId is non-null here, so the map is typed String to String and always carries exactly
        // one docId entry.
        val paramMap = mutableMapOf<String, String>()
        paramMap["docId"] = docId
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_GET_CARD_ACTIVATION_PREVIEW",
            Method.GET,
            CardReviewSummaryResponseModel::class.java,
            paramMap
        )
    }

}
