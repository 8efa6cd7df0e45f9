/*
 * Loads the office list with a GET under the Application OAuth2 client type, with no parameters,
 * and parses the reply as an array of CityServ, the same type declared as the result.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class OfficeFullInfoRequest : FibankSpiceRequest<Array<CityServ>>(
    Array<CityServ>::class.java,
    RequestMetaDataImpl("OFS_QUERY")
) {
    init {
        // Runs as part of construction, so the client type is set before any load.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        exchange(
            OFFICES_FULL_INFO_URL,
            Method.GET,
            Array<CityServ>::class.java
        )
    }

    companion object {
        private const val OFFICES_FULL_INFO_URL = "https://online.example/EMobile/api/v1/sywsquery/sywsquery/getOffices"
    }
}
