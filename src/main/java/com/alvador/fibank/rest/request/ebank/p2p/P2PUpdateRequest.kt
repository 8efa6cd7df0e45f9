/*
 * Updates P2P settings by POSTing only the non-null arguments, and reads the reply as
 * TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

import java.util.HashMap

class P2PUpdateRequest(
    private val phoneNumberUpdate: String?,
    private val iban: String?,
    private val shareStatus: Boolean? = null
) :
    FibankSpiceRequestUserPost("P2P_REG") {

    private val data: MutableMap<String, Any?> = HashMap()

    override fun loadDataFromNetwork() {

        // Each null argument leaves its key out rather than sending null: the arguments (null,
        // iban, true) send only iban and shareStatus, and all-null arguments send an empty map.
        phoneNumberUpdate?.let {
            data["phoneNumber"] = it
        }

        iban?.let {
            data["iban"] = iban
        }

        shareStatus?.let {
            data["shareStatus"] = shareStatus
        }

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/updateSave",
            Method.POST,
            TypStatusMsgServ::class.java,
            data
        )
    }
}
