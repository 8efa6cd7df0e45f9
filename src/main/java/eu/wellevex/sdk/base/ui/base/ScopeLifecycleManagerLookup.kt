/*
 * Each call resolves an ILifecycleManager from the held Koin scope, forwarding the optional
 * qualifier and parameter supplier unchanged.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ScopeLifecycleManagerLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        // Returned as Any, so callers cast the result to ILifecycleManager.
        return scope.get<Any>(ILifecycleManager::class, qualifier, parameters)
    }
}
