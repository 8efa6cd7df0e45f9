/*
 * Reads the token data for one document with a GET call tagged SOFT_TOKEN. The reply is parsed as
 * TokenDataServ, while TokenData is the result type handed to the base class.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.TokenData
import com.alvador.fibank.data.server.save.TokenDataServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetTokenInfoRequest(
    var docId: String,
    var docNeeded: String
) : FibankSpiceRequestUser<TokenData>(
    TokenData::class.java,
    "SOFT_TOKEN"
) {

    override fun loadDataFromNetwork() {
        val map: MutableMap<String, String> = HashMap()
        map["docId"] = docId
        // The docNeeded value goes out under a different key, payloadNeeded.
        map["payloadNeeded"] = docNeeded
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/getTokenData",
            Method.GET,
            TokenDataServ::class.java,
            map
        )
    }

}
