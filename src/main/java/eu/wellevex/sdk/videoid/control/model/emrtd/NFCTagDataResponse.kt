package eu.wellevex.sdk.videoid.control.model.emrtd

/**
 * The raw bytes of one elementary file, Base64-encoded.
 */
internal data class NFCTagDataResponse(
    val raw: String
)
