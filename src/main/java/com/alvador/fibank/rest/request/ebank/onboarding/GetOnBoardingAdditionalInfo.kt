/*
 * Loads additional onboarding information with a GET and maps the response to
 * OnBoardingAdditionalInfoResponse, authorizing with the bearer token passed in at construction.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection.OnBoardingAdditionalInfoResponse

class GetOnBoardingAdditionalInfo (private val clientAccessToken: String) :
        FibankSpiceRequest<OnBoardingAdditionalInfoResponse>(OnBoardingAdditionalInfoResponse::class.java, RequestMetaDataImpl("SIGNUP_PROSPECT")){

    init {
        // This is set at construction, so the Application client type applies before
        // loadDataFromNetwork runs; every request in this package built with the SIGNUP_PROSPECT
        // metadata sets it the same way.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        val customHeaders = HashMap<String, String>()
        customHeaders["Authorization"] = "Bearer $clientAccessToken"
        addCustomHeaders(customHeaders)

        exchange("https://ebank.example/EMobile/api/v1/sywsauthprovws/onboarding/getAddInfo", Method.GET,
                OnBoardingAdditionalInfoResponse::class.java)
    }

}
