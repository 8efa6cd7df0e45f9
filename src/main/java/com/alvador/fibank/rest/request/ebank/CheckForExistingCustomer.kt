/*
 * Checks whether a customer already exists by LoginName, Egn or Lnc. The init block sets the
 * Application client type at construction, and the GET is sent through exchangeOkHttp with the
 * caller's screen name.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequestClient

import java.util.HashMap

class CheckForExistingCustomer(var username: String?, var egn: String?, var lnc: String?, private val mScreenName: String?)
    : FibankSpiceRequestClient<MessageStatus>(MessageStatus::class.java, mScreenName) {

    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        val requestParams = HashMap<String, String>()
        // Null inputs become empty strings, so all three keys are always present in the map.
        requestParams["LoginName"] = username ?: ""
        requestParams["Egn"] = egn ?: ""
        requestParams["Lnc"] = lnc ?: ""

        // Decodes TypStatusMsgServ although the base class is typed to MessageStatus; the fifth
        // argument is null and mScreenName is passed again explicitly.
        exchangeOkHttp("https://ebanking.example/EMobile/api/v1/sywsquery/sywsquery/checkForExistingCustomer", Method.GET, TypStatusMsgServ::class.java, requestParams, null, mScreenName)
    }
}
