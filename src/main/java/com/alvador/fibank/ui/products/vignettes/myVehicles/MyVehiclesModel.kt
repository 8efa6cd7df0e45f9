/*
 * Holds the display fields for one saved vehicle. Assigning selectedVehicle fills country,
 * vehicle, lpn, emissions, weightClass and axles from the server record. The vehicle type and
 * weight codes become localized strings through the supplied Context. arrayOfVehicles and
 * arrayOfVehiclesServ hold the list items and the matching server records.
 */
package com.alvador.fibank.ui.products.vignettes.myVehicles

import android.content.Context
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel

class MyVehiclesModel (val context: Context){

        var country: String? = null
        var vehicle:String? = null
        var lpn:String? = null
        var emissions: String? = null
        var weightClass: String? = null
        var axles: String? = null
        var arrayOfVehicles: Array<ListItemWithOptionModel> = emptyArray()
        var arrayOfVehiclesServ: Array<GetSavedVehicles.MyVehicleListServ>? = null
        /**
         * Every derived field is rewritten on each assignment. Assigning null therefore resets
         * them all to null. An unrecognized code also gives null for its field, so "van" leaves
         * vehicle null while the other fields still fill.
         */
        var selectedVehicle: GetSavedVehicles.MyVehicleListServ? = null
            set(value) {
                field = value

                vehicle = when (value?.vehicleType) {
                    "bus"    -> context.getString(R.string.select_vehicle_fourth_type)
                    "car"    -> context.getString(R.string.select_vehicle_first_type)
                    "truck"  -> context.getString(R.string.select_vehicle_third_type)
                    else     -> null
                }
                // Only the two mass codes map to text. Any other mass code, including a missing
                // one, clears weightClass.
                weightClass = when (value?.vehicleMass) {
                    "from3to12" -> context.getString(R.string.vignette_route_passes_3_to_12)
                    "12orMore"  -> context.getString(R.string.vignette_route_passes_12)
                    else        -> null
                }
                // Emission codes map to fixed labels, not to string resources, so "eur5" shows as
                // "EURO 5" in every language.
                emissions = when (value?.vehicleEmission) {
                    "eur0"  -> "EURO 0"
                    "eur1"  -> "EURO 1"
                    "eur2"  -> "EURO 2"
                    "eur3"  -> "EURO 3"
                    "eur4"  -> "EURO 4"
                    "eur5"  -> "EURO 5"
                    "eur6"  -> "EURO 6"
                    "eev"   -> "EEV"
                    else        -> null
                }


                country = value?.countryName
                lpn = value?.lpn
                axles = value?.axles
            }
}
