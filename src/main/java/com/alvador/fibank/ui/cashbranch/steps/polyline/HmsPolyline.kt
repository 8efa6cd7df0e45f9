/*
 * Adapts an HMS polyline to IPolyline the same way GmsPolyline does, with no cached state.
 */
package com.alvador.fibank.ui.cashbranch.steps.polyline

class HmsPolyline(private val hmsPolyline: com.huawei.hms.maps.model.Polyline) : IPolyline {

    override val tag: Any? get() {
        return hmsPolyline.getTag()
    }

    override val width: Float get() {
        return hmsPolyline.getWidth()
    }

    override val color: Int get() {
        return hmsPolyline.getColor()
    }
}
