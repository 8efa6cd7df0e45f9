/*
 * A plain class rather than a data class, so equality compares references, not fields.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

class DocumentItem(
    val id: Int,
    val name: String,
    val key: String,
    val icon: String
)
