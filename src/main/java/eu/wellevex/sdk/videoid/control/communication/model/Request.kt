/*
 * Pairs a request id with its time, so that acknowledgement data can refer back to it.
 */
package eu.wellevex.sdk.videoid.control.communication.model

internal data class Request(val id: Int, val time: Long)
