/*
 * Runs VideoIdImp's rxHideNotificationMultimedia callback each time this is invoked.
 */
package eu.wellevex.sdk.videoid

internal class HideMultimediaNotificationAction(private val videoIdImp: VideoIdImp) : () -> Unit {
    override fun invoke() {
        videoIdImp.rxHideNotificationMultimedia.invoke()
    }
}
