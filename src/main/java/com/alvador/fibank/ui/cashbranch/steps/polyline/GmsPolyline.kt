package com.alvador.fibank.ui.cashbranch.steps.polyline

import com.google.android.gms.maps.model.Polyline

/**
 * Adapts a Google Maps polyline to IPolyline; each value is read from it on every call.
 */
class GmsPolyline(private val gmsPolyline: Polyline) : IPolyline {

    override fun getTag(): Any? {
        return gmsPolyline.getTag()
    }

    override fun getWidth(): Float {
        return gmsPolyline.getWidth()
    }

    override fun getColor(): Int {
        return gmsPolyline.getColor()
    }
}
