/*
 * Flat description of one document, holding its country, identifiers, kind, type and a scan width.
 */
package eu.wellevex.sdk.modules.api.model

data class DocumentInfo(
    val country: String,
    val countryName: String,
    val icao: String,
    val id: Int,
    val kind: String,
    val name: String,
    val scanWidth: Int,
    val type: String
)
