/*
 * Loads details of a card-security transaction with a GET keyed by document id and device id,
 * decoding the reply into CardSecurityTransactionDetailsResponseModel. The init block sets the
 * client type to Application at construction, before loadDataFromNetwork can run, so this request
 * is sent under the application client setting and not the base class's own.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequestClient
import com.alvador.fibank.ui.cardsecurity.CardSecurityTransactionDetailsResponseModel

import java.util.LinkedHashMap

class CardSecurityTransactionDetailsRequest(val docId: String, val deviceId: String) :
        FibankSpiceRequestClient<CardSecurityTransactionDetailsResponseModel>(
                CardSecurityTransactionDetailsResponseModel::class.java, "ACS3D_AUTH") {
    companion object {
        private const val DOCID = "docId"
        private const val DEVICEID = "deviceId"
    }

    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        // LinkedHashMap keeps insertion order, so docId is iterated before deviceId.
        val requestParams = LinkedHashMap<String, String>()
        requestParams[DOCID] = docId
        requestParams[DEVICEID] = deviceId

        exchange("https://ebanking.example/EMobile/api/v1/sywsquery/sywsquery/fnAcsTransactionDetails", Method.GET, CardSecurityTransactionDetailsResponseModel::class.java, requestParams)
    }
}
