/*
 * Posts a NewBankPackage as the request body and reads the reply as TypStatusMsgServ. The
 * screenName argument goes only to the FibankSpiceRequestUserPost parent, and loadDataFromNetwork
 * always targets the fixed endpoint below.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.bankPackages.NewBankPackage
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class PackageAdviceRequest(private val data: NewBankPackage,
                           private val screenName: String) : FibankSpiceRequestUserPost(screenName) {
    override fun loadDataFromNetwork() {
        exchange(
                SAVE_PACKAGE_ADVICE, Method.POST,
                TypStatusMsgServ::class.java, data)
    }

    companion object Constants {
        private const val SAVE_PACKAGE_ADVICE = "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_SAVE_PACKAGE_ADVICE"
    }
}
