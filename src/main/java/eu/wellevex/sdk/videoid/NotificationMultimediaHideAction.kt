/*
 * Delegates each invocation to videoIdImp.rxHideNotificationMultimedia, with no arguments.
 */
package eu.wellevex.sdk.videoid

internal class NotificationMultimediaHideAction(
    private val videoIdImp: VideoIdImp
): () -> Unit {

    override fun invoke() {
        videoIdImp.rxHideNotificationMultimedia()
    }
}
