package com.alvador.fibank.ui.cashbranch.steps.marker

/**
 * Shared marker API for Google and Huawei maps; tag, title and snippet may be null.
 */
interface IMarker {
    fun getTag(): Any?

    fun showInfoWindow()

    fun getTitle(): String?

    fun getLatitude(): Double

    fun getLongitude(): Double

    fun getSnippet(): String?
}
