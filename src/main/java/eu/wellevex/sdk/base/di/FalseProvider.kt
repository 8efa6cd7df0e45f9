package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider que devuelve un booleano fijo con valor false.
 */
internal val FalseProvider: (Scope, ParametersHolder) -> Boolean = { _, _ ->
    false
}
