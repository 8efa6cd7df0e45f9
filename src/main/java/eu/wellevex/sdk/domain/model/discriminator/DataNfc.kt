package eu.wellevex.sdk.domain.model.discriminator

data class DataNfc(
    val hasNfc: Boolean,
    val isEnabled: Boolean
)
