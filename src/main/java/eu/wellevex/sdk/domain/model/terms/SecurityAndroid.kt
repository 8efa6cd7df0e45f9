/*
 * Wraps one private root-detection flag, which data-class equality still compares.
 */
package eu.wellevex.sdk.domain.model.terms

data class SecurityAndroid(private val rootDetection: Boolean)
