/*
 * Declares one map contract that `GmsMap` (Google) and `HmsMap` (Huawei) both implement. Callers
 * can place markers, draw polylines, move the camera and receive marker events without knowing
 * which SDK is underneath.
 */
package com.alvador.fibank.ui.cashbranch.steps.map

import android.content.Context
import android.view.View

import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.cashbranch.steps.polyline.IPolyline
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker

interface IMap {

    /** Returns the added marker: the HMS one as first, the GMS one as second. */
    fun addMarker(
        marker: IMarker,
        icon: Int? = null,
        context: Context? = null
    ): Pair<Marker?, com.google.android.gms.maps.model.Marker?>

    fun setOnMarkerClickListener(onMapMarkerClickListener: OnMapMarkerClickListener?)

    /**
     * A route is passed in both point types, and each implementation draws only the list for its
     * own SDK.
     */
    fun addPolyline(polyline: IPolyline, gmsPoints: List<LatLng>, hmsPoints: List<com.huawei.hms.maps.model.LatLng>, zIndex: Float)
    fun animateCamera(latitude: Double, longitude: Double, zoom: Float)
    fun clear()
    fun moveCamera(latitude: Double, longitude: Double)
    fun setInfoWindowAdapter(infoWindowAdapter: IMap.InfoWindowAdapter?)

    /**
     * Markers reach these callbacks as `IMarker` wrappers, so handlers work the same on either
     * SDK.
     */
    interface InfoWindowAdapter {
        fun getInfoContents(marker: IMarker): View?
        fun getInfoWindow(marker: IMarker): View?
    }

    interface OnMapMarkerClickListener {
        fun onMarkerClick(marker: IMarker)
    }
}
