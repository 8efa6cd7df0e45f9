/*
 * Posts the old PINT, the new PINT and its confirmation to the 3D PINT change procedure, reading
 * the reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class CardSecurityChangePintRequest(private val oldPint: String, private val newPint: String, private val newPintConfirm: String) : FibankSpiceRequestUserPost("SETTINGS_3D_CNG_PINT") {

    /**
     * Param groups the three values into one object so they travel as a single body argument. A
     * fresh Param is built from the constructor values on every load.
     */
    class Param(
        var oldPint: String = "",
        var newPint: String = "",
        var newPintConfirm: String = ""
    )
    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_ACS_3D_PINT_CHANGE",
            Method.POST,
            TypStatusMsgServ::class.java,
            Param(oldPint, newPint, newPintConfirm)
        )
    }
}
