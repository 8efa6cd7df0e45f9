/*
 * Pairs the icao flag with an IcaoProperties value, and both are required at construction.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class Standards(
    val icao: Boolean,
    val icaoProperties: IcaoProperties
)
