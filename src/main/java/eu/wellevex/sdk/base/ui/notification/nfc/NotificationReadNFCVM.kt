package eu.wellevex.sdk.base.ui.notification.nfc

import androidx.lifecycle.MutableLiveData
import eu.wellevex.sdk.base.mvvm.BaseViewModel
import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import eu.wellevex.sdk.domain.interactor.emrtd.EmrtdErrorUseCase
import eu.wellevex.sdk.domain.interactor.emrtd.EmrtdStageUseCase
import eu.wellevex.sdk.domain.model.nfc.Stage

/**
 * Follows the chip reading: each stage as it starts and finishes, and each failed attempt.
 */
internal class NotificationReadNFCVM(
    private val emrtdStageUseCase: EmrtdStageUseCase,
    private val emrtdErrorUseCase: EmrtdErrorUseCase,
    private val scheduleProvider: IScheduleProvider
) : BaseViewModel() {

    val stage = MutableLiveData<Stage>()
    val error = SingleLiveEvent<Unit>()

    fun listenReader() {
        addDisposable(
            emrtdStageUseCase.execute()
                .subscribeOn(scheduleProvider.io())
                .observeOn(scheduleProvider.ui())
                .subscribe({ stage.value = it }, {})
        )
        addDisposable(
            emrtdErrorUseCase.execute()
                .subscribeOn(scheduleProvider.io())
                .observeOn(scheduleProvider.ui())
                .subscribe({ error.value = it }, {})
        )
    }
}
