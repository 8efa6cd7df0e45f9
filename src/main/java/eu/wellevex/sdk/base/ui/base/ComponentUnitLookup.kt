/*
 * Each call resolves the definition registered under Unit from the Koin default scope of the held
 * component.
 */
package eu.wellevex.sdk.base.ui.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentUnitLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        // The qualifier and the parameter supplier are forwarded as given, and either may be null.
        return callbacks.getDefaultScope().get<Any>(Unit::class, qualifier, parameters)
    }
}
