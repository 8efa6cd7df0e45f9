/*
 * Loads the PIN preview for one document id as a GetInstantCardPinPreviewResponseModel, sending
 * docId as the sole GET query parameter.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

/**
 * Like the other docId previews, the base class gets a fixed string, here "CHANGE_PIN_PREVIEW",
 * instead of a caller-supplied screen name.
 */
class GetInstantCardPinPreview(private val docId: String) :
    FibankSpiceRequestUser<GetInstantCardPinPreviewResponseModel>(
        GetInstantCardPinPreviewResponseModel::class.java,
        "CHANGE_PIN_PREVIEW"
    ) {

    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_PR_ICC_PIN_ACT_PRV",
            Method.GET,
            GetInstantCardPinPreviewResponseModel::class.java,
            mapOf("docId" to docId)
        )
    }
}
