/*
 * Posts a CashDeskOperationRequestForm unchanged to the branch upload service and reads the reply
 * as the save package's TypStatusMsgServ. The caller chooses the screen name handed to the
 * superclass.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskOperationRequestForm

class SaveCashDeskWithdrawOverRequest(
        private var data: CashDeskOperationRequestForm,
        screenName: String
) : FibankSpiceRequestUserPost(screenName) {
    /**
     * The body is the form object itself, not a type converted through a factory.
     */
    override fun loadDataFromNetwork() {
        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_UPL_CASH_REQ",
                Method.POST,
                TypStatusMsgServ::class.java,
                data
        )
    }
}
