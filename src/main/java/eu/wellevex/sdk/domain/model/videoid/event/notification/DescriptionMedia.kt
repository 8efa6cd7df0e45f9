/*
 * Bundles seven required strings that describe one notification's media, action and texts.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class DescriptionMedia(
    val code: String,
    val audio: String,
    val actionText: String,
    val actionCode: String,
    val title: String,
    val subtitle: String,
    val description: String
)
