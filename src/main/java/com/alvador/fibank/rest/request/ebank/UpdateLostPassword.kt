/*
 * Sends a lost-password update: the new login data and the document id go into a map under the
 * keys typUserLoginNew and docId, which is POSTed, and the reply is read as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.LostPasswordDataServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost

class UpdateLostPassword (private var typUserLoginNew: LostPasswordDataServ, private var docId: String):
    FibankSpiceRequestClientPost("GET_MOBILE_PHONE_LOST_PASSWORD"){

    /**
     * The map is a field, so a second load overwrites the same two keys rather than adding new
     * ones.
     */
    private val data = HashMap<String, Any>()

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        data["typUserLoginNew"] = typUserLoginNew
        data["docId"] = docId

         exchange("https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_EB_FP_UPDATE_PASSWORD", Method.POST, TypStatusMsgServ::class.java, data)


    }

}
