/*
 * Looks up installment data for one card reference and reads the reply as an array of
 * CardAuthData, unlike GetInstallInfo, which yields a single record for a message id.
 */
package com.alvador.fibank.rest.request.ebank.installments

import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstallmentsCardInfo(var cardRef: String) :
    FibankSpiceRequestUser<Array<CardAuthData>>(Array<CardAuthData>::class.java, "INSTALLMENT") {

    override fun loadDataFromNetwork() {

        val params = HashMap<String, String>()
        // cardRef is the only query parameter, sent without any check.
        params["cardRef"] = cardRef

        exchange(
            "https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/fnGetInstallInfoCard",
            Method.GET,
            Array<CardAuthData>::class.java,
            params
        )
    }
}
