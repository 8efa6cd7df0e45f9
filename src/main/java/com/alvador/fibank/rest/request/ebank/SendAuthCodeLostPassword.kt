/*
 * Posts a LostPasswordRequestModel to the FN_EB_FP_SEND_AUTH_CODE procedure of the branch upload
 * service and expects a TypStatusMsgServ reply.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.lostPassword.LostPasswordRequestModel
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost

/**
 * Extends FibankSpiceRequestClientPost, not FibankSpiceRequestUserPost as most of these requests
 * do.
 */
class SendAuthCodeLostPassword(private var typUserLoginNew: LostPasswordRequestModel
) : FibankSpiceRequestClientPost("SEND_AUTH_CODE_LOST_PASSWORD") {

    override fun loadDataFromNetwork() {
        // The path is split over two literals joined with +, which form a single URL string.
        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload" +
                        "/executeprocedure/FN_EB_FP_SEND_AUTH_CODE",
                Method.POST,
                TypStatusMsgServ::class.java,
                typUserLoginNew
        )
    }
}
