/*
 * Wraps an ObservableEmitter so each call emits the show flag as a new item; the stream stays open
 * afterwards.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.ObservableEmitter

internal class VideoIdImpSurfaceBlackEmitter(
    private val emitter: ObservableEmitter<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        emitter.onNext(show)
    }
}
