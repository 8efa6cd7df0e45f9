/*
 * Posts a vehicle's plate data to a fixed bank endpoint that saves it, and models the request body
 * and the reply. The request holds a SaveLpnBody whose myVehicle carries a VehicleLPNData, and
 * loadDataFromNetwork sends that body and expects a SaveLpnResponse. All three data classes are
 * Parcelable through @Parcelize.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import android.os.Parcelable
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import kotlinx.parcelize.Parcelize

class SaveLPNRequest(private var data: SaveLpnBody) : FibankSpiceRequestUser<SaveLPNRequest.SaveLpnResponse>
(SaveLpnResponse::class.java, "GET_VIGNETTES_PRODUCTS") {

    /**
     * Sends the stored body by POST to the save-vehicle procedure, with the same response class
     * given to the superclass.
     */
    override fun loadDataFromNetwork() {
        exchange("https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/" +
                "sywsbranchebankupload/executeprocedure/EB_BRN_FN_SAVE_MY_VEHICLE",
                Method.POST,
                SaveLpnResponse::class.java,
                data
        )
    }

    /**
     * myVehicle defaults to null, so a body built without arguments carries no vehicle.
     */
    @Parcelize
    data class SaveLpnBody(
            var myVehicle: VehicleLPNData? = null
    ) : Parcelable

    /**
     * Every field is nullable with a null default, so any field absent from the reply stays null.
     */
    @Parcelize
    data class SaveLpnResponse(
            var clientError: Array<String>? = null,
            var httpStatusCode: Int? = null,
            var message: String? = null,
            var messageCode: String? = null,
            var refNo: String? = null,
            var status: Int? = null,
            var statusDesc: String? = null,
            var userAuthRule: Int? = null
    ) : Parcelable

    /**
     * Every field is a nullable string, even axles and vehicleMass.
     */
    @Parcelize
    data class VehicleLPNData(
            val axles: String? = null,
            val countryCode: String? = null,
            val countryName: String? = null,
            val docId: String? = null,
            val ibCustomerId: String? = null,
            val ibUserId: String? = null,
            val lpn: String? = null,
            val templateName: String? = null,
            val templatePrivate: String? = null,
            val vehicleCategory: String? = null,
            val vehicleEmission: String? = null,
            val vehicleMass: String? = null,
            val vehicleType: String? = null
    ) : Parcelable

}
