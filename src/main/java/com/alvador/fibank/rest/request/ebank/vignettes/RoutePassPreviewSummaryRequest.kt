/*
 * Requests the purchase preview for one route pass document. loadDataFromNetwork puts docId into a
 * parameter map and sends a GET, expecting a RoutesStatusResponseModel.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel

/**
 * docId is a var, so the value sent is whatever it holds when loadDataFromNetwork runs, not
 * necessarily the one passed at construction.
 */
class RoutePassPreviewSummaryRequest(var docId: String)
    : FibankSpiceRequestUser<RoutesStatusResponseModel>(RoutesStatusResponseModel::class.java, "DOC_ORDER") {
    override fun loadDataFromNetwork() {
        val reqParams = mutableMapOf<String, String>()
        reqParams["docId"] = docId

        exchange("https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetPurchasePreviewRp", Method.GET, RoutesStatusResponseModel::class.java, reqParams)
    }
}
