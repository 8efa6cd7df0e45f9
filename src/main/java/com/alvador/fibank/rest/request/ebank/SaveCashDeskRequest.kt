/*
 * Posts a CashDeskOperationForm from the cash-branch screen to the EB_BRN_UPL_TRN_MAKER_1401
 * procedure and parses the reply as TypStatusMsgServ. The caller's screen name goes to the base
 * post request.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskOperationForm

class SaveCashDeskRequest(
        private var data: CashDeskOperationForm,
        screeName: String) : FibankSpiceRequestUserPost(screeName) {
    override fun loadDataFromNetwork() {
        exchange("https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_UPL_TRN_MAKER_1401", Method.POST, TypStatusMsgServ::class.java, data)
    }

}
