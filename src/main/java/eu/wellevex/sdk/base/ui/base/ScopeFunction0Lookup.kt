/*
 * Each call resolves a Function0 definition from the held Koin scope. The qualifier tells apart
 * several Function0 registrations.
 */
package eu.wellevex.sdk.base.ui.base

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ScopeFunction0Lookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        return scope.get<Any>(Function0::class, qualifier, parameters)
    }
}
