/*
 * Describes a resource request target that hands all its constructor arguments to
 * ResourceTargetType and overrides only the headers.
 */
package com.alvador.fibank.network.api.urlEncoded

import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Method

/**
 * A null uriVariables map gives null headers from this override.
 */
class ForgottenPasswordChangeTargetType(private val url: String, private val httpMethod: Method, private val uriVariables: Map<String, String>?, private val postParameters: Any?) : ResourceTargetType(url, httpMethod, uriVariables, postParameters) {
    // The URI variables are sent as request headers
    override val headers: Map<String, String>?
        get() = uriVariables
}
