/*
 * Gives a definition that returns a new, stateless Any on every call.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StompPlaceholderLambda: Scope.(ParametersHolder) -> Any = {
    Any()
}
