package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingMessage
import eu.wellevex.sdk.domain.module.IRepository
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

@Generated
class LoadingMessageUseCase(
        private val repository: IRepository,
        private val videoIdService: IVideoId
) : ObservableUseCase<LoadingMessage> {

    override fun execute(): Observable<LoadingMessage> {
        return Observable.merge(
                repository.loadingMessage(),
                videoIdService.showLoadingMessage()
        )
    }

}
