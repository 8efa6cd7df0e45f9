/*
 * Logs "feedbackClose" and routes the close through the activity's onBackPressed, so the
 * activity's own back handling decides what closes.
 */
package eu.wellevex.sdk.base.ui.base

import android.util.Log

internal class SetListener17FeedbackClose(private val activity: VideoIdServiceActivity) : () -> Unit {
    override fun invoke() {
        Log.d(VideoIdServiceActivity.TAG, "feedbackClose")
        activity.onBackPressed()
    }
}
