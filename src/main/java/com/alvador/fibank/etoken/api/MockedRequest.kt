/*
 * A request whose network step does nothing, for subclasses to extend.
 */
package com.alvador.fibank.etoken.api

import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

open class MockedRequest(screenName: String) : FibankSpiceRequestUserPost(screenName) {

    override fun loadDataFromNetwork() {
    }
}
