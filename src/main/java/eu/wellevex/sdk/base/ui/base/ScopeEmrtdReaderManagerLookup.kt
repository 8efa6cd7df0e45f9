/*
 * Each call resolves an IEmrtdReaderManager from the held Koin scope, forwarding the optional
 * qualifier and the parameter supplier.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ScopeEmrtdReaderManagerLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        // Returned as Any, so callers cast the result to IEmrtdReaderManager.
        return scope.get<Any>(IEmrtdReaderManager::class, qualifier, parameters)
    }
}
