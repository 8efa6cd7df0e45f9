/*
 * Holds a device's brand, model, OS and platform strings as a value.
 */
package eu.wellevex.sdk.domain.model.terms

data class Device(
    val brand: String,
    val model: String,
    val os: String,
    val platform: String
)
