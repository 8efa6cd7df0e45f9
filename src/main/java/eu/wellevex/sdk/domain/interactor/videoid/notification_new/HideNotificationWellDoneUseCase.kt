/*
 * Exposes the injected IVideoId's hideWellDone stream as an Observable<Unit> use case, returned
 * unchanged with no operators added.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class HideNotificationWellDoneUseCase(private val videoId: IVideoId) : ObservableUseCase<Unit> {
    override fun execute(): Observable<Unit> {
        return videoId.hideWellDone()
    }
}
