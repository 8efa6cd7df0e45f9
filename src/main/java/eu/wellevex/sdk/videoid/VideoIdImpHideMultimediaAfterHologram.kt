/*
 * Callback that VideoIdImpSubscribeHologramMedia hands to sendEmptyAck; it calls the same
 * rxHideNotificationMultimedia.
 */
package eu.wellevex.sdk.videoid

internal class VideoIdImpHideMultimediaAfterHologram(
    private val videoIdImp: VideoIdImp
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxHideNotificationMultimedia.invoke()
    }
}
