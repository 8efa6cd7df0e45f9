package eu.wellevex.sdk.base.di

import android.provider.Settings
import eu.wellevex.sdk.domain.model.terms.User
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [User] instances.
 * User holds the device's [Settings.Secure.ANDROID_ID].
 */
internal val UserProvider: (Scope, ParametersHolder) -> User = { scope, _ ->
    val androidId = Settings.Secure.getString(scope.androidContext().contentResolver, Settings.Secure.ANDROID_ID)
    User(androidId = androidId)
}
