/*
 * Checks vignette validity for a vehicle by sending the country code and lpn as GET parameters,
 * and reads the reply as an array of validity models.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.CheckVignetteValidityResponseModel
import java.util.HashMap

class CheckVignetteRequest(var countryCode: String, var lpn: String) : FibankSpiceRequestUser<Array<CheckVignetteValidityResponseModel>>(
    Array<CheckVignetteValidityResponseModel>::class.java,
    "ACTIVATE_CARD_PREVIEW") {
   /**
    * Both fields are vars that are read only here, so any changes made before the request runs are
    * what get sent.
    */
   override fun loadDataFromNetwork() {
      val params = HashMap<String, String>()
      params["countryCode"] = countryCode
      params["lpn"] = lpn
      exchange("https://my.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnCheckVignetteValidity", Method.GET, Array<CheckVignetteValidityResponseModel>::class.java, params)
   }
}
