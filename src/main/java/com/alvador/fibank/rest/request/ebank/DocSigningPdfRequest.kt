/*
 * Downloads a stored file as raw bytes by its id, using exchangeFile rather than exchange. The
 * file id is built into the URL at construction. The access token, referer path, language and file
 * name travel in one map that is rebuilt on each load.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class DocSigningPdfRequest(
        private val clientAccessToken: String,
        private val fileName: String,
        private val fileId: String,
        private val acceptLang: String
): FibankSpiceRequestUser<ByteArray>(ByteArray::class.java, "DOC_ORDER") {
    /**
     * Computed once during construction from the read-only fileId.
     */
    private val uploadPdfFileUrl = "https://mobile.bank.example/EMobile/api/v1/sywsfileuploadws/sywsfileupload/fnCmsFileStorageDownload/$fileId"

    @Throws(UnsupportedEncodingException::class)
    override fun loadDataFromNetwork() {
        val params = mutableMapOf<String, String>()
        params[ACCESS_TOKEN] = clientAccessToken
        // The literal has no percent escapes or plus signs, so decoding it as UTF-8 leaves it
        // unchanged. This call is what the UnsupportedEncodingException throws clause covers.
        params[E_BANK_REFERER] = URLDecoder.decode("/ordered-documents-f", "UTF-8")
        params["Accept-Language"] = acceptLang
        params[FILE_NAME] = fileName
        exchangeFile(uploadPdfFileUrl, Method.GET, ByteArray::class.java, params)
    }

    companion object Constants {
        private const val E_BANK_REFERER = "EBank-Referer"
        private const val FILE_NAME = "filename"
        private const val ACCESS_TOKEN = "access_token"
    }
}
