package eu.wellevex.sdk.domain.model.discriminator

data class Camera(
    val passed: Boolean
)
