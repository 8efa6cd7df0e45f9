/*
 * Requests a route calculation by posting a route body to the digital toll service and reading the
 * reply as CalculateRouteResponse. The request class supplies the endpoint and method. Its nested
 * Parcelable types hold the parsed result, including the route geometry and the charged road
 * segments.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import android.os.Parcelable
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

class CalculateRoute(val data: RoutePassesModel.CalculateRouteBody) : FibankSpiceRequestUser<CalculateRoute.CalculateRouteResponse>(
    CalculateRouteResponse::class.java,
    "GET_VIGNETTES_PRODUCTS") {
   /**
    * Sends the constructor's body unchanged as the POST payload, and passes the response class
    * again so the reply can be read as that type.
    */
   override fun loadDataFromNetwork() {
      exchange("https://my.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnCalculateRoute", Method.POST,
               CalculateRouteResponse::class.java, data)
   }

   /**
    * Every field has a default, so the class can be built with any field absent, leaving it null
    * or an empty array. Parcelize can write the LatLng arrays because LatLng is itself Parcelable.
    */
   @Parcelize
   data class CalculateRouteResponse(val errors: Array<String> = arrayOf(),
                                     val price: Double? = null,
                                     val durationMinutes: Int? = null,
                                     val length: String? = null,
                                     val distanceCharged: String? = null,
                                     val distanceNotCharged: String? = null,
                                     val firstClassRoadsLength: String? = null,
                                     val secondClassRoadsLength: String? = null,
                                     val highwaysLength: String? = null,
                                     val routePassID: String? = null,
                                     val geoPositionList: Array<LatLng> = arrayOf(),
                                     val chargeObjects: Array<ChargeObjects> = arrayOf()) : Parcelable

   /**
    * One charged stretch of the route: its road class and the points outlining it.
    */
   @Parcelize
   data class ChargeObjects(val roadClass: String, val shape: Array<LatLng>) : Parcelable
}
