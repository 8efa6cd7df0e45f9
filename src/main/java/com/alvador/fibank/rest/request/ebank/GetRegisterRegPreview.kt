/*
 * Gets the preview of a registration request for one document id through a GET call tagged
 * SOFT_TOKEN, and parses the reply into RegisterPreviewServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.RegisterPreviewServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetRegisterRegPreview(
    var docId: String
) : FibankSpiceRequestUser<RegisterPreviewServ>(
    RegisterPreviewServ::class.java,
    "SOFT_TOKEN"
) {

    override fun loadDataFromNetwork() {
        // This key is the lower camel case docId, unlike the capitalised keys that several other
        // requests here use.
        val map: MutableMap<String, String> = HashMap()
        map["docId"] = docId
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/getRegisterReqPreview",
            Method.GET,
            RegisterPreviewServ::class.java,
            map
        )
    }
}
