/*
 * Delays resolving RoiMapper from the held Koin scope, with the given qualifier and parameter
 * factory, until this function is invoked, and repeats the lookup on every call.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.videoid.model.mapper.RoiMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RoiMapperProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? =
        scope.get(RoiMapper::class, qualifier, parameters)
}
