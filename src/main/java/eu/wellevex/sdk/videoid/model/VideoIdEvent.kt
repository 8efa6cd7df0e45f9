/*
 * Holds one event as id, name, time and ack flag, with an Any-typed data payload that readers must
 * cast.
 */
package eu.wellevex.sdk.videoid.model

data class VideoIdEvent(val id: Int, val name: String, val time: Long, val ack: Boolean, val data: Any)
