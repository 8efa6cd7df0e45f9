/*
 * Asks the onboarding server to validate a prospect by POSTing the given egn, wrapped in a
 * ProspectRequestModel, and expects an array of SytyPlListServ back. The init block fixes the
 * OAuth2 client type before any network load runs.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

/**
 * Validate user prospect
 */
class OnBoardingValidateProspect(private var egn: String) :
    FibankSpiceRequest<Array<SytyPlListServ>>(
        Array<SytyPlListServ>::class.java,
        RequestMetaDataImpl("REGISTRATION")
    ) {

    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        // prospectType keeps its default in this body.
        val model = ProspectRequestModel(egn)

        exchange(
            "https://my.bank.example/oauth2-server/api/v1/eid/validateProspect",
            Method.POST,
            Array<SytyPlListServ>::class.java,
            model
        )
    }
}
