/*
 * Wraps a single non-null offer String in a value-compared data class.
 */
package eu.wellevex.sdk.videoid.model.compose

data class Offer(val offer: String)
