/*
 * Runs the WebRTC surface-setup use case on the io scheduler and delivers its result on the ui
 * scheduler. Success fires the one-shot webRTCInitSurfaceView event, and a failure's message goes
 * to generalVideoIdError.
 */
package eu.wellevex.sdk.ui.smileid

import eu.wellevex.sdk.base.mvvm.base.BaseSmileIDVM
import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.interactor.videoid.WebRTCInitSurfaceViewUseCase
import org.koin.core.component.inject

internal class SmileIDVM: BaseSmileIDVM() {
    private val webRTCInitSurfaceViewUseCase: WebRTCInitSurfaceViewUseCase by inject()

    val webRTCInitSurfaceView = SingleLiveEvent<Resource<Void>>()

    override fun setExtraListener() {
        val webRTCInitSurfaceViewDisposable = webRTCInitSurfaceViewUseCase.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { webRTCInitSurfaceView.call() },
                { generalVideoIdError(it.localizedMessage) }
            )
        // Registering the subscription lets the base view model dispose of it along with its other
        // subscriptions.
        addDisposable(webRTCInitSurfaceViewDisposable)
    }
}
