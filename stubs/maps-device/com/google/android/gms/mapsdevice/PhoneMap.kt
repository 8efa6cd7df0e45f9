// Stand-in for the Google map renderer behind com.google.android.gms.maps.MapView (Play services' map module, which
// a test can't load): the map is ready on the main thread's next turn, as the real one answers, takes markers, lines, camera moves and listeners, and draws nothing.
// A Robolectric shadow; tests name it in @Config(shadows) with instrumentedPackages "com.google.android.gms.maps".
package com.google.android.gms.mapsdevice

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzad
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(MapView::class)
class PhoneMap : ShadowViewGroup() {

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        CameraUpdateFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }.set(null, renderer(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(renderer(zzi::class.java))
        Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(renderer(IGoogleMapDelegate::class.java))) }
    }

    /**
     * A renderer interface that does nothing: each call answers its type's empty value, images and camera moves a wrapped
     * placeholder, a line ([zzad], which `Polyline` requires) a renderer of its own.
     */
    private fun <T> renderer(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.returnType) {
            Boolean::class.javaPrimitiveType -> if (method.name == "equals") proxy === args?.get(0) else false
            Int::class.javaPrimitiveType -> if (method.name == "hashCode") System.identityHashCode(proxy) else 0
            Float::class.javaPrimitiveType -> 0f
            Double::class.javaPrimitiveType -> 0.0
            Long::class.javaPrimitiveType -> 0L
            IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
            String::class.java -> type.simpleName
            zzad::class.java -> renderer(zzad::class.java)
            else -> null
        }
    })
}
