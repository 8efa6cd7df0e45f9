/*
 * Forwards every HologramNotificationMedia it receives straight to the emitter, letting
 * callback-style code feed an Observable that subscribers observe.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import io.reactivex.ObservableEmitter

internal class ShowHologramNotificationConsumer(
    private val emitter: ObservableEmitter<HologramNotificationMedia>
): (HologramNotificationMedia) -> Unit {

    override fun invoke(hologramNotificationMedia: HologramNotificationMedia) {
         emitter.onNext(hologramNotificationMedia)
    }
}
