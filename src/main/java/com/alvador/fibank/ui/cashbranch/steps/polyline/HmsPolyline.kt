package com.alvador.fibank.ui.cashbranch.steps.polyline

/**
 * Huawei counterpart of GmsPolyline; each getter forwards to the wrapped polyline.
 */
class HmsPolyline(private val hmsPolyline: com.huawei.hms.maps.model.Polyline) : IPolyline {

    override fun getTag(): Any? {
        return hmsPolyline.getTag()
    }

    override fun getWidth(): Float {
        return hmsPolyline.getWidth()
    }

    override fun getColor(): Int {
        return hmsPolyline.getColor()
    }
}
