/*
 * Loads mobile news with a GET under the Application OAuth2 client type, parsing the reply as
 * NewsItemServ elements while declaring NewsItem elements as its result.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.query.NewsItem
import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.data.server.query.NewsItemServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class NewsRequest : FibankSpiceRequest<Array<NewsItem>>(Array<NewsItem>::class.java, RequestMetaDataImpl("MOB_NEWS")) {
    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        // Passes null for both map arguments and repeats "MOB_NEWS", the same value given to
        // RequestMetaDataImpl.
        exchangeOkHttp(
                NEWS_URL,
                Method.GET,
                Array<NewsItemServ>::class.java,
                null,
                null,
                "MOB_NEWS"
        )
    }

    companion object {
        private const val NEWS_URL = "https://online.example/EMobile/api/v1/sywsquery/sywsquery/getMobileNews"
    }
}
