/*
 * Resolves a Single with the videoId of the completion it receives; a Single delivers only one
 * value, so later calls are dropped.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.videoid.model.VideoIdCompleted
import io.reactivex.SingleEmitter

internal class CompletedVideoIdConsumer(
    private val emitter: SingleEmitter<String>
): (VideoIdCompleted) -> Unit {

    override fun invoke(videoIdCompleted: VideoIdCompleted) {
        emitter.onSuccess(videoIdCompleted.videoId)
    }
}
