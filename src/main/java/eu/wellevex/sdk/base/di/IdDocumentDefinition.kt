/*
 * Captures the document id from the first resolution parameter in a supplier whose result type is
 * nullable Int.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdDocumentDefinition : (Scope, ParametersHolder) -> () -> Int? {
  override fun invoke(scope: Scope, params: ParametersHolder): () -> Int? {
    val idDocument: Int? = params.elementAt(0, Int::class)
    return { idDocument }
  }
}
