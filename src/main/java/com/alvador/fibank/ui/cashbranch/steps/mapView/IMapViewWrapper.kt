/*
 * Abstracts a map view: it takes lifecycle calls and delivers an IMap through a callback once the
 * underlying map is ready.
 */
package com.alvador.fibank.ui.cashbranch.steps.mapView

import android.os.Bundle
import com.alvador.fibank.ui.cashbranch.steps.map.IMap

interface IMapViewWrapper {
    interface OnMapReadyCallback {
        fun onMapReady(map: IMap)
    }

    fun onCreate(bundle: Bundle?)
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun getMapAsync(callback: OnMapReadyCallback)
    val map: IMap
}
