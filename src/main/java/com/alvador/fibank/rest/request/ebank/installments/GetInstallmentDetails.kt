/*
 * Asks for the details of one installment, keyed by message id, and maps the reply onto
 * InstallmentSaveInfo, the same type that SaveInstallmentCreditCard posts back.
 */
package com.alvador.fibank.rest.request.ebank.installments

import com.alvador.fibank.data.installments.InstallmentSaveInfo
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstallmentDetails(var msgId: String) : FibankSpiceRequestUser<InstallmentSaveInfo>(InstallmentSaveInfo::class.java, "INSTALLMENT") {

    override fun loadDataFromNetwork() {

        val params = HashMap<String, String>()
        params["msgId"] = msgId

        // The reply type appears both in the base constructor and here, so changing what this
        // request returns means changing both places together.
        exchange(
            "https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/fnGetInstallDetails",
            Method.GET,
            InstallmentSaveInfo::class.java,
            params
        )
    }
}
