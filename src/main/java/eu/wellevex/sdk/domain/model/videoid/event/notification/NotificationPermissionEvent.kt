package eu.wellevex.sdk.domain.model.videoid.event.notification

import java.io.Serializable

/**
 * Serializable, steps included: StepPermission is serializable too.
 */
data class NotificationPermissionEvent(
    val title: String,
    val subtitle: String,
    val steps: List<StepPermission>,
    val action: String,
    val actionText: String
) : Serializable
