/*
 * Adapts a Huawei `HuaweiMap` to `IMap`, in the same way as the Google version. Markers, polylines
 * and camera moves are built with Huawei model types. Native Huawei markers are wrapped in
 * `HmsMarker` before any callback sees them. Only the wrapped map is held.
 */
package com.alvador.fibank.ui.cashbranch.steps.map

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View

import com.alvador.fibank.ui.cashbranch.steps.marker.HmsMarker
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.cashbranch.steps.polyline.IPolyline
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions

class HmsMap(private val huaweiMap: HuaweiMap) : IMap {
    override fun addMarker(marker: IMarker, icon: Int?, context: Context?): Pair<Marker?, com.google.android.gms.maps.model.Marker?> {
        // No icon gives the default hue-0 pin. A resource id is decoded with the context's
        // resources, so a null context throws at the `!!`.
        val imageIcon = if (icon == null) {
            BitmapDescriptorFactory.defaultMarker(0f)
        } else {
            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context!!.resources, icon))
        }
        val huaweiMarker = huaweiMap.addMarker(
            MarkerOptions()
                .position(LatLng(marker.latitude, marker.longitude))
                .icon(imageIcon)
                .title(marker.title)
                .snippet(marker.snippet)
        )
        // The added marker is used without a null check, unlike the Google version, and it carries
        // the caller's tag.
        huaweiMarker.tag = marker.tag

        // The Huawei marker goes in the first slot; the Google slot is always null.
        return Pair(huaweiMarker, null)
    }

    override fun setOnMarkerClickListener(onMapMarkerClickListener: IMap.OnMapMarkerClickListener?) {
        huaweiMap.setOnMarkerClickListener { marker: Marker ->
            onMapMarkerClickListener?.onMarkerClick(HmsMarker(marker))
            // Returning true marks the click as handled, so the map's own marker-click behaviour
            // does not run. This happens even with no listener set.
            true
        }
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float) {
        val latLng = LatLng(latitude, longitude)
        // This sets the zoom and animates, while `moveCamera` below jumps straight to the target
        // and keeps the current zoom.
        huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun moveCamera(latitude: Double, longitude: Double) {
        huaweiMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
    }

    override fun clear() {
        huaweiMap.clear()
    }

    override fun setInfoWindowAdapter(infoWindowAdapter: IMap.InfoWindowAdapter?) {
        val hmsAdapter = object : HuaweiMap.InfoWindowAdapter {
            // Both methods return null when no adapter is given, which leaves the map to draw its
            // standard info window.
            override fun getInfoContents(marker: Marker): View? =
                infoWindowAdapter?.getInfoContents(HmsMarker(marker))

            override fun getInfoWindow(marker: Marker): View? =
                infoWindowAdapter?.getInfoWindow(HmsMarker(marker))
        }
        huaweiMap.setInfoWindowAdapter(hmsAdapter)
    }

    override fun addPolyline(
        polyline: IPolyline,
        gmsPoints: List<com.google.android.gms.maps.model.LatLng>,
        hmsPoints: List<LatLng>,
        zIndex: Float
    ) {
        val polylineDrawOptions = PolylineOptions()
        // Only the Huawei point list is drawn; `gmsPoints` is ignored.
        polylineDrawOptions.addAll(hmsPoints)
            .width(polyline.width)
            .color(polyline.color)
            .zIndex(zIndex)
        huaweiMap.addPolyline(polylineDrawOptions)
    }
}
