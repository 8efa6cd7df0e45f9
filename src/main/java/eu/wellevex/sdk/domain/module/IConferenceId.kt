package eu.wellevex.sdk.domain.module

import io.reactivex.Completable

/**
 * Interface to process the conference events
 */
interface IConferenceId {
    /**
     * Function to wait for the agent to connect.
     * Call function to know when agent is connected
     * @return Completable that complete when the agent is connected
     */
    fun waitingAgent(): Completable

    /**
     * Function to know when the agent is connected
     * @return Completable that complete when the agent is connected
     */
    fun agentConnected(): Completable
}
