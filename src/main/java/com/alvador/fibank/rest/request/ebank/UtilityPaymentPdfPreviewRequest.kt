/*
 * Fetches a print preview of a utility payment. The payment id, payment type and the caller's UUID
 * go into a string map with fixed ContentType and Print values. The map is sent with GET to the
 * utility preview endpoint.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypUpPaymentDetServ
import com.alvador.fibank.data.utility.PaymentDet
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.UUID

class UtilityPaymentPdfPreviewRequest(private val paymentId: String,
                                      private val randomUUID: UUID,
                                      private val paymentType: String) :
    FibankSpiceRequestUser<PaymentDet>(PaymentDet::class.java, "UTILITY_PAY") {
    override fun loadDataFromNetwork() {
        val data = HashMap<String, String>()
        data["PaymentId"] = "PaymentId"
        data["ContentType"] = "print"
        // The UUID is sent in its standard hyphenated text form.
        data["GUID"] = randomUUID.toString()
        // This later assignment to the same key is the value the map holds when it is sent.
        data["PaymentId"] = paymentId
        data["PaymentType"] = paymentType
        data["Print"] = "Y"

        exchange(com.alvador.fibank.config.WSConfigOkHttp.WS_PAYMENT_UTILITY_PDF_FILE_PREVIEW, Method.GET, TypUpPaymentDetServ::class.java, data)
    }

}
