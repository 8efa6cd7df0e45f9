/*
 * Takes the IntArray at parameter position 0 and wraps it in a function that returns that same
 * array on every call.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IdsDocumentsProvider : Function2<Scope, ParametersHolder, Function0<IntArray>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Function0<IntArray> {
        val idDocumentsArray = parameters.elementAt<IntArray>(0, IntArray::class)
        return { idDocumentsArray }
    }
}
