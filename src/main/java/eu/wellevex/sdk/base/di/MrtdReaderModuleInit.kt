/*
 * Registers the eMRTD reader definitions under a Koin scope qualified "videoid.session", with
 * their contents supplied by MrtdReaderScopeDef.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object MrtdReaderModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scopeId = named("videoid.session")
        module.scope(scopeId, MrtdReaderScopeDef)
    }
}
