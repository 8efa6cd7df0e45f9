/*
 * Delays resolving HighLightsMapper from the held Koin scope, with the given qualifier and
 * parameter factory, until invoked, and repeats the lookup on every call.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.videoid.model.mapper.HighLightsMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HighLightsMapperProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? =
        scope.get(HighLightsMapper::class, qualifier, parameters)
}
