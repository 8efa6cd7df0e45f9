/*
 * Adapts an HMS marker to IMarker in the same way as GmsMarker, reading every value live from the
 * wrapped marker.
 */
package com.alvador.fibank.ui.cashbranch.steps.marker

import com.huawei.hms.maps.model.Marker

class HmsMarker(private val hmsMarker: Marker) : IMarker {

    /**
     * Narrows the interface's nullable tag, and likewise title, to non-null types.
     */
    override val tag: Any get() {
        return hmsMarker.getTag()
    }

    override fun showInfoWindow() {
        hmsMarker.showInfoWindow()
    }

    override val title: String get() {
        return hmsMarker.getTitle()
    }

    override val latitude: Double get() {
        return hmsMarker.getPosition().latitude
    }

    override val longitude: Double get() {
        return hmsMarker.getPosition().longitude
    }

    /**
     * A null snippet becomes an empty string, the same as in GmsMarker.
     */
    override val snippet: String get() {
        return hmsMarker.getSnippet() ?: ""
    }
}
