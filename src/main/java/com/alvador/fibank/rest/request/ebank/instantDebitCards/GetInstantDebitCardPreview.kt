/*
 * Fetches a preview for the document named by docId and returns a
 * GetInstantDebitCardPreviewResponseModel that wraps an optional InstantDbCardPrvw.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstantDebitCardPreview(private val docId: String) :
    FibankSpiceRequestUser<GetInstantDebitCardPreviewResponseModel>(
        GetInstantDebitCardPreviewResponseModel::class.java,
        "INSTANT_DB_CARD_REQ"
    ) {
    override fun loadDataFromNetwork() {
        // The parameters are built with a read-only mapOf instead of the HashMap used by the
        // sibling requests, which compiles only because exchange accepts a plain Map.
        exchange(
            "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_INSTANT_DB_CARD_PRVW",
            Method.GET,
            GetInstantDebitCardPreviewResponseModel::class.java,
            mapOf(
                "docId" to docId
            )
        )
    }
}
