/*
 * Fetches bank package information with a plain GET that carries no parameters, reading the reply
 * as Packages. It has the same shape as BankActivePackageRequest but calls a different procedure.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.bankPackages.Packages
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class BankPackageRequest : FibankSpiceRequestUser<Packages>(Packages::class.java, "") {

    override fun loadDataFromNetwork() {
        exchange("https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_BANK_PKG_INFO", Method.GET, Packages::class.java)
    }

}
