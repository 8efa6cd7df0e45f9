/*
 * Adapts a Google Maps `GoogleMap` to `IMap`, so callers can add markers and polylines, move the
 * camera and set marker callbacks without using the Google SDK. Each native marker passed to a
 * callback is wrapped in a new `GmsMarker` first. The class keeps no state beyond the wrapped map.
 */
package com.alvador.fibank.ui.cashbranch.steps.map

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View

import com.alvador.fibank.ui.cashbranch.steps.marker.GmsMarker
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.cashbranch.steps.polyline.IPolyline
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class GmsMap(private val googleMap: GoogleMap) : IMap {

    override fun addMarker(marker: IMarker, icon: Int?, context: Context?): Pair<com.huawei.hms.maps.model.Marker?, Marker?> {
        // With no icon, the default pin at hue 0 (red) is used. Otherwise the drawable resource id
        // is decoded to a bitmap, which needs a context; a null context makes the `!!` throw.
        val imageIcon = if (icon == null) BitmapDescriptorFactory.defaultMarker(0f) else {
            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context!!.resources, icon))
        }
        val gmsMarker = googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(marker.latitude, marker.longitude))
                .icon(imageIcon)
                .title(marker.title)
                .snippet(marker.snippet)
        )
        // `addMarker` may give back null here, so the caller's tag is copied only when a marker
        // was created.
        gmsMarker?.tag = marker.tag

        // Only the Google slot is filled; the Huawei slot is always null.
        return Pair(null, gmsMarker)
    }

    override fun setOnMarkerClickListener(onMapMarkerClickListener: IMap.OnMapMarkerClickListener?) {
        googleMap.setOnMarkerClickListener { marker: Marker ->
            onMapMarkerClickListener?.onMarkerClick(GmsMarker(marker))
            // Returning true consumes the click, so the map skips its default of centring on the
            // marker and opening its info window. This holds even when the listener is null.
            true
        }
    }

    override fun addPolyline(
        polyline: IPolyline,
        gmsPoints: List<LatLng>,
        hmsPoints: List<com.huawei.hms.maps.model.LatLng>,
        zIndex: Float
    ) {
        val polylineDrawOptions = PolylineOptions()
        // Only the Google points are drawn; `hmsPoints` is not read here.
        polylineDrawOptions.addAll(gmsPoints)
            .width(polyline.width)
            .color(polyline.color)
            .zIndex(zIndex)
        googleMap.addPolyline(polylineDrawOptions)
    }

    override fun animateCamera(lat: Double, lon: Double, zoom: Float) {
        val latLng = LatLng(lat, lon)
        // Unlike `moveCamera`, this animates and sets the zoom as well. `moveCamera` keeps the
        // current zoom and jumps at once.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun moveCamera(latitude: Double, longitude: Double) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
    }

    override fun clear() {
        googleMap.clear()
    }

    override fun setInfoWindowAdapter(infoWindowAdapter: IMap.InfoWindowAdapter?) {
        val gmsAdapter = object : GoogleMap.InfoWindowAdapter {
            // The map asks `getInfoWindow` first and uses `getInfoContents` only if that returns
            // null. A null adapter returns null from both, which keeps the default window.
            override fun getInfoWindow(marker: Marker): View? =
                infoWindowAdapter?.getInfoWindow(GmsMarker(marker))

            override fun getInfoContents(marker: Marker): View? =
                infoWindowAdapter?.getInfoContents(GmsMarker(marker))
        }
        googleMap.setInfoWindowAdapter(gmsAdapter)
    }
}
