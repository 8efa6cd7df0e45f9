/*
 * Exposes IVideoId's NFC settings notification stream as an ObservableUseCase of
 * NotificationNFCSettings, returning the source Observable unchanged so its emissions and errors
 * pass straight through.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationNFCSettingsUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationNFCSettings> {
    override fun execute(): Observable<NotificationNFCSettings> {
        return videoId.showNotificationNFCSettings()
    }
}
