/*
 * Callback that VideoIdImpSubscribeDescriptionMedia hands to sendEmptyAck; it calls
 * rxHideNotificationMultimedia.
 */
package eu.wellevex.sdk.videoid

internal class VideoIdImpHideMultimediaAfterDescription(
    private val videoIdImp: VideoIdImp
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxHideNotificationMultimedia.invoke()
    }
}
