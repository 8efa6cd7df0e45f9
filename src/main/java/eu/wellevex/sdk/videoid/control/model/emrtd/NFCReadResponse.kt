/*
 * Pairs the collected tag data with a standard label, which defaults to "icao".
 */
package eu.wellevex.sdk.videoid.control.model.emrtd

internal data class NFCReadResponse(
    val standard: String = "icao",
    val data: NFCDataResponse
)
