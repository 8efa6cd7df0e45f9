/*
 * Fetches the list of offices, parsed as an array of City, through a GET request that uses the
 * application OAuth2 client type and can carry a bearer token supplied by the caller.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class GetOffices(
    private val clientAccessToken: String? = null
) : FibankSpiceRequest<Array<City>>(Array<City>::class.java, RequestMetaDataImpl("OFS_QUERY")) {

    /**
     * Runs for every instance, so this request always uses the application client type instead of
     * a user client.
     */
    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        val map: Map<String, String> =
            mapOf(Pair("Authorization", "Bearer $clientAccessToken"))
        // The header map is always built, but it is only added when a token was given, so a null
        // token sends no Authorization header at all.
        if (clientAccessToken != null) {
            addCustomHeaders(map)
        }
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsquery/sywsquery/getOffices",
            Method.GET,
            Array<City>::class.java
        )
    }
}
