/*
 * Downloads a generated advice document for fileId as raw bytes, using a GET to a URL that embeds
 * the id. The access token, a fixed referer path, the language and the file name go to
 * exchangeFilePdf together in one map.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import java.net.URLDecoder

class PaymentPdfRequest(private val clientAccessToken: String, private val fileName: String ,private val fileId: String,private val acceptLang: String) :
        FibankSpiceRequestUser<ByteArray>(ByteArray::class.java, "DOC_ORDER") {
    /**
     * Built once, when the object is made, with fileId inserted as is.
     */
    private val pdfUrl = "https://ebank.example/EMobile/api/v1/sywsadvicews/sywsadvice/generate/advice/$fileId"
    override fun loadDataFromNetwork() {
        // Decoding a literal that holds no percent escapes returns it unchanged. Later plus calls
        // would win on a duplicate key, but all four keys differ.
        exchangeFilePdf(pdfUrl, Method.GET, ByteArray::class.java, mapOf<String, String>()
                .plus(mapOf(ACCESS_TOKEN to clientAccessToken))
                .plus(mapOf(E_BANK_REFERER to URLDecoder.decode("/ordered-documents-f", "UTF-8")))
                .plus(mapOf("Accept-Language" to acceptLang))
                .plus(mapOf(FILE_NAME to fileName)))
    }

    companion object Constants {
        const val ACCESS_TOKEN = "access_token"
        const val E_BANK_REFERER = "EBank-Referer"
        private const val FILE_NAME = "filename"
    }
}
