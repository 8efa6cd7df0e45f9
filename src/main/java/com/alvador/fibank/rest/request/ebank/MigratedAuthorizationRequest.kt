/*
 * Sends an authorization to the server by POST. The constructor adds a custom action header. When
 * loadDataFromNetwork runs, AuhtFactory converts the stored AuthorizationData into the server
 * model, which is posted with the reply read as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.processws.AuhtFactory
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.server.processws.AuthorizationDataServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class MigratedAuthorizationRequest(private val screeName: String,  private val data: AuthorizationData) : FibankSpiceRequestUserPost(screeName){
    init {
        this.screenName = screeName
        val headers = HashMap<String, String>()
        // Set once at construction, so every call made by an instance sends this same action
        // header.
        headers["EBank-Action-Event"] = "AUTH"
        addCustomHeaders(headers)
    }
    override fun loadDataFromNetwork() {

        val docModel: AuthorizationDataServ = AuhtFactory.create(data)
        // Unlike the other requests here, this goes through exchangeOkHttp and passes the screen
        // name again as the last argument.
        exchangeOkHttp(
            URL_AUTHORIZATION,
            Method.POST, TypStatusMsgServ::class.java,
            null, docModel, screenName
        )
    }
    companion object {

        private const val URL_AUTHORIZATION = "https://ebank.example/EMobile/api/v1/sywsprocess/sywsprocess/authorize"
    }
}
