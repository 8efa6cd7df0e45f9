/*
 * Looks up the payment status for one document id with a GET request, and reads the reply as a
 * single RoutesStatusResponseModel rather than an array.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel
import java.util.HashMap

class GetCurRouteStatusRequest(private val docId: String) :
   FibankSpiceRequestUser<RoutesStatusResponseModel>(
      RoutesStatusResponseModel::class.java,
      "UTILITY_PAY"
   ) {
   override fun loadDataFromNetwork() {
      val params = HashMap<String, String>()
      // The id is sent as given and is the request's only parameter.
      params["docId"] = docId
      exchange("https://my.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetPaymentStatRp", Method.GET, RoutesStatusResponseModel::class.java, params)
   }
}
