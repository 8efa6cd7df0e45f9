/*
 * Requests a payment preview for the compensatory fees document named by docId and returns a
 * single CompensatoryFeesPreviewModel.
 */
package com.alvador.fibank.rest.request.ebank.compensatoryFees

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesPreviewModel

class GetCompensatoryFeesPreviewRequest(var docId: String) :
    FibankSpiceRequestUser<CompensatoryFeesPreviewModel>(CompensatoryFeesPreviewModel::class.java, "COMPENSATORY_FEES") {

    /**
     * docId is the only query parameter. Because it is a var, it is read when the request runs,
     * not when the object is built.
     */
    override fun loadDataFromNetwork() {
        val queryParams = HashMap<String, String>().apply {
            put("docId", docId)
        }
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetPayCompensatoryFeesPreview",
            Method.GET,
            CompensatoryFeesPreviewModel::class.java,
            queryParams
        )

    }
}
