/*
 * Fetches the account opening preview for a reference number, sent as RefNo, and parses the reply
 * into OpenAccPreview.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.OpenAccPreview
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

/**
 * Because refNo is a var, it can be replaced before the request loads; the value it holds when
 * loadDataFromNetwork runs is the one sent.
 */
class GetAccOpenPreview(var refNo: String): FibankSpiceRequestUser<OpenAccPreview>(OpenAccPreview::class.java, "ACOP") {


    override fun loadDataFromNetwork() {

        val params = HashMap<String, String>()
        params["RefNo"] = refNo

        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/getAccOpenPreview", Method.GET, OpenAccPreview::class.java, params)
    }
}
