/*
 * Fetches a summary preview of a card-security document by GET, passing the document id as the
 * docId query parameter and decoding the reply as CardSecurityReviewResponseModel.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cardsecurity.CardSecurityReviewResponseModel

import java.util.HashMap

class CardSecurityReviewSummaryRequest(var docId: String)
    : FibankSpiceRequestUser<CardSecurityReviewResponseModel>(CardSecurityReviewResponseModel::class.java, "CARD_SECURITY_PREVIEW") {

    override fun loadDataFromNetwork() {
        val requestParams = HashMap<String, String>()
        // docId is a var read only when loadDataFromNetwork runs, so the value it holds at that
        // moment is the one sent.
        requestParams.put("docId", docId)
        val url: String = "https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_ACS_3D_PMT_PREVIEW"
        exchange(url, Method.GET, CardSecurityReviewResponseModel::class.java, requestParams)
    }
}
