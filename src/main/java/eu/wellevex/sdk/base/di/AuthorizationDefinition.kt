/*
 * Turns the authorization string passed at resolution into a supplier that returns that same value
 * on every call.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorizationDefinition : (Scope, ParametersHolder) -> () -> String {
  override fun invoke(scope: Scope, params: ParametersHolder): () -> String {
    val authorization: String = params.elementAt(0, String::class)
    return { authorization }
  }
}
