/*
 * Pairs a request with the response produced for it, whose result may be of any type.
 */
package eu.wellevex.sdk.videoid.control.model.common

import eu.wellevex.sdk.videoid.control.communication.model.Request

internal data class Data(val request: Request, val response: Response<*>)
