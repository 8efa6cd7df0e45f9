/*
 * Asks the server for the charges on an upload payment. On each load, UploadPaymentData is
 * converted by SaveFactory.create, wrapped in ChargesRequestModel and POSTed, and the reply is
 * mapped to ChargePickupWrp.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.save.SaveFactory
import com.alvador.fibank.data.server.charges.ChargePickupWrp
import com.alvador.fibank.data.server.charges.ChargesRequestModel
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

/**
 * Request to get charges for a document.
 */
class TypUploadPaymentRequest(private val data: UploadPaymentData) : FibankSpiceRequestUser<ChargePickupWrp>(ChargePickupWrp::class.java, "PAYMENT_DOC_CHARGES") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        val reqData = ChargesRequestModel(SaveFactory.create(data))

        // The URL ends in the procedure name that the server runs for the charge calculation.
        exchange("https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_PMT_TRN_CHARGE", Method.POST, ChargePickupWrp::class.java, reqData)
    }

}
