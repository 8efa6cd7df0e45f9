/*
 * Groups a private security-enabled flag with the Android-specific SecurityAndroid settings.
 */
package eu.wellevex.sdk.domain.model.terms

data class SecurityTerms(
    private val securityEnabled: Boolean,
    private val android: SecurityAndroid
)
