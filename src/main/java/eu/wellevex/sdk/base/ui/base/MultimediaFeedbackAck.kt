/*
 * Click callback that logs "feedback", sends its string argument to the view model inside an
 * AckNotification, then pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import android.util.Log

import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification

internal class MultimediaFeedbackAck(private val activity: VideoIdServiceActivity) :
    (String) -> Unit {
    override fun invoke(videoId: String) {
        Log.d(VideoIdServiceActivity.TAG, "feedback")
        activity.vm().sendNotificationAck(AckNotification(videoId))
        // Removes one back stack entry, so the screen below comes back into view.
        activity.supportFragmentManager.popBackStack()
    }
}
