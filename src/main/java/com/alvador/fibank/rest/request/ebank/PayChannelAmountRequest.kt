/*
 * Asks the server with a GET which pay channels fit a given debit account, credit account and
 * amount, and reads the reply as PayChannelsAfterAmount. All three values travel in one map keyed
 * by the constants below.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class PayChannelAmountRequest(val amount: String,
                              private val crAccount: String,
                              private val drAccount: String) : FibankSpiceRequestUser<PayChannelsAfterAmount>(PayChannelsAfterAmount::class.java, "PAYMENT"){
    override fun loadDataFromNetwork() {
        // The + joins three one-entry maps; the keys all differ, so no value replaces another and
        // the map always holds exactly three entries.
        exchange(
                URL, Method.GET,
                PayChannelsAfterAmount::class.java,
                mapOf(DR_ACCOUNT to drAccount)
                        + mapOf(CR_ACCOUNT to crAccount)
                        + mapOf(DOC_AMOUNT to amount))
    }

    companion object Constants{
        private const val URL = "https://ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getPayChannelDec"

        private const val DR_ACCOUNT = "drAccount"
        private const val CR_ACCOUNT = "crAccount"
        private const val DOC_AMOUNT = "amount"
    }
}
