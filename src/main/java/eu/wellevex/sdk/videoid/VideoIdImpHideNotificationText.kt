/*
 * Callback that VideoIdImpSubscribeText hands to sendEmptyAck; it calls rxHideNotificationText.
 */
package eu.wellevex.sdk.videoid

internal class VideoIdImpHideNotificationText(
    private val videoIdImp: VideoIdImp
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxHideNotificationText.invoke()
    }
}
