/*
 * Turns a tap on a map marker into an office selection on BankPackageStep2Fragment.
 */
package com.alvador.fibank.ui.bankPackages

import com.alvador.fibank.R
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign

internal class MapMarkerClickListener(private val fragment: BankPackageStep2Fragment) : IMap.OnMapMarkerClickListener {
    override fun onMarkerClick(marker: IMarker) {
        // Passes the town dropdown's selected position, a null office index and the marker's
        // coordinates. OfficeItemClickListener does the reverse, passing a list index with null
        // coordinates.
        fragment.onOfficeSelectProcess(
            fragment.requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package).selectedItemPos,
            null,
            marker.latitude,
            marker.longitude
        )
    }
}
