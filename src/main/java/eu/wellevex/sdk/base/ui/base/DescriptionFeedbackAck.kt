/*
 * Click callback that sends its string argument to the view model as an acknowledgement, logging
 * "feedback" first, and then closes the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import android.util.Log

import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification

internal class DescriptionFeedbackAck(private val activity: VideoIdServiceActivity) :
    (String) -> Unit {
    override fun invoke(videoId: String) {
        Log.d(VideoIdServiceActivity.TAG, "feedback")
        activity.vm().sendNotificationAck(AckNotification(videoId))
        // Pops only the single top back stack entry.
        activity.supportFragmentManager.popBackStack()
    }
}
