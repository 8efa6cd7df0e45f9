package com.alvador.fibank.ui.cashbranch.steps.marker

import com.huawei.hms.maps.model.Marker

/**
 * Huawei counterpart of GmsMarker; it narrows the nullable tag and title to non-null types.
 */
class HmsMarker(private val hmsMarker: Marker) : IMarker {

    override fun getTag(): Any {
        return hmsMarker.getTag()
    }

    override fun showInfoWindow() {
        hmsMarker.showInfoWindow()
    }

    override fun getTitle(): String {
        return hmsMarker.getTitle()
    }

    override fun getLatitude(): Double {
        return hmsMarker.getPosition().latitude
    }

    override fun getLongitude(): Double {
        return hmsMarker.getPosition().longitude
    }

    override fun getSnippet(): String {
        return hmsMarker.getSnippet()
    }
}
