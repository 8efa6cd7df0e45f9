/*
 * Turns IVideoId's document selection stream into an ObservableUseCase of
 * NotificationDocumentSelection, returning the source Observable untouched, so callers get exactly
 * its emissions, completion and errors.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationDocumentSelectionUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationDocumentSelection> {
    override fun execute(): Observable<NotificationDocumentSelection> {
        return videoId.showDocumentSelection()
    }
}
