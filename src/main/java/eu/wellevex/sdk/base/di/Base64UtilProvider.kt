package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IBase64Util
import eu.wellevex.sdk.modules_framework.Base64UtilImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [IBase64Util] instances.
 * Provides platform-specific Base64 encoding/decoding utilities.
 */
internal val Base64UtilProvider: (Scope, ParametersHolder) -> IBase64Util = { _, _ ->
    Base64UtilImp()
}
