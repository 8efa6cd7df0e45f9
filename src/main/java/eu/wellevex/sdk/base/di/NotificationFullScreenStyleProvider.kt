package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [NotificationFullScreenStyle] instances.
 * Initializes the full-screen notification style with the proper Android context.
 */
internal val NotificationFullScreenStyleProvider: (Scope, ParametersHolder) -> NotificationFullScreenStyle = { scope, _ ->
    NotificationFullScreenStyle(scope.androidContext()).also(NotificationFullScreenStyle::init)
}
