/*
 * Lifecycle and queueing calls for a sender of ElementBase elements, implemented by
 * PrioritySendImp.
 */
package eu.wellevex.sdk.videoid.priority_send

import eu.wellevex.sdk.videoid.priority_send.model.ElementBase

interface IPrioritySend<T: ElementBase<*>> {

    fun start()
    fun stop()
    fun add(element: T)
    fun destroy()
    fun connectionLost()
    /**
     * In PrioritySendImp, false clears queued elements before sending resumes.
     */
    fun streamResume(sendPending: Boolean)
}
