/*
 * Wraps one Android root-check result under androidSecurityResults.
 */
package eu.wellevex.sdk.videoid.model.compose

data class RootCheckResult(
    val androidSecurityResults: AndroidRootCheckResult
)
