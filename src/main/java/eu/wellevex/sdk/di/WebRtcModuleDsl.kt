/*
 * Declares, in a Koin module, every definition of the videoid.session scope.
 */
package eu.wellevex.sdk.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object WebRtcModuleDsl: Function1<Module, Unit> by { module ->
    module.scope(qualifier = named("videoid.session")) {
        scoped { EglBaseFactory() }
        scoped { AudioManagerFactory() }
    }
    /**
     * Both calls name the same scope, so these definitions join those above.
     */
    module.scope(qualifier = named("videoid.session"), AdhocCameraSourceScope)
    module.scope(qualifier = named("videoid.session"), CaptureBridgeScope)
}
