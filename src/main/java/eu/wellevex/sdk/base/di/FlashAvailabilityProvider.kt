package eu.wellevex.sdk.base.di

import android.content.pm.PackageManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider para determinar la disponibilidad de flash en el dispositivo.
 */
internal val FlashAvailabilityProvider: (Scope, ParametersHolder) -> Boolean = { scope, _ ->
    scope.androidContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
