/*
 * Fetches a preview for one document id from the FN_GET_CORP_CC_REQ_PREVIEW procedure with a GET,
 * under the screen name CORP_CARD_REQ_FORM.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.creditcards.CorpCreditCardServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCorpCreditRequest(var docId: String):  FibankSpiceRequestUser<CorpCreditCardServ>(CorpCreditCardServ::class.java, "CORP_CARD_REQ_FORM") {

    override fun loadDataFromNetwork() {
        // The declared result and the parsed class are both CorpCreditCardServ, so callers receive
        // the server type itself.
        val map = hashMapOf<String?, String?>()
        map["docId"] = docId
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_GET_CORP_CC_REQ_PREVIEW", Method.GET,  CorpCreditCardServ::class.java, map)
    }
}
