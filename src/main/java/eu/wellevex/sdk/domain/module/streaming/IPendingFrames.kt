package eu.wellevex.sdk.domain.module.streaming

import io.reactivex.Observable

/**
 * Interface to ask the SDK how mamy frames are pending to send
 */
interface IPendingFrames {
    /**
     * Returns the percentage of frames pendings to send.
     * 0 means no pending frames to send.
     * This can be used to show to the user and inform his/her
     * that the processing is still happening.
     */
    fun percentage(): Observable<Int>
}
