/*
 * Reports success or failure, with a typed result or an error, either of which may be null.
 */
package eu.wellevex.sdk.videoid.control.model.common

internal data class Response<T>(val succeeded: Boolean, val result: T?, val error: Error?)
