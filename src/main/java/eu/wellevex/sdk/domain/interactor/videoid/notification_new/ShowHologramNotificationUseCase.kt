/*
 * Adapts IVideoId's hologram notification stream to the ObservableUseCase contract and returns the
 * same Observable, so its emissions, errors and threading are those IVideoId defines.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowHologramNotificationUseCase(private val videoId: IVideoId) : ObservableUseCase<HologramNotificationMedia> {
    override fun execute(): Observable<HologramNotificationMedia> {
        return videoId.showHologramNotification()
    }
}
