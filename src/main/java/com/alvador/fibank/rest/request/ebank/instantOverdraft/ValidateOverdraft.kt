/*
 * Runs the overdraft validation for one customer. loadDataFromNetwork puts custNo into a query map
 * under URL_QUERY_CUST_NO and sends a GET to the validate procedure. The reply is parsed into
 * InstantOverdraftValidateResponse, whose OverdraftMessage carries status codes, descriptions and
 * client error strings.
 */
package com.alvador.fibank.rest.request.ebank.instantOverdraft

import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import kotlinx.parcelize.Parcelize

class ValidateOverdraft(private val custNo: String) :
    FibankSpiceRequestUser<ValidateOverdraft.InstantOverdraftValidateResponse>(
        InstantOverdraftValidateResponse::class.java,
        "CREDIT_IOD"
    ) {
    override fun loadDataFromNetwork() {
        val map = hashMapOf(URL_QUERY_CUST_NO to custNo)
        exchange(
            "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_EB_OV_VALIDATE",
            Method.GET,
            InstantOverdraftValidateResponse::class.java,
            map
        )
    }

    @Parcelize
    class InstantOverdraftValidateResponse(
        var message: OverdraftMessage? = null
    ) : Parcelable

    /**
     * clientError is the only constructor parameter with no default and a non-null type, so every
     * OverdraftMessage must be built with an array, even an empty one.
     */
    @Parcelize
    class OverdraftMessage(
        var status: Int? = null,
        var statusDesc: String? = null,
        var messageCode: String? = null,
        var httpStatusCode: Double? = null,
        var message: String? = null,
        var clientError: Array<String>
    ) : Parcelable


    companion object {
        const val URL_QUERY_CUST_NO = "customerNo"
        const val OVERDRAFT_VALIDATION_ERROR = "Error"
    }
}
