/*
 * Callback receiving either a typed response or a RequestError, with its Call.
 */
package com.alvador.fibank.network.layer

import okhttp3.Call

interface HttpCallback<T> {

	fun onSuccess(call: Call, response: T)

	fun onFailure(call: Call, error: RequestError)
}
