package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SpinnerStyle] instances.
 * Initializes the spinner style with the proper Android context.
 */
internal val SpinnerStyleProvider: (Scope, ParametersHolder) -> SpinnerStyle = { scope, _ ->
    SpinnerStyle(scope.androidContext()).also(SpinnerStyle::init)
}
