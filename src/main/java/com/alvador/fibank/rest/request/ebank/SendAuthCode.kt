/*
 * Posts a SendAuthCodeBody to the hardware token sendAuthCode endpoint and reads a typed
 * SendAuthCodeResponse, not a generic status message.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.hardwaretoken.SendAuthCodeBody
import com.alvador.fibank.ui.hardwaretoken.SendAuthCodeResponse

/**
 * The same response class goes to the superclass constructor and to exchange below.
 */
class SendAuthCode(private val postVarParam: SendAuthCodeBody):
        FibankSpiceRequestUser<SendAuthCodeResponse>(SendAuthCodeResponse::class.java, "SEND_AUTH_CODE")
{
    override fun loadDataFromNetwork()
    {
        exchange("https://mobile.bank.example/EMobile/api/v1/sywshardwaretokenws/sywshardwaretokenws/sendAuthCode",
                Method.POST,
                SendAuthCodeResponse::class.java,
                postVarParam)
    }
}
