/*
 * Carries one Int attempt value; no range is enforced on it.
 */
package eu.wellevex.sdk.videoid.model

data class ServerTerms(
    val attempt: Int
)
