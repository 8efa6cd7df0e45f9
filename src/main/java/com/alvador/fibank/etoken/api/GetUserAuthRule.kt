/*
 * Asks the provisioning service for a user's authentication rule by username, using a GET with
 * LOGIN request metadata and a TypStatusMsgServ reply.
 */
package com.alvador.fibank.etoken.api

import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class GetUserAuthRule(val userName:String) :
        FibankSpiceRequest<TypStatusMsgServ>(TypStatusMsgServ::class.java, RequestMetaDataImpl("LOGIN")) {

    init {
        // Set in init, so the Application OAuth2 client type is already in place when
        // loadDataFromNetwork runs.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        val urlVariablesMap = HashMap<String, String>()
        urlVariablesMap["username"] = userName
        val url = "https://api.bank.example/EMobile/api/v1/sywsauthprovws/provision/userAuthRule"
        exchange(url, Method.GET, TypStatusMsgServ::class.java, urlVariablesMap)
    }
}
