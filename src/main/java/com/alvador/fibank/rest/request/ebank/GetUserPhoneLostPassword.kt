/*
 * Posts a lost-password request model to a server function that looks up the user's phone, and
 * reads a status-and-message reply.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.lostPassword.LostPasswordRequestModel
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost

class GetUserPhoneLostPassword(private var typUserLoginNew: LostPasswordRequestModel?) : FibankSpiceRequestClientPost("GET_MOBILE_PHONE_LOST_PASSWORD") {

    override fun loadDataFromNetwork() {
        val url = "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_EB_FP_GET_USER_PHONE"

        // The nullable request model is passed through unchanged as the POST body. The reply type
        // comes from the data.server.save package, not the utility one.
        exchange(url, Method.POST, TypStatusMsgServ::class.java, typUserLoginNew)

    }
}
