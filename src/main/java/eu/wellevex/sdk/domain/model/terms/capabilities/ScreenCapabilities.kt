/*
 * Holds one highlights flag, which has no default and must be set at construction.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class ScreenCapabilities(
    val highlights: Boolean
)
