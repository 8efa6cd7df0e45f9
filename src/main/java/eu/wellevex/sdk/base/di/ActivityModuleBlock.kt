package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QDebugAdHocStreaming
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ActivityModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.apply {
            // The scope name must match the one EidApiProvider looks up with getScope.
            scope(named("videoid.session"), VideoIdSessionScopeBlock)
            factory<Unit>(QDebugAdHocStreaming, ListenersRegistration)
        }
    }
}
