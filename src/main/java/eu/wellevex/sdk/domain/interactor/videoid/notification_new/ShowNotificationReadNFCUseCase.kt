/*
 * Wraps IVideoId's read-NFC notification stream as an ObservableUseCase of NotificationReadNFC,
 * passing the source Observable through with no operators added.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationReadNFC
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationReadNFCUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationReadNFC> {
    override fun execute(): Observable<NotificationReadNFC> {
        return videoId.showNotificationReadNFC()
    }
}
