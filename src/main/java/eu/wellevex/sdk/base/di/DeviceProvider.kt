package eu.wellevex.sdk.base.di

import android.os.Build
import eu.wellevex.sdk.domain.model.terms.Device
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [Device] instances.
 * Encapsulates device hardware information such as brand, model, OS, and version.
 */
internal val DeviceProvider: (Scope, ParametersHolder) -> Device = { _, _ ->
    Device(
        brand = Build.BRAND,
        model = Build.MODEL,
        os = Build.VERSION.SDK_INT.toString(),
        platform = "Android"
    )
}
