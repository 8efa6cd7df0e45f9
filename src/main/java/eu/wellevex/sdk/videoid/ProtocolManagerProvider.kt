/*
 * Delays resolving IProtocolManager from the held Koin scope, with the given qualifier and
 * parameter factory, until invoked, and repeats the lookup on each call.
 */
package eu.wellevex.sdk.videoid

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ProtocolManagerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?): () -> Any? {

    override fun invoke(): Any? =
        scope.get(IProtocolManager::class, qualifier, parameters)
}
