package eu.wellevex.sdk.domain.module.videoid

import io.reactivex.Completable

/**
 * Events of the parallel WebRTC session
 */
interface IVideoIdWebRTC {

    /**
     * Event trigger when connect with agent  in parallelWebRTC
     * @return Completable
     */
    fun webRTCAgentConnected(): Completable

    /**
     * Event trigger to init  in parallelWebRTC
     */
    fun webRTCInitSurfaceView(): Completable
}
