/*
 * Connects video-identification use cases to the UI. setExtraListener subscribes to three use-case
 * streams on the io scheduler and switches to the ui scheduler, firing the matching
 * SingleLiveEvent through call() for each emission. agentConnected runs a fourth use case on
 * demand. Every error's localized message goes to generalVideoIdError, and each subscription is
 * registered with addDisposable.
 */
package eu.wellevex.sdk.ui.videoid

import eu.wellevex.sdk.base.mvvm.base.BaseVideoIDVM
import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorAgentConnectedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorWaitingAgentUseCase
import eu.wellevex.sdk.domain.interactor.videoid.WebRTCAgentConnectedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.WebRTCInitSurfaceViewUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoIDVM : BaseVideoIDVM(), KoinComponent {
    private val webRTCInitSurfaceViewUseCase: WebRTCInitSurfaceViewUseCase by inject()
    private val webRTCAgentConnectedUseCase: WebRTCAgentConnectedUseCase by inject()
    private val integratorWaitingAgentUseCase: IntegratorWaitingAgentUseCase by inject()
    private val integratorAgentConnectedUseCase: IntegratorAgentConnectedUseCase by inject()

    /**
     * Void-typed events carry no payload, so observers react only to call().
     */
    val webRTCInitSurfaceView = SingleLiveEvent<Void>()
    val waitingAgent = SingleLiveEvent<Void>()
    val agentConnected = SingleLiveEvent<Void>()

    override fun setExtraListener() {
        // Runs the base class's listener setup before these three subscriptions are added.
        super.setExtraListener()
        // The emitted value is ignored, and each emission only fires webRTCInitSurfaceView.
        webRTCInitSurfaceViewUseCase.execute().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            webRTCInitSurfaceView.call()
        }) {
            generalVideoIdError(it.localizedMessage)
        }.apply { addDisposable(this) }

        integratorWaitingAgentUseCase.execute().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            waitingAgent.call()
        }) {
            generalVideoIdError(it.localizedMessage)
        }.apply { addDisposable(this) }

        integratorAgentConnectedUseCase.execute().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            agentConnected.call()
        }) {
            generalVideoIdError(it.localizedMessage)
        }.apply { addDisposable(this) }
    }

    /**
     * This function shares its name with the agentConnected event property. Calling
     * agentConnected() runs the use case, while agentConnected.call() fires the event. Success
     * does nothing here, and only errors reach generalVideoIdError.
     */
    fun agentConnected() {
        webRTCAgentConnectedUseCase.execute().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
        }) {
            generalVideoIdError(it.localizedMessage)
        }.apply { addDisposable(this) }
    }

}
