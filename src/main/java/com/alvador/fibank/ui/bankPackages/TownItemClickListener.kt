/*
 * Handles a pick from the town dropdown list. It shows the chosen town, rebuilds the office
 * dropdown and map markers for that city, and records the city index in the IntRef and on the
 * fragment. It then closes the list and makes the office dropdown's inner view non-clickable.
 */
package com.alvador.fibank.ui.bankPackages

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter

import kotlin.jvm.internal.Ref

internal class TownItemClickListener internal constructor(
    private val fragment: BankPackageStep2Fragment,
    private val context: Context,
    private val cityPosition: Ref.IntRef
) :
    RecyclerAdapter.ItemClickListener {
    override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)
            .findViewById<TextView>(R.id.title)
            .text = context.getString(R.string.choose_city)
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)
            .findViewById<TextView>(R.id.selected_tv)
            .setText(value)
        // The office dropdown and markers get position directly, because cityPosition is only
        // updated after these two calls.
        fragment.bindOfficeDropdown(position)
        fragment.addOfficeMarkersForSelectedCity(position)
        // Writing into the holder makes the new index visible to any listener that reads this same
        // IntRef later, such as an OfficeItemClickListener built with it.
        cityPosition.element = position
        fragment.selectedCity = position
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package).hideRecycler(true)
        // Only the child with id view loses clickability here; the dropdown itself is left as it
        // is.
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)
            .findViewById<ConstraintLayout>(R.id.view).setClickable(false)
    }
}
