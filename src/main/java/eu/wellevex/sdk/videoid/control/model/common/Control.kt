/*
 * Carries a message id, time and optional data, named "Message.Ack" unless the caller passes
 * another name.
 */
package eu.wellevex.sdk.videoid.control.model.common

internal data class Control(val id: Int, val time: Long, val data: Data?, val name: String = "Message.Ack")
