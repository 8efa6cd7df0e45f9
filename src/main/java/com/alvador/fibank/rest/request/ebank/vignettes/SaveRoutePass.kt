/*
 * Posts a ready-made RoutePassesModel.SaveRouteBody directly as the body to the route-pass
 * save-purchase endpoint, and types the reply as TypStatusMsgServ; unlike SavePurchase, no
 * wrapping map is built.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel

class SaveRoutePass(val body: RoutePassesModel.SaveRouteBody)
    : FibankSpiceRequestUserPost("SAVE_PURCHASE") {
    override fun loadDataFromNetwork() {
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnSavePurchaseRp", Method.POST,
                TypStatusMsgServ::class.java, body)
    }
}
