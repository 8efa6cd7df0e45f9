/*
 * Posts a SaveSignupRequestModel as the request body and maps the reply to MessageStatusImpl.
 * Unlike the other Application-client requests here, it adds no bearer Authorization header of its
 * own.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class OnBoardingSaveSignup (val requestModel: SaveSignupRequestModel) :
    FibankSpiceRequest<MessageStatusImpl>(MessageStatusImpl::class.java, RequestMetaDataImpl("SIGNUP_PROSPECT")) {

    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        exchange("https://ebank.example/oauth2-server/api/v1/eid/saveSignup", Method.POST, MessageStatusImpl::class.java,  requestModel)
    }
}
