/*
 * Asks for the payment status of a compensatory fees document, sending its docId as the single GET
 * query parameter and expecting a CompensatoryFeesStatusResponseModel.
 */
package com.alvador.fibank.rest.request.ebank.compensatoryFees

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesStatusResponseModel

/**
 * Unlike the preview request, docId is private and immutable, so each instance queries only the id
 * it was built with.
 */
class GetCompensatoryFeesStatusRequest(private val docId: String) :
    FibankSpiceRequestUser<CompensatoryFeesStatusResponseModel>(
        CompensatoryFeesStatusResponseModel::class.java, "COMPENSATORY_FEES"){

    override fun loadDataFromNetwork() {
        val queryParams = HashMap<String, String>().apply {
            put("docId", docId)
        }
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetPaymentStatCompensatoryFees",
            Method.GET,
            CompensatoryFeesStatusResponseModel::class.java,
            queryParams
        )

    }
}
