/*
 * Fetches the preview of a bank package request identified by a document id, reading the reply as
 * BankPackagePreviewModel.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.bankPackages.BankPackagePreviewModel

class BankPackagePreviewRequest(private val docId: String?) :
    FibankSpiceRequestUser<BankPackagePreviewModel>(BankPackagePreviewModel::class.java, "") {

    override fun loadDataFromNetwork() {
        // The map allows null values, so a null docId is still put under the docId key and handed
        // to exchange as is.
        val paramMap = mutableMapOf<String, String?>()
        paramMap["docId"] = docId
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_GET_BANK_PKG_REQ_PREVIEW",
            Method.GET,
            BankPackagePreviewModel::class.java,
            paramMap
        )
    }

}
