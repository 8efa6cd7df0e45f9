/*
 * Immutable pair of plain text and icon strings, compared by value because it is a data class.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class TextIcon(
    val text: String,
    val icon: String
)
