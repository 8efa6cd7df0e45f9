/*
 * Wraps a SingleEmitter so a VideoIdFailed event arrives as the Single's success value, not
 * through onError.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed

import io.reactivex.SingleEmitter

internal class VideoIdImpFailedEmitter(
    private val emitter: SingleEmitter<VideoIdFailed>
) : Function1<VideoIdFailed, Unit> {

    override fun invoke(error: VideoIdFailed) {
        emitter.onSuccess(error)
    }
}
