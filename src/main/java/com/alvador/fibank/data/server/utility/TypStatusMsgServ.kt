package com.alvador.fibank.data.server.utility

/**
 * The same status answer, under the name the utility, auth-rule and error-body readers import. It
 * is not the save-package class, so ServiceHttpCallback hands it on whatever its status: the
 * listener checks the status itself.
 */
class TypStatusMsgServ {
    var status: String? = null
    var message: String? = null
    var messageCode: String? = null
    var statusDesc: String? = null
    var refNo: String? = null
    var externalRef: String? = null
    var userAuthRule: Int = 0
}
