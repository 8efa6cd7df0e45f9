/*
 * Requests the preview of one payment by its reference number with a GET call and parses the reply
 * into PaymentPreviewModel; the screen name from the constructor is handed on to the user-request
 * base class.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.pmt.PaymentPreviewModel

import java.util.HashMap

open class GetPaymentObjectPreview(
    var refNo: String,
    var screenName: String
) : FibankSpiceRequestUser<PaymentPreviewModel>(PaymentPreviewModel::class.java, screenName) {

    companion object {
        private const val REF_NO = "RefNo"
    }

    override fun loadDataFromNetwork() {
        // The reference number is the only parameter and goes out under the key RefNo.
        val map: MutableMap<String, String> = HashMap()
        map[REF_NO] = refNo

        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywspayment/sywspayment/getPaymentObjectPreview",
            Method.GET,
            PaymentPreviewModel::class.java,
            map
        )
    }
}
