/*
 * Posts a purchase of a list of Vignette items, with the account, amount, email, terms and
 * payment-source strings. The constructor values are copied into a Param, which is put under the
 * single key "savePurchase" in a map. That map is passed as the body to exchange, aimed at the
 * save-purchase procedure endpoint, and the reply is typed as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.ui.products.vignettes.models.Vignette

class SavePurchase(
        private val accountCard: String,
        private val allAmount: String,
        private val email: String,
        private val generalTerms: String,
        private val payFrom: String,
        private val vignettes: ArrayList<Vignette>
) : FibankSpiceRequestUserPost("ROUTE_PASSES_REQ") {

    override fun loadDataFromNetwork() {
        // Wrapping Param in the map nests all six fields under "savePurchase" in the posted body,
        // instead of sending them at top level.
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_DIGITOLL_SAVE_PURCHASE",
                Method.POST, TypStatusMsgServ::class.java, mutableMapOf("savePurchase" to SavePurchase.Param(
                                    accountCard, allAmount, email, generalTerms, payFrom, vignettes))
        )
    }


    /**
     * The defaults allow a no-argument Param, but loadDataFromNetwork passes every field, so
     * vignettes is non-null there.
     */
    class Param(var accountCard: String = "",
                var allAmount: String = "",
                var email: String = "",
                var generalTerms: String = "",
                var payFrom: String = "",
                var vignettes: ArrayList<Vignette>? = null)
}
