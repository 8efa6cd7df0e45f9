package eu.wellevex.sdk.domain.model.videoid.event.notification

/**
 * The number field is held as text, so it is shown as given.
 */
data class StepPermission(
    val number: String,
    val text: String
)
