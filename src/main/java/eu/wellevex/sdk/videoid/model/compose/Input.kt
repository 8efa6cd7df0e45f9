/*
 * Describes an expected input by its String type and Int length, neither range-checked.
 */
package eu.wellevex.sdk.videoid.model.compose

data class Input(val type: String, val length: Int)
