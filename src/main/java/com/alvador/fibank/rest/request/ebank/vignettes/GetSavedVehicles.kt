/*
 * Loads saved vehicles, either all of them or those of one category. loadDataFromNetwork sends
 * exactly one of two parameters, then issues a GET. The response nests as GetSavedVehiclesServ,
 * then TypMyVehicleListObj, then an array of MyVehicleListServ, and every level can be null.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetSavedVehicles(val category: String) :  FibankSpiceRequestUser<GetSavedVehicles.GetSavedVehiclesServ>(GetSavedVehiclesServ::class.java, "GET_VIGNETTES_COUNTRIES") {

    override fun loadDataFromNetwork() {
        val reqParams = mutableMapOf<String, String>()
        // A category equal to ALL_VEHICLES ("Y") sends allVehicles=Y and no vehicleCategory. Any
        // other value goes out as vehicleCategory; for example, ROUTE_PASS_CAT sends
        // vehicleCategory=ROUTE_PASS.
        if (category == ALL_VEHICLES) {
            reqParams["allVehicles"] = ALL_VEHICLES
        } else {
            reqParams["vehicleCategory"] = category
        }
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_GET_MY_VEHICLES",
            Method.GET, GetSavedVehiclesServ::class.java, reqParams)
    }

    class GetSavedVehiclesServ() {
        var  typMyVehicleListObj: TypMyVehicleListObj? = null
    }

    class TypMyVehicleListObj() {
        var  myVehicleList: Array<MyVehicleListServ>? = null
    }

    /**
     * Every field is a nullable String, including axles and vehicleMass, so callers must
     * null-check and parse the numeric values themselves.
     */
    class  MyVehicleListServ(
        var countryCode: String? = null,
        var countryName: String? = null,
        var docId: String? = null,
        var lpn: String? = null,
        var templateName: String? = null,
        var vehicleCategory: String? = null,
        var vehicleEmission: String? = null,
        var vehicleMass: String? = null,
        var vehicleType: String? = null,
        var axles: String? = null) {
    }

    companion object {
        const val ALL_VEHICLES: String = "Y"

        const val VIGNETTE_CAT: String = "VIGNETTE"
        const val ROUTE_PASS_CAT: String ="ROUTE_PASS"
        const val COMPENSATORY_FEES_CAT: String =  "COMPENSATORY_FEES"
    }
}
