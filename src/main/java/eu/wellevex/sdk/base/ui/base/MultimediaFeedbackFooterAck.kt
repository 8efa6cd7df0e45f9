/*
 * Click callback for a footer action: it logs "feedbackFooter", acknowledges its string argument
 * through the view model, then pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import android.util.Log

import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification

internal class MultimediaFeedbackFooterAck(private val activity: VideoIdServiceActivity) :
    (String) -> Unit {
    override fun invoke(videoId: String) {
        // This tag is what separates footer clicks from the plain "feedback" acks in the log.
        Log.d(VideoIdServiceActivity.TAG, "feedbackFooter")
        activity.vm().sendNotificationAck(AckNotification(videoId))
        activity.supportFragmentManager.popBackStack()
    }
}
