/*
 * Wraps the sending of an AckNotificationDocument through IVideoId in a lazy Completable, so
 * nothing is sent until subscription and each new subscriber sends again.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotificationDocument
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Completable

class SendNotificationDocumentAckUseCase(private val videoId: IVideoId) : CompletableUseCaseWithParameter<AckNotificationDocument> {
    override fun execute(parameter: AckNotificationDocument): Completable {
        return Completable.create {
            videoId.sendAckNotificationDocument(parameter)
            // Completes right after the call returns without waiting for any reply; an exception
            // thrown by the call reaches the subscriber as onError.
            it.onComplete()
        }
    }
}
