package eu.wellevex.sdk.base.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object PrioritySendModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scopeId = named("videoid.session")
        // The sender is scoped to the session. Its queue comes from the plain factory below.
        module.scope(scopeId, PrioritySendScopeDef)

        // A new queue is created on every request
        module.factory(definition = PriorityQueueFactory)
    }
}
