/*
 * Calls the EB_GET_IDC_AVL_CARDS procedure with a parameterless GET and turns the reply into
 * IdcAvlCards. It uses the request id "NOTIFICATIONS", the same id the notification settings
 * request uses.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.debitcards.IdcAvlCards
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetIDCAvlCards : FibankSpiceRequestUser<IdcAvlCards>(
    IdcAvlCards::class.java, "NOTIFICATIONS"
) {
    override fun loadDataFromNetwork() {

        val url =
            "https://my.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_GET_IDC_AVL_CARDS"

        exchange(
            url,
            Method.GET,
            IdcAvlCards::class.java,
            null
        )
    }
}
