package com.alvador.fibank.ui.cashbranch.steps.polyline

/**
 * Read-only polyline view shared by the Google and Huawei map wrappers.
 */
interface IPolyline {
    fun getTag(): Any?

    fun getWidth(): Float

    fun getColor(): Int
}
