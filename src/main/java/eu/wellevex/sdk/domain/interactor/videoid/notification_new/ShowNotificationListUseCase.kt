/*
 * Exposes IVideoId's showList stream as an ObservableUseCase of NotificationList, returning the
 * source Observable as is without mapping, filtering or scheduling.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationListUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationList> {
    override fun execute(): Observable<NotificationList> {
        return videoId.showList()
    }
}
