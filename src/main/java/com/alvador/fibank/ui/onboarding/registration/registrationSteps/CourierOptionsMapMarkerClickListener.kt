package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker

class CourierOptionsMapMarkerClickListener (
    private val fragment: CourierOptionsFragment
) : IMap.OnMapMarkerClickListener {
    override fun onMarkerClick(marker: IMarker) {
        val model = fragment.selectedCity
        // A null tag becomes the string "null". With no selected city, null is passed on.
        fragment.onOfficeSelectProcess(model?.getOfficeById(marker.tag.toString()))
    }
}
