/*
 * Fetches customer query data with a GET that sends no parameter map and maps the reply into
 * TypIbUserInfoServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.query.TypIbUserInfoServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCustomerTypeRequest : FibankSpiceRequestUser<TypIbUserInfoServ>(TypIbUserInfoServ::class.java, "ACOP") {

    private val url = "https://mobile.example/EMobile/api/v1/sywsquery/sywsquery/getCustQuery"

    override fun loadDataFromNetwork() {
        // Uses the three-argument exchange form because nothing beyond the URL is sent.
        exchange(url, Method.GET, TypIbUserInfoServ::class.java)
    }
}
