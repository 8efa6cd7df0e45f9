/*
 * Holds a flash mode string and an optional blinking setting, which is null when absent.
 */
package eu.wellevex.sdk.videoid.control.model

import eu.wellevex.sdk.videoid.model.compose.Blinking

internal data class Flash(val mode: String, val blinking: Blinking?)
