/*
 * Fetches the summary of one cash desk document from the server. `loadDataFromNetwork` sends the
 * document id as the only parameter of a GET call. `exchange` maps the reply into a
 * `CashDeskSummaryResponseModel`.
 */
package com.alvador.fibank.ui.cashbranch.summary.request

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cashbranch.summary.response.CashDeskSummaryResponseModel

import java.util.HashMap

class CashDeskSummaryRequest(var docId: String): FibankSpiceRequestUser<CashDeskSummaryResponseModel>(CashDeskSummaryResponseModel::class.java, "DOC_ORDER"){

    override fun loadDataFromNetwork() {
        val url = "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_GET_SUMMARY"
        val params : MutableMap<String, String> = HashMap()
        params["docId"] = docId

        exchange(url, Method.GET, CashDeskSummaryResponseModel::class.java, params)
    }
}
