/*
 * Describes an SDK by platform, name and version, compared by value.
 */
package eu.wellevex.sdk.domain.model.terms

data class Sdk(
    val platform: String,
    val name: String,
    val version: String
)
