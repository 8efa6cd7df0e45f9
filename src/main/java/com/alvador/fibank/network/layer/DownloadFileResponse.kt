/*
 * Response for file downloads that always reports itself successful.
 */
package com.alvador.fibank.network.layer

class DownloadFileResponse : Response {

	override val isSuccessful: Boolean = true
}
