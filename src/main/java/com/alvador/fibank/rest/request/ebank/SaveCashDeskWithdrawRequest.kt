/*
 * Posts a CashDeskOperationForm unchanged to another procedure of the same branch upload service
 * and expects a TypStatusMsgServ status reply.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskOperationForm

class SaveCashDeskWithdrawRequest(
  private var data: CashDeskOperationForm,
  screenName: String
) :
  FibankSpiceRequestUserPost(screenName) {
  /**
   * There is no mapping step. The form goes straight to exchange as the POST body.
   */
  override fun loadDataFromNetwork() {
    exchange(
      "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_UPL_TRN_MAKER_1001",
      Method.POST,
      TypStatusMsgServ::class.java,
      data
    )
  }
}
