/*
 * Fetches the card renewal redirection preview for one document id and maps it to
 * CardRedirectionPreviewSummaryResponseModel, under the DOC_ORDER label given to the base.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cardActivation.cardRenewal.CardRedirectionPreviewSummaryResponseModel

/**
 * Preview for Card Renewal
 */
class CardRedirectionPreviewSummaryRequest(var docId: String) :
    FibankSpiceRequestUser<CardRedirectionPreviewSummaryResponseModel>(
        CardRedirectionPreviewSummaryResponseModel::class.java,
        "DOC_ORDER"
    ) {

    override fun loadDataFromNetwork() {
        // As in the other preview requests, docId is the only parameter map entry. It is read from
        // the var at load time, so a later reassignment is what gets sent.
        val paramMap = mutableMapOf<String, String>()
        paramMap["docId"] = docId
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_CARD_RED_PREVIEW",
            Method.GET,
            CardRedirectionPreviewSummaryResponseModel::class.java,
            paramMap
        )
    }
}
