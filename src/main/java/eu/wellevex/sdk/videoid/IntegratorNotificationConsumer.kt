/*
 * Forwards each EIDEvent it receives unchanged to the emitter, turning a callback into an
 * Observable stream.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.EIDEvent
import io.reactivex.ObservableEmitter

internal class IntegratorNotificationConsumer(
    private val emitter: ObservableEmitter<EIDEvent>
): (EIDEvent) -> Unit {

    override fun invoke(event: EIDEvent) {
        emitter.onNext(event)
    }
}
