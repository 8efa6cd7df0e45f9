/*
 * Fills the vehicle detail screen from the MyVehiclesModel handed to the constructor. For each of
 * six fields (vehicle, weight class, emissions, country, lpn, axles), a null value hides that
 * field's whole row layout. A non-null value is written into the row's text view.
 */
package com.alvador.fibank.ui.products.vignettes.myVehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment

/**
 * The model comes through the constructor rather than from fragment arguments, so it must already
 * hold the values to show when the fragment is created.
 */
class MyVehicleDetailsFragment(val model: MyVehiclesModel) : FibFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_vehicle_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every field uses the same rule: null hides the LinearLayout, and anything else,
        // including an empty string, keeps the row visible and sets its text.
        if (model.vehicle == null) requireView().findViewById<LinearLayout>(R.id.vehicle_layout).visibility =
            View.GONE else requireView().findViewById<TextView>(R.id.vehicle_text)
            .setText(model.vehicle)
        if (model.weightClass == null) requireView().findViewById<LinearLayout>(R.id.weight_layout).visibility =
            View.GONE else requireView().findViewById<TextView>(R.id.weight_text)
            .setText(model.weightClass)
        if (model.emissions == null) requireView().findViewById<LinearLayout>(R.id.emissions_layout).visibility =
            View.GONE else requireView().findViewById<TextView>(R.id.emissions_text)
            .setText(model.emissions)
        if (model.country == null) requireView().findViewById<LinearLayout>(R.id.country_layout).visibility =
            View.GONE else requireView().findViewById<TextView>(R.id.country_text)
            .setText(model.country)
        if (model.lpn == null) requireView().findViewById<LinearLayout>(R.id.lpn_layout).visibility =
            View.GONE else requireView().findViewById<TextView>(R.id.lpn_text).setText(model.lpn)
        if (model.axles == null) requireView().findViewById<LinearLayout>(R.id.axle_count_layout).visibility =
            View.GONE else requireView().findViewById<TextView>(R.id.axle_count_text)
            .setText(model.axles)
    }

    /**
     * The title is one fixed string resource, the same for every vehicle.
     */
    override fun getTitle(): String {
        return getString(R.string.vignette_menu_details)
    }
}
