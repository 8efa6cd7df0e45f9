/*
 * Lists the user's saved vehicles as rows showing template name and plate number. Tapping a row
 * copies that vehicle's data into the shared model and pops the back stack, so the screen
 * underneath reads the new values from the same model object. When the model is a
 * RoutePassesModel.RoutePass, the click also fills in axles, vehicle type, weight class and
 * emission class, and sets RoutePassStep2.isComingFromDifferentScreen. Country, type and emission
 * are each updated only when the saved vehicle has a value for them; otherwise the earlier
 * selection stays.
 */
package com.alvador.fibank.ui.products.vignettes.validityCheck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.products.vignettes.routePasses.RoutePassStep2

/**
 * The model is the caller's own instance, so a row click returns its result by changing it. If
 * fragmentManager is null, the click still updates the model but the list stays on screen.
 */
class SavedLPNsAdapter(private val lpnList: Array<GetSavedVehicles.MyVehicleListServ>,
                       private val model: CheckVignetteValidityModel,
                       private val fragmentManager: FragmentManager?)
    : RecyclerView.Adapter<SavedLPNsAdapter.ViewHolder>() {

    /**
     * These are the exact emission strings compared with the saved vehicle's vehicleEmission value
     * in the click handler.
     */
    companion object {
        const val EUR0 = "eur0"
        const val EUR1 = "eur1"
        const val EUR2 = "eur2"
        const val EUR3 = "eur3"
        const val EUR4 = "eur4"
        const val EUR5 = "eur5"
        const val EUR6 = "eur6"
        const val EEV = "eev"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedLPNsAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_saved_lpn, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lpnList.size
    }

    override fun onBindViewHolder(holder: SavedLPNsAdapter.ViewHolder, position: Int) {
        val currentItem = lpnList[position]
        // For example, templateName "Family car" and lpn "CA1234AB" are shown as "Family car -
        // CA1234AB".
        holder.itemView.findViewById<TextView>(R.id.vehicleLPN).text = "${currentItem.templateName} - ${currentItem.lpn}"

        holder.itemView.findViewById<TextView>(R.id.vehicleLPN).setOnClickListener {

            // The registration is always overwritten. The country fields change only when both the
            // name and the code are present; otherwise the previous country selection is kept.
            model.inputtedRegistration = currentItem.lpn
            if (currentItem.countryName != null && currentItem.countryCode != null) {
                model.selectedCountry = currentItem.countryName
                model.selectedCountryCode = currentItem.countryCode

                // The index is the position whose key and value both match the vehicle's country.
                // If several match, the last one wins. If none match, or countries is null or
                // empty, selectedCountryIndex keeps its old value.
                model.countries?.let { countries ->
                    if (countries.isNotEmpty()) {
                        countries.forEachIndexed { index, pair ->
                            if (pair.key == currentItem.countryCode && pair.value ==
                                    currentItem.countryName)
                                model.selectedCountryIndex = index
                        }
                    }
                }
            }

            // The smart cast to the RoutePass subtype makes the route-pass fields writable. The
            // static flag is set before the back stack is popped.
            if (model is RoutePassesModel.RoutePass) {
                RoutePassStep2.isComingFromDifferentScreen = true

                if (currentItem.axles != null) {
                    // "2" through "4" map directly, and "5" maps to FIVEPLUS. Any other non-null
                    // string clears the selection to null. A null axles value leaves the earlier
                    // choice as it is.
                    model.selectedAxles = when (currentItem.axles) {
                        "2" -> RoutePassesModel.Axles.TWO
                        "3" -> RoutePassesModel.Axles.THREE
                        "4" -> RoutePassesModel.Axles.FOUR
                        "5" -> RoutePassesModel.Axles.FIVEPLUS
                        else -> {
                            null
                        }
                    }
                }

                if (currentItem.vehicleType != null) {
                    // Any non-null value other than exactly "truck" becomes BUS.
                    if (currentItem.vehicleType == "truck")
                        model.selectedVehicleType = RoutePassesModel.VehicleType.TRUCK
                    else
                        model.selectedVehicleType = RoutePassesModel.VehicleType.BUS
                }

                // The weight depends on the vehicle type already in the model, so this step must
                // run after the vehicle type step. If vehicleType was null, the earlier selected
                // type decides. For example, "12orMore" with TRUCK gives MORE_THAN_THREE_TONS, and
                // any other mass with a non-truck type gives SMALL_PASSENGER_VEHICLE.
                if (currentItem.vehicleMass != null) {
                    if (currentItem.vehicleMass == "12orMore") {
                        model.selectedWeight = if (model.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK) {
                            RoutePassesModel.Weight.MORE_THAN_THREE_TONS
                        } else {
                            RoutePassesModel.Weight.LARGE_PASSENGER_VEHICLE
                        }
                    } else {
                        model.selectedWeight = if (model.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK) {
                            RoutePassesModel.Weight.LESS_THAN_THREE_TONS
                        } else {
                            RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE
                        }
                    }
                }

                if (currentItem.vehicleEmission != null) {
                    // Sets the code, the display label and a list index from 0 to 7, with EEV at
                    // 7. An unrecognised emission string leaves all three emission fields
                    // unchanged.
                    when (currentItem.vehicleEmission) {
                        EUR0 -> {
                            model.selectedEmission = EUR0
                            model.selectedEmissionName = "EURO 0"
                            model.selectedEmissionIndex = 0
                        }
                        EUR1 -> {
                            model.selectedEmission = EUR1
                            model.selectedEmissionName = "EURO 1"
                            model.selectedEmissionIndex = 1
                        }
                        EUR2 -> {
                            model.selectedEmission = EUR2
                            model.selectedEmissionName = "EURO 2"
                            model.selectedEmissionIndex = 2
                        }
                        EUR3 -> {
                            model.selectedEmission = EUR3
                            model.selectedEmissionName = "EURO 3"
                            model.selectedEmissionIndex = 3
                        }
                        EUR4 -> {
                            model.selectedEmission = EUR4
                            model.selectedEmissionName = "EURO 4"
                            model.selectedEmissionIndex = 4
                        }
                        EUR5 -> {
                            model.selectedEmission = EUR5
                            model.selectedEmissionName = "EURO 5"
                            model.selectedEmissionIndex = 5
                        }
                        EUR6 -> {
                            model.selectedEmission = EUR6
                            model.selectedEmissionName = "EURO 6"
                            model.selectedEmissionIndex = 6
                        }
                        EEV -> {
                            model.selectedEmission = EEV
                            model.selectedEmissionName = "EEV"
                            model.selectedEmissionIndex = 7
                        }
                    }
                }
            }

            // Pops the back stack to return to the screen below, which then reads the updated
            // model.
            fragmentManager?.popBackStack()
        }
    }

}
