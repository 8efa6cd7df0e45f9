package com.alvador.fibank.data.server.save

import com.alvador.fibank.network.layer.Response

/**
 * The server's status answer: status "0" is success, "1" an error, "2" an override; userAuthRule is
 * the numeric rule Enums.createUserAuthRuleFromServ reads.
 */
open class TypStatusMsgServ : Response {
    var status: String? = null
    var message: String? = null
    var messageCode: String? = null
    var statusDesc: String? = null
    var refNo: String? = null
    var externalRef: String? = null
    var userAuthRule: Int = 0

    override val isSuccessful: Boolean
        get() = status == "0"
}
