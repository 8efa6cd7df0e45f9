/*
 * Adapts a GMS polyline to IPolyline, reading tag, width and color from it on every access.
 */
package com.alvador.fibank.ui.cashbranch.steps.polyline

import com.google.android.gms.maps.model.Polyline

class GmsPolyline(private val gmsPolyline: Polyline) : IPolyline {

    override val tag: Any? get() {
        return gmsPolyline.getTag()
    }

    override val width: Float get() {
        return gmsPolyline.getWidth()
    }

    override val color: Int get() {
        return gmsPolyline.getColor()
    }
}
