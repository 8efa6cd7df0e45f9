/*
 * Fetches the onboarding advice as a raw byte array with a GET, sending the caller's client access
 * token as a bearer Authorization header.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class GetAdvice (private val clientAccessToken: String) :
    FibankSpiceRequest<ByteArray>(ByteArray::class.java, RequestMetaDataImpl("SIGNUP_PROSPECT")) {

    init {
        // This is set in init, so the Application client type is already in place before
        // loadDataFromNetwork can run on the object.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        val customHeaders = HashMap<String, String>()
        customHeaders["Authorization"] = "Bearer $clientAccessToken"

        addCustomHeaders(customHeaders)

        exchangeFilePdf("https://ebank.example/EMobile/api/v1/sywsauthprovws/onboarding/getAdvice", Method.GET, ByteArray::class.java, emptyMap())
    }

}
