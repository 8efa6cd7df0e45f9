/*
 * Holds two Long durations, on and off, with no range or unit enforced.
 */
package eu.wellevex.sdk.videoid.model.compose

data class Blinking(val on: Long, val off: Long)
