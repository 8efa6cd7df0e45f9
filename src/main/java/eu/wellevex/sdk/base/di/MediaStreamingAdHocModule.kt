/*
 * Adds streaming definitions to a Koin module. The three scope blocks all target the
 * "videoid.session" scope, so their definitions share each session instance.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QMediaBufferAudio
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object MediaStreamingAdHocModule: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope(named("videoid.session"), MediaStreamingSessionScope)
        // Module-level single, built lazily on first request and then reused across every session.
        module.single<IMediaSourceBuffer>(qualifier = QMediaBufferAudio, createdAtStart = false, definition = AudioSourceBufferFactory)
        module.scope(named("videoid.session"), VideoSourceBufferScope)
        module.scope(named("videoid.session"), MediaQueuesScope)
    }

}
