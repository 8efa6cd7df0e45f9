/*
 * Holds an optional template string for a phase's parameters.
 */
package eu.wellevex.sdk.videoid.model.compose

data class ParamsPhase(
    val template: String?,
)
