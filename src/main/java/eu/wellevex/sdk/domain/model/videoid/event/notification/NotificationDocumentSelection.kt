/*
 * Holds the texts, action, and the country and document options for a document selection
 * notification.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationDocumentSelection(
    val title: String,
    val description: String,
    val textButton: String,
    val action: String,
    val countrySelector: String,
    val documentSelector: String,
    val countries: List<Item>,
    val documents: List<DocumentItem>
)
