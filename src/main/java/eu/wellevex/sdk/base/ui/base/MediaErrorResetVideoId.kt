/*
 * Calls resetVideoId on the view model, then pops the top fragment; nothing is acknowledged here.
 */
package eu.wellevex.sdk.base.ui.base

internal class MediaErrorResetVideoId(private val activity: VideoIdServiceActivity) : () -> Unit {
    override fun invoke() {
        activity.vm().resetVideoId()
        activity.supportFragmentManager.popBackStack()
    }
}
