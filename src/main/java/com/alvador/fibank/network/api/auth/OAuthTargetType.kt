/*
 * Describes an OAuth token request as a ResourceTargetType: a fixed URL with an empty path,
 * form-encoded body parameters, and HTTP Basic client credentials in the Authorization header. The
 * body can be replaced after construction through setBodyParameters and must be set before task is
 * read.
 */
package com.alvador.fibank.network.api.auth

import android.util.Base64
import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Encoding
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.Task
import com.alvador.fibank.util.merging
import java.util.Locale

open class OAuthTargetType(
    private val url: String,
    private val httpMethod: Method,
    private var bodyParameters: Map<String, String>?,
    private val clientId: String,
    private val clientSecret: String,
    open val screenName: String?
) : ResourceTargetType(url, httpMethod, null, null) {

    /**
     * Mutable; authorizationToken re-encodes it on each read, so changing it changes the header.
     */
    var auth = "$clientId:$clientSecret"

    /**
     * Basic credentials, Base64 of "clientId:clientSecret"; for example "a:b" gives "Basic YTpi".
     * Base64.NO_WRAP keeps the value on one line, with no newlines.
     */
    override val authorizationToken: String
        get() = "Basic " + Base64.encode(
            auth.toByteArray(),
            Base64.NO_WRAP
        ).toString(charset("UTF-8")).removeSuffix("\n")

    override val baseUrl: String
        get() = url

    override val path: String
        get() = ""

    /**
     * Merges the superclass headers with Content-Type and Authorization; if the superclass returns
     * null, the result is null too.
     */
    override val headers: Map<String, String>?
        get() {
            val languages = mutableListOf<String>()
            val currentLanguage = Locale.getDefault().language
            if (currentLanguage != "en") {
                languages.add(currentLanguage)
            }
            languages.add("en")
            return super.headers?.merging(
                mapOf(
                    "Content-Type" to "application/x-www-form-urlencoded",
                    "Authorization" to authorizationToken
                )
            )
        }

    /**
     * bodyParameters must be non-null by now, from the constructor or setBodyParameters, or
     * reading task throws NullPointerException.
     */
    override val task: Task
        get() = Task.RequestParameters(bodyParameters!!, Encoding.URL)

    fun setBodyParameters(bodyParams: Map<String, String>) {
        bodyParameters = bodyParams
    }
}
