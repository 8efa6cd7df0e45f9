package com.alvador.fibank.ui.cashbranch.steps.marker

import com.google.android.gms.maps.model.Marker

/**
 * Adapts a Google Maps marker to IMarker so screen code works the same under either map service.
 */
class GmsMarker(private val gmsMarker: Marker) : IMarker {

    override fun getTag(): Any? {
        return gmsMarker.getTag()
    }

    override fun showInfoWindow() {
        gmsMarker.showInfoWindow()
    }

    override fun getTitle(): String? {
        return gmsMarker.getTitle()
    }

    override fun getLatitude(): Double {
        return gmsMarker.getPosition().latitude
    }

    override fun getLongitude(): Double {
        return gmsMarker.getPosition().longitude
    }

    override fun getSnippet(): String {
        return gmsMarker.getSnippet().toString()
    }
}
