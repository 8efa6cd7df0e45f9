/*
 * Describes a form-style request whose URI variables travel as URL-encoded request parameters,
 * passing null post parameters to the base target.
 */
package com.alvador.fibank.network.api.urlEncoded

import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Encoding
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.Task
import com.alvador.fibank.util.merging

open class UrlEncodedTargetType(
	private val url: String,
	private val httpMethod: Method,
	private val uriVariables: Map<String, Any>?
) : ResourceTargetType(url, httpMethod, uriVariables, null) {

	override val task: Task
		get() = Task.RequestParameters(uriVariables!!, Encoding.URL)

	override val headers: Map<String, String>?
		get() = super.headers?.merging(mapOf("Content-Type" to "application/x-www-form-urlencoded"))
}
