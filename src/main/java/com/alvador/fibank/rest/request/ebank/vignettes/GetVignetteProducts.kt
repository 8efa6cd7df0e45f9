/*
 * Requests vignette products with a GET through exchange and expects a VignettesResponseModel. The
 * request takes no constructor arguments and holds no state.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.VignettesResponseModel

class GetVignetteProducts : FibankSpiceRequestUser<VignettesResponseModel>(VignettesResponseModel::class.java, "GET_VIGNETTES_PRODUCTS") {

    override fun loadDataFromNetwork() {
        // Uses the exchange overload without a parameter map, so no query parameters are sent.
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetProducts", Method.GET, VignettesResponseModel::class.java)
    }

}
