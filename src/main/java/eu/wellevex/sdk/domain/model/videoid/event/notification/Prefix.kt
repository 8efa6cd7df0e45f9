/*
 * Immutable prefix option. Because it is a data class, equality and copy cover all seven fields,
 * including selected.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class Prefix(
    val code: String,
    val countryName: String,
    val flagIcon: String,
    val length: Int,
    val minLength: Int,
    val placeHolder: String,
    val selected: Boolean
)
