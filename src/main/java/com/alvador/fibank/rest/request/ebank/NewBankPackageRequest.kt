/*
 * Submits a new bank package form under the screen name PACKAGE_FORM. It POSTs the given
 * NewBankPackage and reads the reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.bankPackages.NewBankPackage
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class NewBankPackageRequest(private val data: NewBankPackage) : FibankSpiceRequestUserPost("PACKAGE_FORM") {

    override fun loadDataFromNetwork() {

        // There is no conversion step: the caller's NewBankPackage is the request body exactly as
        // built.
        exchange(URL_NEW_BANK_PACKAGE, Method.POST, TypStatusMsgServ::class.java, data)
    }
    companion object {
        private val URL_NEW_BANK_PACKAGE = "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_SAVE_PACKAGE_REQ"
    }
}
