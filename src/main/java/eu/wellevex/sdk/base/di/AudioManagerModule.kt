/*
 * Builds one AudioManagerImp for each session scope from the QVideoIdContext-qualified context and
 * the platform audio manager.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Registers the audio manager in the "videoid.session" scope.
 */
internal object AudioManagerModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope(named("videoid.session")) {
            // bind makes IIsAudioBlocked lookups in that scope return this same instance.
            scoped<IAudioManager> {
                AudioManagerImp(
                    context = get(QVideoIdContext),
                    androidAudioManager = get()
                )
            } bind IIsAudioBlocked::class
        }
    }
}
