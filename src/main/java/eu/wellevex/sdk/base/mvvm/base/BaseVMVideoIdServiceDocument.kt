/*
 * Exposes document-selection notifications to video ID view models: the injected use case's stream
 * is subscribed on the io scheduler, observed on the ui scheduler, and each event is posted as
 * Resource.success into a one-shot live event, while errors pass their message to
 * generalVideoIdError.
 */
package eu.wellevex.sdk.base.mvvm.base

import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationDocumentSelectionUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection
import org.koin.core.component.inject

abstract class BaseVMVideoIdServiceDocument : BaseVMVideoIdService() {

    private val showNotificationDocumentSelectionUseCase: ShowNotificationDocumentSelectionUseCase by inject()

    val documentSelection: SingleLiveEvent<Resource<NotificationDocumentSelection>> = SingleLiveEvent()

    override fun setExtraListener() {
        // Observing on the ui scheduler is needed because assigning a LiveData value must happen
        // on the main thread; the subscription goes to addDisposable.
        showNotificationDocumentSelectionUseCase.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { event -> documentSelection.value = Resource.success(event) },
                { error -> generalVideoIdError(error.message) }
            ).also { addDisposable(it) }
    }
}
