/*
 * A read-only view of a drawn polyline, shared by the GMS and HMS adapters.
 */
package com.alvador.fibank.ui.cashbranch.steps.polyline

interface IPolyline {
    val tag: Any?

    val width: Float

    val color: Int
}
