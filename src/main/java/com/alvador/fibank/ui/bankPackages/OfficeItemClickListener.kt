/*
 * Handles a pick from the office dropdown list. It shows the picked office name, re-adds the map
 * markers for the current city, runs the fragment's office selection with the picked list
 * position, and then closes the list. The city index is read from cityPosition at click time, so
 * it reflects the last value written into that holder, such as the one TownItemClickListener
 * writes when a town is picked.
 */
package com.alvador.fibank.ui.bankPackages

import android.content.Context
import android.view.View
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter

import kotlin.jvm.internal.Ref

internal class OfficeItemClickListener internal constructor(
    private val fragment: BankPackageStep2Fragment,
    private val context: Context,
    private val cityPosition: Ref.IntRef
) :
    RecyclerAdapter.ItemClickListener {
    override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
        // Resets the dropdown header to the office label string, then shows the picked value as
        // the selected text.
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)
            .findViewById<TextView>(R.id.title)
            .text = context.getString(R.string.office)
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)
            .findViewById<TextView>(R.id.selected_tv)
            .setText(value)
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setSelectedKey(value)
        // Markers are re-added before the selection runs, and onOfficeSelectProcess gets the
        // office's list position with null coordinates.
        fragment.addOfficeMarkersForSelectedCity(cityPosition.element)
        fragment.onOfficeSelectProcess(cityPosition.element, position, null, null)
        fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).hideRecycler(true)
    }
}
