/*
 * Sends an OnBoardingUtils.OnBoardingUser as a POST body to the updateSignup endpoint, authorized
 * by the client access token given at construction, and maps the reply to MessageStatusImpl.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils

class OnBoardingUpdateSignup (private val clientAccessToken: String, val requestModel: OnBoardingUtils.OnBoardingUser) :
        FibankSpiceRequest<MessageStatusImpl>(MessageStatusImpl::class.java, RequestMetaDataImpl("SIGNUP_PROSPECT")) {

    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        // clientAccessToken is a private val fixed at construction, so sending a different token
        // needs a new request object.
        val customHeaders = HashMap<String, String>()
        customHeaders["Authorization"] = "Bearer $clientAccessToken"

        addCustomHeaders(customHeaders)

        exchange("https://ebank.example/EMobile/api/v1/sywsauthprovws/onboarding/updateSignup", Method.POST, MessageStatusImpl ::class.java,  requestModel)
    }
}
