/*
 * Retrieves a questionnaire of the requested type for the registration flow. It extends
 * FibankSpiceRequest instead of the user-scoped base and authenticates with a client access token
 * supplied by the caller. The request goes out through exchangeOkHttp with the type as its only
 * query parameter.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireMainModel

class GetKYCQuestionnaire(
    private val clientAccessToken: String,
    private val questionType: String
) :
    FibankSpiceRequest<QuestionnaireMainModel>(QuestionnaireMainModel::class.java, RequestMetaDataImpl("REGISTRATION")) {

    init {
        // Sets the application client type in init, so it is already in place when
        // loadDataFromNetwork runs.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {

        val customHeaders = HashMap<String, String>()
        // The caller passes the bare token and the "Bearer " prefix is added here, so callers must
        // not include the prefix themselves.
        customHeaders[ACCESS_TOKEN] = "Bearer $clientAccessToken"
        addCustomHeaders(customHeaders)

        val query = LinkedHashMap<String, String>()
        // A LinkedHashMap keeps insertion order, which matters only if more parameters are added
        // later.
        query[QUESTION_TYPE] = questionType

        val url = "https://my.bank.example/EMobile/api/v1/sywsauthprovws/onboarding/getQuestionnaire"

        exchangeOkHttp(
            url,
            Method.GET,
            QuestionnaireMainModel::class.java,
            query,
            null,
            "REGISTRATION"
        )
    }

    companion object Constants {
        private const val ACCESS_TOKEN = "Authorization"
        private const val QUESTION_TYPE = "questType"
    }
}
