/*
 * Emits Unit on every invocation, so subscribers react to the call itself and not to a value.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.ObservableEmitter

internal class HideWellDoneAction(
    private val emitter: ObservableEmitter<Unit>
): () -> Unit {

    override fun invoke() {
        emitter.onNext(Unit)
    }
}
