/*
 * Enumerates the four HTTP methods a request target can use.
 */
package com.alvador.fibank.network.layer

enum class Method {
	GET,
	POST,
	PUT,
	DELETE
}
