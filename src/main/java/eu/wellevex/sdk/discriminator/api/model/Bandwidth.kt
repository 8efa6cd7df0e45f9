/*
 * Holds the size and text payload returned by the download speed test.
 */
package eu.wellevex.sdk.discriminator.api.model

data class Bandwidth(

    val size: Int,

    val payload: String

)
