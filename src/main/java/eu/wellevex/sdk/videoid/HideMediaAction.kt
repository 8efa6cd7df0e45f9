/*
 * Each invocation emits a new Any object, which carries no content, to subscribers as a signal.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.ObservableEmitter

internal class HideMediaAction(
    private val emitter: ObservableEmitter<Any>
): () -> Unit {

    override fun invoke() {
        emitter.onNext(Any())
    }
}
