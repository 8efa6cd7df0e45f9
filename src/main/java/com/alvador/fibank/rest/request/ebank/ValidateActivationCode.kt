/*
 * Checks a soft-token activation code. The MyTokenSaveData given to the constructor is converted
 * once by SaveFactory.create into the server form, and each load POSTs that result to the
 * validation endpoint, reading the reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.data.save.SaveFactory
import com.alvador.fibank.data.server.save.MyTokenSaveDataServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

/**
 * Validates a soft token activation code.
 *
 * @param data presents activation validation parameters.
 *
 */
class ValidateActivationCode(data: MyTokenSaveData) :
    FibankSpiceRequestUserPost("SOFT_TOKEN") {

    /**
     * The conversion runs when the request is built, not when it loads.
     */
    private var data: MyTokenSaveDataServ = SaveFactory.create(data);

    override fun loadDataFromNetwork() {

        exchange("https://ebank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/validateActivationCode", Method.POST, TypStatusMsgServ::class.java, data)
    }

}
