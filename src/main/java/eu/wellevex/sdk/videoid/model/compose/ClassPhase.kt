/*
 * Pairs an InternalPhase with its ParamsPhase, which may be null when a phase has none.
 */
package eu.wellevex.sdk.videoid.model.compose

data class ClassPhase(val phase: InternalPhase, val params: ParamsPhase?)
