/*
 * Hands out IVideoId's stream of DescriptionMedia notifications as a use case, passing the
 * Observable through untouched so that subscribing here subscribes to that source directly.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationDescriptionUseCase(private val videoId: IVideoId) : ObservableUseCase<DescriptionMedia> {
    override fun execute(): Observable<DescriptionMedia> {
        return videoId.showNotificationDescriptionMedia()
    }
}
