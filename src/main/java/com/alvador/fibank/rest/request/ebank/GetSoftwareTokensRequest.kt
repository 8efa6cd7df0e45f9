/*
 * Lists the user's software tokens with a GET call tagged SOFT_TOKEN that sends no parameters.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.CustCertToken
import com.alvador.fibank.data.server.query.CustCertTokenServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetSoftwareTokensRequest : FibankSpiceRequestUser<Array<CustCertToken>>(
    Array<CustCertToken>::class.java,
    "SOFT_TOKEN"
) {

    override fun loadDataFromNetwork() {
        // The reply is parsed as an array of CustCertTokenServ, while the base class is given an
        // array of CustCertToken as its result type.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/userTokens",
            Method.GET,
            Array<CustCertTokenServ>::class.java
        )
    }
}
