package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.ui.HologramMediaStyle
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [HologramMediaStyle] instances.
 * Initializes the hologram media style with the proper Android context.
 */
internal val HologramMediaStyleProvider: (Scope, ParametersHolder) -> HologramMediaStyle = { scope, _ ->
    HologramMediaStyle(scope.androidContext()).also(HologramMediaStyle::init)
}
