/*
 * Fetches the customer's active bank package with a GET and maps the reply to BankActivePackage.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.bankPackages.BankActivePackage

class BankActivePackageRequest : FibankSpiceRequestUser<BankActivePackage>(BankActivePackage::class.java, "") {

    override fun loadDataFromNetwork() {
        // No parameter map or body is given, only the URL, the method and the reply type.
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_CUSTOMER_PKG",
            Method.GET,
            BankActivePackage::class.java
        )
    }

}
