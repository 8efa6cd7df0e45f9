/*
 * Submits a compensatory fees payment by POSTing the given SavePayCompensatoryFeesRequestModel as
 * the request body, with TypStatusMsgServ passed as the response class.
 */
package com.alvador.fibank.rest.request.ebank.compensatoryFees

import com.alvador.fibank.data.compensatoryfees.SavePayCompensatoryFeesRequestModel
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

/**
 * This post base class takes only the "COMPENSATORY_FEES" string, with no result type argument
 * like the GET requests.
 */
class SavePayCompensatoryFeesRequest(private val data: SavePayCompensatoryFeesRequestModel) :
    FibankSpiceRequestUserPost("COMPENSATORY_FEES") {

    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnSavePayCompensatoryFees",
            Method.POST,
            TypStatusMsgServ::class.java,
            data
        )

    }
}
