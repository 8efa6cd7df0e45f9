/*
 * Captures the language string from the first resolution parameter and exposes it as a supplier of
 * that value.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageDefinition : (Scope, ParametersHolder) -> () -> String {
  override fun invoke(scope: Scope, params: ParametersHolder): () -> String {
    val language: String = params.elementAt(0, String::class)
    return { language }
  }
}
