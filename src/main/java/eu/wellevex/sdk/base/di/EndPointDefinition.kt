/*
 * Captures the endpoint string passed at resolution in a closure, giving consumers a supplier of
 * that fixed value.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EndPointDefinition : (Scope, ParametersHolder) -> () -> String {
  override fun invoke(scope: Scope, params: ParametersHolder): () -> String {
    val endPoint: String = params.elementAt(0, String::class)
    return { endPoint }
  }
}
