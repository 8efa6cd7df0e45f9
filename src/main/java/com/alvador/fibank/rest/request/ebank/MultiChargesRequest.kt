/*
 * Asks the server for the charges on several payment documents in one call. Each string in the
 * constructor list becomes one MultiChargesPayload. The payloads are wrapped in MultiChargesDoc
 * and then in MultiChargesRequestModel, and that model is POSTed with the reply parsed as
 * ChargePickupWrp.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.charges.ChargePickupWrp
import com.alvador.fibank.data.server.charges.MultiChargesDoc
import com.alvador.fibank.data.server.charges.MultiChargesPayload
import com.alvador.fibank.data.server.charges.MultiChargesRequestModel
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class MultiChargesRequest(private val data: List<String>) : FibankSpiceRequestUser<ChargePickupWrp>(ChargePickupWrp::class.java,"PAYMENT_DOC_CHARGES") {

    override fun loadDataFromNetwork() {

        val list = ArrayList<MultiChargesPayload>()
        // Keeps the input order, and an empty list still sends a request with no payloads.
        for (dirFileName in data) {
            list.add(MultiChargesPayload(dirFileName))
        }

        val docData = MultiChargesDoc(list)
        val docModel = MultiChargesRequestModel(docData)

        exchange(URL_CHARGES_MULTI, Method.POST, ChargePickupWrp::class.java, docModel)
    }

    companion object {
        private const val URL_CHARGES_MULTI = "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_PMT_TRN_MULTI_CHARGE"
    }
}
