/*
 * Posts a list of document ids in the request body to fetch transaction details, which are parsed
 * into TransactionDetail under the SAVE_LOGIN_REQUEST tag.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetTransactionDetailsByDocID(
    private val docID: String? = null,
    private val docs: Array<MigratedDocMulti>? = null
) : FibankSpiceRequestUser<TransactionDetail>(
    TransactionDetail::class.java,
    "SAVE_LOGIN_REQUEST"
) {

    override fun loadDataFromNetwork() {
        val param: DocIDParam

        // A non-empty docID takes priority and docs is then ignored. Otherwise each entry of docs
        // becomes one element, so two docs give two elements and a null docs gives an empty list.
        if (docID.isNullOrEmpty()) {
            param = DocIDParam(arrayListOf())

            if (docs != null) {
                for(doc in docs) {
                    // A document with a null id is sent as an empty string rather than skipped.
                    param.documents.add(DocIDElement(doc.docId ?: ""))
                }
            }
        } else {
            param = DocIDParam(mutableListOf(DocIDElement(docID)))
        }

        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsprocess/sywsprocess/transactionDetails",
            Method.POST,
            TransactionDetail::class.java,
            param
        )
    }

}
