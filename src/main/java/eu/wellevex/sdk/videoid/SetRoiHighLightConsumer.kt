/*
 * Forwards each Level value it receives to the emitter without change or filtering.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.Level
import io.reactivex.ObservableEmitter

internal class SetRoiHighLightConsumer(
    private val emitter: ObservableEmitter<Level>
): (Level) -> Unit {

    override fun invoke(level: Level) {
        emitter.onNext(level)
    }
}
