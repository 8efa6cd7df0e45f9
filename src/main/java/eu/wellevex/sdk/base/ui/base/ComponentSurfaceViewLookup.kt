/*
 * Each call resolves a SurfaceView from the Koin default scope of the held component. The optional
 * qualifier and parameter supplier pick the definition and feed it.
 */
package eu.wellevex.sdk.base.ui.base

import android.content.ComponentCallbacks
import android.view.SurfaceView
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentSurfaceViewLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        // The result is typed as Any, so callers must cast it to SurfaceView themselves.
        return callbacks.getDefaultScope().get<Any>(SurfaceView::class, qualifier, parameters)
    }
}
