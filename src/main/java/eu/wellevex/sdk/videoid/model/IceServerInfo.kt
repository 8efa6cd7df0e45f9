/*
 * Public ICE server entry with a required url and a nullable username and password.
 */
package eu.wellevex.sdk.videoid.model

data class IceServerInfo(
    val url: String,
    val username: String?,
    val password: String?
)
