/*
 * Adapts a GMS marker to IMarker, reading tag, title and position from the wrapped marker on every
 * access instead of caching them.
 */
package com.alvador.fibank.ui.cashbranch.steps.marker

import com.google.android.gms.maps.model.Marker

class GmsMarker(private val gmsMarker: Marker) : IMarker {

    override val tag: Any? get() {
        return gmsMarker.getTag()
    }

    override fun showInfoWindow() {
        gmsMarker.showInfoWindow()
    }

    override val title: String? get() {
        return gmsMarker.getTitle()
    }

    override val latitude: Double get() {
        return gmsMarker.getPosition().latitude
    }

    override val longitude: Double get() {
        return gmsMarker.getPosition().longitude
    }

    /**
     * A missing snippet becomes an empty string, so callers always get non-null text.
     */
    override val snippet: String get() {
        return gmsMarker.getSnippet() ?: ""
    }
}
