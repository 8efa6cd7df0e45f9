/*
 * Relays each Phase it is given, unchanged, to the emitter's subscribers as it arrives.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.Phase
import io.reactivex.ObservableEmitter

internal class PhaseCompletedConsumer(
    private val emitter: ObservableEmitter<Phase>
): (Phase) -> Unit {

    override fun invoke(phase: Phase) {
        emitter.onNext(phase)
    }
}
