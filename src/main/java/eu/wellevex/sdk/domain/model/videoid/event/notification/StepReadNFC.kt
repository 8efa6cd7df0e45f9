/*
 * Immutable icon-and-text pair for one NFC reading step. Unlike StepPermission, it is not
 * Serializable.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class StepReadNFC(
    val icon: String,
    val text: String
)
