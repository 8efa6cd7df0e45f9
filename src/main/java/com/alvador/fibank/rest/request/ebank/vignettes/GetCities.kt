/*
 * Searches locations on the digital toll service, choosing between settlements and border
 * crossings and limiting the result count, and returns them as an array of City models.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import java.util.HashMap

class GetCities(private val searchText: String, private val maxSize: Int, private val isCrossingBorder: Boolean) : FibankSpiceRequestUser<Array<RoutePassesModel.City>>(
    Array<RoutePassesModel.City>::class.java,
    "ROUTE_PASSES_REQ") {
   override fun loadDataFromNetwork() {
      val params = HashMap<String, String>()
      // The flag picks the category: true sends BORDER_CROSSING, false sends SETTLEMENT.
      params["locationCategory"] = if (isCrossingBorder) BORDER_CROSSING else SETTLEMENT
      params["searchText"] = searchText
      // The map holds only strings, so the limit is sent as text; for example, 10 becomes "10".
      params["maxSize"] = maxSize.toString()

      exchange("https://my.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetLocations",
               Method.GET,
               Array<RoutePassesModel.City>::class.java,
               params)
   }

   companion object {
      const val SETTLEMENT = "SETTLEMENT"
      const val BORDER_CROSSING = "BORDER_CROSSING"

   }
}
