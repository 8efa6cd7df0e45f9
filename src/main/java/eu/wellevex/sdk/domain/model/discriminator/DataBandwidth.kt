package eu.wellevex.sdk.domain.model.discriminator

/**
 * Download and upload speeds measured by the bandwidth test.
 */
data class DataBandwidth(
    val download: Float,
    val upload: Float
)
