/*
 * Holds a list of source strings; data class equality compares the lists element by element.
 */
package eu.wellevex.sdk.videoid.model

internal data class MediaTurnOff(val sources: List<String>)
