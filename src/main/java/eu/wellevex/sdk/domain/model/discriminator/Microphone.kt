package eu.wellevex.sdk.domain.model.discriminator

data class Microphone(
    val passed: Boolean
)
