/*
 * Registers IEidApi in a scope through EidApiProvider, so each scope instance builds and keeps one
 * client.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules.api.IEidApi
import org.koin.dsl.ScopeDSL

object EidApiScopeBlock : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped<IEidApi>(definition = EidApiProvider)
        }
    }
}
