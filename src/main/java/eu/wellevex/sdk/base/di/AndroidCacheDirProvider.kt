package eu.wellevex.sdk.base.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.File

/**
 * Factory for locating the application's external cache directory.
 * Returns null if no external storage is available.
 */
internal val AndroidCacheDirProvider: (Scope, ParametersHolder) -> File? = { scope, _ ->
    scope.androidContext().externalCacheDir
}
