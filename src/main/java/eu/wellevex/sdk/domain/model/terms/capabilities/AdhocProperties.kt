/*
 * Holds a version, a list of media type strings and adjustable-property flags.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class AdhocProperties(
    val version: Int,
    val mediatypes: List<String>,
    val adjustableProperties: AdjustableProperties
)
