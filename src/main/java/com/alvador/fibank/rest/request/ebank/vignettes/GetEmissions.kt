/*
 * Requests the euro emission picklist. loadDataFromNetwork sends a GET with a fixed picklist name
 * and expects an array of EmissionsRes. Each EmissionsRes holds a picklist name and its Emissions
 * entries, each entry being a field name and a description.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import kotlinx.parcelize.Parcelize

class GetEmissions : FibankSpiceRequestUser<Array<GetEmissions.EmissionsRes>>(Array<EmissionsRes>::class.java, "ROUTE_PASSES_REQ") {


    override fun loadDataFromNetwork() {
        val reqParams = mutableMapOf<String, String>()
        reqParams["picklistNames"] = "PL_EURO_EMISSION"
        exchange("https://mobile.bank.example/EMobile/api/v1/sywspicklist/sywspicklist/getPicklist", Method.GET,
            Array<EmissionsRes>::class.java , reqParams)
    }

    /**
     * Parcelize generates the Parcelable code, so these results can be written to and read from
     * Android Parcels.
     */
    @Parcelize
    data class EmissionsRes(
        val picklistName: String? = null,
        val vals: Array<Emissions>,
    ) : Parcelable

    @Parcelize
    data class  Emissions(
        val fldName: String? = null,
        val fldDesc: String? = null,
        ) : Parcelable

}
