/*
 * Records a connection count and failure details for a timeout; the standard defaults to "icao".
 */
package eu.wellevex.sdk.videoid.control.model.emrtd

internal data class NFCTimeoutFailure(
    val connections: Int,
    val data: NFCTimeoutFailureData,
    val standard: String = "icao"
)
