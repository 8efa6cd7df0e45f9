/*
 * Wraps a single CameraTurnOn value as its sources, unlike the string list in MediaTurnOff.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.videoid.control.model.mediasource.CameraTurnOn

internal data class MediaTurnOn(val sources: CameraTurnOn)
