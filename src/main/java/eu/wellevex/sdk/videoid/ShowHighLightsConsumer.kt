/*
 * Emits each received list of highlights as one item, so an empty list still reaches subscribers.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.HighLight
import io.reactivex.ObservableEmitter

internal class ShowHighLightsConsumer(
    private val emitter: ObservableEmitter<List<HighLight>>
): (List<HighLight>) -> Unit {

    override fun invoke(highLights: List<HighLight>) {
        emitter.onNext(highLights)
    }
}
