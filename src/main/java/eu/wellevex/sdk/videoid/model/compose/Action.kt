package eu.wellevex.sdk.videoid.model.compose

/**
 * The client's answer to a phase event: go on or repeat.
 */
data class Action(val action: Actions)
