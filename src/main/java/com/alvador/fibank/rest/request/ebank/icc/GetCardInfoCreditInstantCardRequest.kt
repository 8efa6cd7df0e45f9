/*
 * Loads instant card information as a SypksCustQueryCardsResponseModel with a GET that carries no
 * parameters of its own.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCardInfoCreditInstantCardRequest : FibankSpiceRequestUser<SypksCustQueryCardsResponseModel>(
    SypksCustQueryCardsResponseModel::class.java,
    "CARD_INFO"
) {
    override fun loadDataFromNetwork() {
        // Unlike the other requests here, this one calls exchangeOkHttp. It passes two null
        // arguments and repeats the base class's "CARD_INFO" string as the last argument.
        exchangeOkHttp(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_GET_CARDS_INFO_INSTANT",
            Method.GET,
            SypksCustQueryCardsResponseModel::class.java,
            null,
            null,
            "CARD_INFO"
        )
    }
}
