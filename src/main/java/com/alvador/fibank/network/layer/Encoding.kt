/*
 * Lists the encodings for request parameters: URL form or JSON.
 */
package com.alvador.fibank.network.layer

enum class Encoding {
	URL,
	JSON
}
