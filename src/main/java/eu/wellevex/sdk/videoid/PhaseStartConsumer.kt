/*
 * Pushes each received Phase straight to the emitter, adapting a callback into a stream of phases.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.Phase
import io.reactivex.ObservableEmitter

internal class PhaseStartConsumer(
    private val emitter: ObservableEmitter<Phase>
): (Phase) -> Unit {

    override fun invoke(phase: Phase) {
        emitter.onNext(phase)
    }
}
