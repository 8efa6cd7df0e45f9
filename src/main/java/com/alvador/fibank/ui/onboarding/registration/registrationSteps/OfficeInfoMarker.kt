/*
 * Adapts an office record to a map marker by copying its id, name and coordinates, and asks the
 * courier fragment for the snippet once, at construction.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker

class OfficeInfoMarker(info: OfficeInfo, fragment: CourierOptionsFragment) : IMarker {
    override val tag: String? = info.id
    override val title: String? = info.name
    override val latitude: Double = info.latitude.toDouble()
    override val longitude: Double = info.longitude.toDouble()
    override val snippet: String = fragment.getSnippetForCurrOffice(info)
    override fun showInfoWindow() {}
}
