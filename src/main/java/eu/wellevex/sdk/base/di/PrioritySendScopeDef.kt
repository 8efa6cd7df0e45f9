/*
 * Declares the priority sender as scoped, built once per open scope through PrioritySendFactory.
 */
package eu.wellevex.sdk.base.di

import org.koin.dsl.ScopeDSL

internal object PrioritySendScopeDef : (ScopeDSL) -> Unit {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped(definition = PrioritySendFactory)
    }
}
