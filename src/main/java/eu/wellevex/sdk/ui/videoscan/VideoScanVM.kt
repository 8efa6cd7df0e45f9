/*
 * Runs the surface-view init use case off the main thread and reports its outcome: success fires a
 * one-shot event for the screen, while failure goes to the general video-id error handler with the
 * error's message.
 */
package eu.wellevex.sdk.ui.videoscan

import eu.wellevex.sdk.base.mvvm.base.BaseVideoScanVM
import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.interactor.videoid.WebRTCInitSurfaceViewUseCase

import org.koin.core.component.inject

class VideoScanVM : BaseVideoScanVM() {

    private val webRTCInitSurfaceViewUseCase: WebRTCInitSurfaceViewUseCase by inject()

    val webRTCInitSurfaceView = SingleLiveEvent<Resource<Void>>()

    override fun setExtraListener() {
        super.setExtraListener()

        addDisposable(webRTCInitSurfaceViewUseCase.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Success carries no value, so call() only signals observers.
                webRTCInitSurfaceView.call()
            }, {
                generalVideoIdError(it.localizedMessage)
            }))
    }
}
