/*
 * Bundles SDK, device and user details, and ClientTerms holds one of these.
 */
package eu.wellevex.sdk.domain.model.terms

data class UserEnvironment(
    val sdk: Sdk,
    val device: Device,
    val user: User
)
