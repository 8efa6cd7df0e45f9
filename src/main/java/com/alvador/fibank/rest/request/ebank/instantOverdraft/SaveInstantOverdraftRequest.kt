/*
 * Saves an instant overdraft application. The caller fills an InstantOverdraftSaveBody and wraps
 * it in SaveInstantOverdraftBody. loadDataFromNetwork then POSTs that wrapper to the save
 * procedure endpoint and parses the reply as TypStatusMsgServ. Both body classes are Parcelable,
 * so they can travel in Android Bundles or Intents before the request runs.
 */
package com.alvador.fibank.rest.request.ebank.instantOverdraft

import android.os.Parcelable

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

import kotlinx.parcelize.Parcelize

class SaveInstantOverdraftRequest(val body: SaveInstantOverdraftBody) : FibankSpiceRequestUserPost("CREDIT_IOD") {
    override fun loadDataFromNetwork() {
        // The wrapper is the payload, not the inner body, so every application field is sent
        // nested under typCreditReq.
        exchange(
                "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_SAVE_IOV_REQ",
                Method.POST,
                TypStatusMsgServ::class.java,
                body
        )
    }

    @Parcelize
    class SaveInstantOverdraftBody(
            val typCreditReq: InstantOverdraftSaveBody? = null
    ) : Parcelable

    /**
     * Every field is a nullable var that defaults to null, so an instance can start empty and be
     * filled step by step.
     */
    @Parcelize
    class InstantOverdraftSaveBody(
            var docId: String? = null,
            var peps: String? = null,
            var creditAmount: Int? = null,
            var isResidentForTaxPurposes: String? = null,
            var creditProduct :String? = null,
            var canSubmit : Boolean? =null,
            var ccy: String? = null,
            var custNo: String? = null,
            var isBulgarianCitizenship: String? = null,
            var fullName: String? = null,
            var creditType: String? = null,
            var egn: String? = null,
            var account: String? = null,
            var isMortgageLoan: String? = null,
            var agree: String? = null,
            var yearRate: String? = null,
            var gpr: Double? = null,
            var creditLimit: Int? = null
    ) : Parcelable

}
