/*
 * Wraps the sending of an AckNotification through IVideoId in a lazy Completable, which sends once
 * for each subscription.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Completable

class SendNotificationAckUseCase(private val videoId: IVideoId) : CompletableUseCaseWithParameter<AckNotification> {
    override fun execute(parameter: AckNotification): Completable {
        return Completable.create {
            videoId.sendAckNotification(parameter)
            // Completes as soon as the send call returns; if that call throws, Completable.create
            // sends the exception to onError instead.
            it.onComplete()
        }
    }
}
