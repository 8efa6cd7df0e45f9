/*
 * Each invocation emits Unit to subscribers, a signal that carries no data.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.ObservableEmitter

internal class HideTextAction(
    private val emitter: ObservableEmitter<Unit>
): () -> Unit {

    override fun invoke() {
        emitter.onNext(Unit)
    }
}
