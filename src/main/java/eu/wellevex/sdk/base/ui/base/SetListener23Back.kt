/*
 * Delegates straight to the activity's onBackPressed, with no logging or acknowledgement.
 */
package eu.wellevex.sdk.base.ui.base

internal class SetListener23Back(private val activity: VideoIdServiceActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
