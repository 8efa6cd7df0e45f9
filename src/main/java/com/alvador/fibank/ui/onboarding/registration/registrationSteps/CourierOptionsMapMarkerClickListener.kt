package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker

class CourierOptionsMapMarkerClickListener (
    private val fragment: CourierOptionsFragment
) : IMap.OnMapMarkerClickListener {
    override fun onMarkerClick(marker: IMarker) {
        val model = fragment.selectedCity
        // A null tag becomes the string "null". A marker of an office outside the selected city
        // (one left from a city picked earlier) is ignored.
        model?.getOfficeById(marker.tag.toString())?.let { fragment.onOfficeSelectProcess(it) }
    }
}
