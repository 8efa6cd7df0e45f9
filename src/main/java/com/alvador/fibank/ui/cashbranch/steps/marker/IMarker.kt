/*
 * A common view of a map marker that does not depend on GMS or HMS.
 */
package com.alvador.fibank.ui.cashbranch.steps.marker

interface IMarker {
    val tag: Any?

    fun showInfoWindow()

    val title: String?

    val latitude: Double

    val longitude: Double

    val snippet: String?
}
