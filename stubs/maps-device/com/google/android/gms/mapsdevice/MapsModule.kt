// Stand-in for Play services' maps module on the test phone (the renderer Play services load into the app by its remote
// context, which can't load here): each map view and map fragment gets a map that is ready on the main thread's next
// turn, takes markers, lines, camera moves and listeners, and draws nothing.
// A Robolectric shadow, named in src/test/resources/robolectric.properties, which also instruments
// com.google.android.gms.maps for it.
package com.google.android.gms.mapsdevice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzad
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzf
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(zzca::class)
class MapsModule {
    companion object {
        @JvmStatic
        @Implementation
        fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = part(zzf::class.java, context)

        /**
         * A part of the module that does nothing: each call answers its type's empty value; the module its map views,
         * map fragments, camera moves and images, and the map its lines ([zzad], which `Polyline` requires), each a part
         * of its own; a map view or fragment's view an empty view, other images and camera moves a wrapped placeholder;
         * getMapAsync hands the callback the map on the main thread's next turn.
         */
        private fun <T> part(type: Class<T>, context: Context): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> if (method.name == "equals") proxy === args?.get(0) else false
                Int::class.javaPrimitiveType -> if (method.name == "hashCode") System.identityHashCode(proxy) else 0
                Float::class.javaPrimitiveType -> 0f
                Double::class.javaPrimitiveType -> 0.0
                Long::class.javaPrimitiveType -> 0L
                IObjectWrapper::class.java -> ObjectWrapper.wrap(if (method.name == "getView" || method.name == "onCreateView") View(context) else Any())
                String::class.java -> type.simpleName
                IMapViewDelegate::class.java, IMapFragmentDelegate::class.java, ICameraUpdateFactoryDelegate::class.java, zzi::class.java,
                IGoogleMapDelegate::class.java, zzad::class.java -> part(method.returnType, context)
                else -> {
                    if (method.name == "getMapAsync") Handler(Looper.getMainLooper()).post { (args!![0] as zzar).zzb(part(IGoogleMapDelegate::class.java, context)) }
                    null
                }
            }
        })
    }
}
