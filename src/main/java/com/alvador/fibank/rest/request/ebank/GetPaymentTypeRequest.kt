/*
 * Looks up the payment types that apply to one IBAN through a GET request tagged PAYMENT, and
 * returns them as an array of PaymentTypeResponseModel.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel

class GetPaymentTypeRequest(

    var iban: String
) : FibankSpiceRequestUser<Array<PaymentTypeResponseModel>>(
    Array<PaymentTypeResponseModel>::class.java,
    "PAYMENT"
) {

    override fun loadDataFromNetwork() {
        // The IBAN is the only parameter and is sent under the key Iban.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywspayment/sywspayment/getPaymentType",
            Method.GET,
            Array<PaymentTypeResponseModel>::class.java,
            mapOf("Iban" to iban)
        )
    }


}
