/*
 * Returns the NotificationPermissionEvent stream from IVideoId.showPermissionDeniedNotification
 * unchanged; it displays nothing itself and only exposes the events to subscribers.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class ShowPermissionDeniedUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<NotificationPermissionEvent> {

    override fun execute() = videoId.showPermissionDeniedNotification()
}
