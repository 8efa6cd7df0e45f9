/*
 * Describes a failure by id, code and message, plus optional extra data of any type.
 */
package eu.wellevex.sdk.videoid.control.model.common

internal data class Error(val id: Int, val code: String, val message: String, val data: Any?)
