/*
 * Posts an InstallmentSaveInfo to the save endpoint to record an installment, and reads the
 * server's answer as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank.installments

import com.alvador.fibank.data.installments.InstallmentSaveInfo
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveInstallmentCreditCard(private val data: InstallmentSaveInfo) :
    FibankSpiceRequestUserPost("INSTALLMENT") {

    override fun loadDataFromNetwork() {

        // The whole data object is sent as the body instead of a parameter map, and because it is
        // a private val it cannot be replaced after construction.
        exchange(
            "https://ebank.example/EMobile/api/v1/sywssave/sywssave/fnSaveInstallment",
            Method.POST,
            TypStatusMsgServ::class.java,
            data
        )
    }
}
