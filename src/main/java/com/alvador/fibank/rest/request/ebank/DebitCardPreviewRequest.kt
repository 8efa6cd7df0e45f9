/*
 * Requests a debit card preview for one document by sending its id as the DocId query parameter
 * and parsing the reply into DebitCardPreviewServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.debitcards.DebitCardPreviewServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class DebitCardPreviewRequest(val docId: String): FibankSpiceRequestUser<DebitCardPreviewServ>(DebitCardPreviewServ::class.java, "DB_CARD_REQUEST") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        // DocId is the only parameter, and an empty docId is sent exactly as given.
        val params = HashMap<String,String>()
        params["DocId"]= docId
        exchange("https://mobile.bank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getDbCardPreview?", Method.GET, DebitCardPreviewServ::class.java, params)
    }
}
