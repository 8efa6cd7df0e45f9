/*
 * Each LoadingMessage passed in is emitted unchanged to the emitter, one item per invocation.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingMessage
import io.reactivex.ObservableEmitter

internal class ShowLoadingMessageConsumer(
    private val emitter: ObservableEmitter<LoadingMessage>
): (LoadingMessage) -> Unit {

    override fun invoke(event: LoadingMessage) {
        emitter.onNext(event)
    }
}
