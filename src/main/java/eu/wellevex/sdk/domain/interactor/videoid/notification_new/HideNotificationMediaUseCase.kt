/*
 * Exposes the injected IVideoId's hideMedia stream as an Observable<Any> use case, returned
 * unchanged with no operators added.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class HideNotificationMediaUseCase(private val videoId: IVideoId) : ObservableUseCase<Any> {
    override fun execute(): Observable<Any> {
        return videoId.hideMedia()
    }
}
