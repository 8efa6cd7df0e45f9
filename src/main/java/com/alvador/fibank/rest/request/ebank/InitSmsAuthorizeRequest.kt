/*
 * Starts SMS authorization for one document by posting its ID to the process service and reading a
 * status-and-message reply.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class InitSmsAuthorizeRequest(private val docID: String) : FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java,
    "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {

        //get endpoint url
        val url = "https://mobile.bank.example/EMobile/api/v1/sywsprocess/sywsprocess/initSMSAuthorize"

        // The single docID is wrapped in a one-element list inside DocIDParam, so the body always
        // carries a list even though it holds only one document.
        val docIDParam = DocIDParam(mutableListOf(DocIDElement(docID)))

        exchange(url,
                Method.POST,
                TypStatusMsgServ::class.java,
                docIDParam)
    }
}
