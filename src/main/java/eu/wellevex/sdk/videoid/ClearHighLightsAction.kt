/*
 * Each invocation emits a bare Unit signal to the emitter's subscribers.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.ObservableEmitter

internal class ClearHighLightsAction(
    private val emitter: ObservableEmitter<Unit>
): () -> Unit {
    override fun invoke() = emitter.onNext(Unit)
}
