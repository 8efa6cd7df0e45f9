/*
 * Callback that VideoIdImpSubscribeWellDone hands to sendEmptyAck; it calls
 * rxHideNotificationWellDone.
 */
package eu.wellevex.sdk.videoid

internal class VideoIdImpHideNotificationWellDone(
    private val videoIdImp: VideoIdImp
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxHideNotificationWellDone.invoke()
    }
}
