/*
 * Ignores its string argument; it only calls resetVideoId on the view model and pops the top
 * fragment.
 */
package eu.wellevex.sdk.base.ui.base

internal class PermissionDeniedResetVideoId(private val activity: VideoIdServiceActivity) :
    (String) -> Unit {
    override fun invoke(videoId: String) {
        activity.vm().resetVideoId()
        activity.supportFragmentManager.popBackStack()
    }
}
