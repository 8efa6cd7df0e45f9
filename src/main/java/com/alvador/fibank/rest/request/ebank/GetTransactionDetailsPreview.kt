/*
 * Fetches the full details of one transaction entry with a GET call and parses the reply into
 * TransactionDetailModel. The screen name given to the constructor becomes the tag passed to the
 * base class.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.newDesign.dashboard.accounts.model.TransactionDetailModel

import java.util.HashMap

open class GetTransactionDetailsPreview(
    var refNo: String,
    var screeName: String
) : FibankSpiceRequestUser<TransactionDetailModel>(
    TransactionDetailModel::class.java,
    screeName
) {

    companion object {
        private const val REF_NO = "acEntrySrNo"
    }

    override fun loadDataFromNetwork() {
        // The refNo value is sent under the key acEntrySrNo, not under RefNo as in the payment
        // preview request.
        val map: MutableMap<String, String> = HashMap()
        map[REF_NO] = refNo
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_TRN_DETAILS_FULL",
            Method.GET,
            TransactionDetailModel::class.java,
            map
        )
    }
}
