/*
 * Builds the IStreaming implementation for a session by pulling its collaborators from Koin and
 * passing them to MediaStreamingImp. The video buffer and priority sender come from the scope
 * whose id is "videoid.session". The audio buffer, mapper and executor resolve through the calling
 * scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QMediaBufferAudio
import eu.wellevex.sdk.base.di.qualifiers.QMediaBufferVideo
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import eu.wellevex.sdk.videoid.IStreaming
import eu.wellevex.sdk.videoid.adhoc.streaming.MediaStreamingImp
import eu.wellevex.sdk.videoid.adhoc.streaming.model.mapper.MediaBufferMapper
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaStreamingSessionFactory: Function2<Scope, ParametersHolder, IStreaming> {
    override fun invoke(scoped: Scope, it: ParametersHolder): IStreaming {
        // getScope looks up an already open scope by its id, so a scope with id "videoid.session"
        // must exist before this factory runs.
        val videoIdSession = scoped.getScope("videoid.session")
        val videoBuffer = videoIdSession.get<IMediaSourceBuffer>(qualifier = QMediaBufferVideo, parameters = null)
        // The audio buffer is the module-wide single, so every session's streaming instance gets
        // the same audio buffer object.
        val audioBuffer = scoped.get<IMediaSourceBuffer>(qualifier = QMediaBufferAudio, parameters = null)
        val send = videoIdSession.get<IPrioritySend<ElementBase<*>>>(qualifier = null, parameters = null)
        val mapper = scoped.get<MediaBufferMapper>(qualifier = null, parameters = null)
        val executor = scoped.get<IJavaExecutor>(qualifier = null, parameters = null)
        return MediaStreamingImp(videoBuffer, audioBuffer, send, mapper, executor)
    }

}
