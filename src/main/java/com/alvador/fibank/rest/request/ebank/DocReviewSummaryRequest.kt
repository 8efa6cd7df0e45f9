/*
 * Fetches the remote-signing preview for one document, passing docId as the DocId query parameter
 * and parsing the reply into DocReviewSummaryResponseModel.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.docreview.DocReviewSummaryResponseModel

class DocReviewSummaryRequest(docId: String): FibankSpiceRequestUser<DocReviewSummaryResponseModel>
    (DocReviewSummaryResponseModel::class.java, "DOC_ORDER") {
    /**
     * Because this is a var, the id can be changed after construction, and loadDataFromNetwork
     * reads whatever value it holds when it runs.
     */
    var docId: String = docId

    override fun loadDataFromNetwork() {
        val params = HashMap<String,String>()
        params["DocId"]= docId
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/getRemoteSignPreview", Method.GET, DocReviewSummaryResponseModel::class.java, params)
    }
}
