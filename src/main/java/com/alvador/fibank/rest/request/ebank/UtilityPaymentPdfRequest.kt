/*
 * Downloads a utility payment PDF as raw bytes. The URL is the PDF base address with the UUID
 * appended, and the access token, referer path, language and a print flag are sent as headers
 * through exchangeFilePdf.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.UUID

class UtilityPaymentPdfRequest(private val accessToken: String,
                               private val acceptLang: String,
                               private val randomUUID: UUID) : FibankSpiceRequestUser<ByteArray>(ByteArray::class.java, "UTILITY_PAY") {

    @Throws(UnsupportedEncodingException::class)
    override fun loadDataFromNetwork() {

        // The UUID text is joined without a separator, so any slash it needs must already end the
        // base constant.
        val url = com.alvador.fibank.config.WSConfigOkHttp.WS_PAYMENT_UTILITY_PDF_FILE + randomUUID
        val headers = HashMap<String, String>()
        headers["access_token"] = accessToken
        // The path has no percent escapes or plus signs, so decoding returns it unchanged; this
        // call is where the declared UnsupportedEncodingException comes from.
        headers["EBank-Referer"] = URLDecoder.decode("/utility/payment-history", "UTF-8")
        headers["Accept-Language"] = acceptLang
        headers["print"] = "true"

        exchangeFilePdf(url, Method.GET, ByteArray::class.java, headers)
    }
}
