/*
 * Adapts an RxJava ObservableEmitter so that each Rectangle passed in is pushed to subscribers
 * through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.Rectangle

import io.reactivex.ObservableEmitter

internal class RoiEmitter(
    private val emitter: ObservableEmitter<Rectangle>
) : Function1<Rectangle, Unit> {

    override fun invoke(it: Rectangle) {
        emitter.onNext(it)
    }
}
