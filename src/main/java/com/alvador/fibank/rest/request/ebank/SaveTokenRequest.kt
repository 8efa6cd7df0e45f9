/*
 * Sends a software token save request. SaveFactory converts the MyTokenSaveData into
 * MyTokenSaveDataServ when the request is created, and that result is posted with a
 * TypStatusMsgServ reply expected.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.data.save.SaveFactory
import com.alvador.fibank.data.server.save.MyTokenSaveDataServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveTokenRequest(data: MyTokenSaveData) : FibankSpiceRequestUserPost("SOFT_TOKEN") {

    /**
     * Inside this initializer, data refers to the constructor parameter. Everywhere else in the
     * class it means this converted server object.
     */
    private var data: MyTokenSaveDataServ = SaveFactory.create(data)

    override fun loadDataFromNetwork() {
        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/saveRegRequest",
                Method.POST,
                TypStatusMsgServ::class.java,
                data
        )
    }
}
