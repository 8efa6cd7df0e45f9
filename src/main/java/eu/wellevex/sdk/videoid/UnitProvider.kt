/*
 * Resolves a Unit binding from the held Koin scope when invoked, passing along the given qualifier
 * and parameter factory on each call.
 */
package eu.wellevex.sdk.videoid

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UnitProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? =
        scope.get(Unit::class, qualifier, parameters)
}
