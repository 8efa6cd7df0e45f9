/*
 * Holds a feedback title with two options that default to empty, and implements
 * java.io.Serializable.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

import java.io.Serializable

data class NotificationFeedbackMedia(
    val feedbackTitle: String,
    val feedbackOption0: String = "",
    val feedbackOption1: String = ""
) : Serializable
