/*
 * Groups optional bandwidth and microphone values with a required camera value.
 */
package eu.wellevex.sdk.domain.model.discriminator

data class Result(
    val bandwidth: Bandwidth? = null,
    val camera: Camera,
    val microphone: Microphone? = null
)
