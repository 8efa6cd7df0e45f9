/*
 * Hosts one of two map views inside a LinearLayout and forwards lifecycle calls and map requests
 * to whichever one was inflated. The constructor picks the HMS or GMS layout from
 * Global.isHmsService(), and every later method asks the same question again, so the answer must
 * stay the same for the object's whole life. The host calls onCreate first, then forwards resume,
 * pause and destroy itself or through followLifecycle, and calls getMapAsync to receive the map as
 * an IMap.
 */
package com.alvador.fibank.ui.cashbranch.steps.mapView

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.ui.cashbranch.steps.map.GmsMap
import com.alvador.fibank.ui.cashbranch.steps.map.HmsMap
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MapViewWrapper : LinearLayout, IMapViewWrapper {

    /**
     * Only the field for the chosen service is assigned, and the other stays null. The !! calls
     * below read only the field that matches the same check.
     */
    private var googleMapView: com.google.android.gms.maps.MapView? = null
    private var huaweiMapView: com.huawei.hms.maps.MapView? = null

    // Inflates either the Huawei or the Google map view, depending on the available services
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (Global.isHmsService()) {
            val view = inflate(context, R.layout.hms_map_view, this)
            huaweiMapView = view.findViewById(R.id.hms_map_view_id) as com.huawei.hms.maps.MapView?
        } else {
            val view = inflate(context, R.layout.gms_map_view, this)
            googleMapView =
                view.findViewById(R.id.gms_map_view_id) as com.google.android.gms.maps.MapView?
        }
    }

    /**
     * Must run before the other calls. followLifecycle does not forward a create event, so the
     * host calls this itself with its saved state.
     */
    override fun onCreate(bundle: Bundle?) {
        if (Global.isHmsService()) {
            huaweiMapView!!.onCreate(bundle)
        } else {
            googleMapView!!.onCreate(bundle)
        }
    }

    override fun onResume() {
        if (Global.isHmsService()) {
            huaweiMapView!!.onResume()
        } else {
            googleMapView!!.onResume()
        }
    }

    override fun onPause() {
        if (Global.isHmsService()) {
            huaweiMapView!!.onPause()
        } else {
            googleMapView!!.onPause()
        }
    }

    override fun onDestroy() {
        if (Global.isHmsService()) {
            huaweiMapView!!.onDestroy()
        } else {
            googleMapView!!.onDestroy()
        }
    }

    /** Resumes, pauses and destroys the map with [owner], a fragment's view lifecycle. */
    fun followLifecycle(owner: LifecycleOwner) {
        // A newly added observer gets the events it missed, up to the owner's current state, so an
        // owner that is already resumed resumes the map right away.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = this@MapViewWrapper.onResume()
            override fun onPause(owner: LifecycleOwner) = this@MapViewWrapper.onPause()
            override fun onDestroy(owner: LifecycleOwner) = this@MapViewWrapper.onDestroy()
        })
    }

    /**
     * Set only in the getMapAsync callback; reading map before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var map: IMap
        private set
    /**
     * Each ready callback wraps the platform map in a new adapter and stores it in map before
     * calling back. The callback can therefore use either its argument or the property.
     */
    override fun getMapAsync(callback: IMapViewWrapper.OnMapReadyCallback) {
        if (Global.isHmsService()) {
            huaweiMapView!!.getMapAsync { huaweiMap ->
                map = HmsMap(huaweiMap)
                callback.onMapReady(map)
            }
        } else {
            googleMapView!!.getMapAsync { googleMap ->
                map = GmsMap(googleMap)
                callback.onMapReady(map)
            }
        }
    }
}
