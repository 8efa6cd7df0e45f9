/*
 * Wraps a Koin lookup of AdhocProtocolManager in a no-argument function, so the instance is
 * resolved from the held scope only when invoked.
 */
package eu.wellevex.sdk.videoid

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AdhocProtocolManagerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? =
        scope.get(AdhocProtocolManager::class, qualifier, parameters)
}
