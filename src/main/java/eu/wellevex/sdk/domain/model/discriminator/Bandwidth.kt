package eu.wellevex.sdk.domain.model.discriminator

/**
 * The bandwidth test's verdict and the speeds it measured.
 */
data class Bandwidth(
    val passed: Boolean,
    val data: DataBandwidth
)
