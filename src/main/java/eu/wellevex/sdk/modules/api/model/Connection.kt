/*
 * Header, cookie and query-string name-value maps, each of which may be absent.
 */
package eu.wellevex.sdk.modules.api.model

data class Connection(
    val headers: Map<String, String>?,
    val cookies: Map<String, String>?,
    val querystring: Map<String, String>?
)
