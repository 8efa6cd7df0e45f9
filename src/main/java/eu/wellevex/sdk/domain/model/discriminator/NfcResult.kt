package eu.wellevex.sdk.domain.model.discriminator

/**
 * passed is true when the device has NFC and it is switched on.
 */
data class NfcResult(
    val passed: Boolean,
    val data: DataNfc
)
