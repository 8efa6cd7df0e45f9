/*
 * Posts the customer's decision to the EB_FN_ICCALL_CUST_DECISION procedure and expects a
 * TypStatusMsgServ status reply. The base class gets the fixed screen name "ICCALL_CUST_DEC"
 * instead of a caller-supplied one.
 */
package com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

//EB_FN_ICCALL_CUST_DECISION

class IccallCustDecisionRequest(private val custDecision: IccallCustDecisiondRequestModel)
    : FibankSpiceRequestUserPost("ICCALL_CUST_DEC") {

        override fun loadDataFromNetwork() {

            // The decision model is wrapped in IccallCustDecisiondRequestWrapperModel so the body
            // nests it one level down.
            exchange(
                "https://my.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_ICCALL_CUST_DECISION",
                Method.POST, TypStatusMsgServ::class.java, IccallCustDecisiondRequestWrapperModel(custDecision))
        }
    }
