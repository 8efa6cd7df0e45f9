/*
 * Registers the video source buffer as scoped under QMediaBufferVideo, the qualifier
 * MediaStreamingSessionFactory uses to fetch it from the session scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QMediaBufferVideo
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import org.koin.dsl.ScopeDSL

internal object VideoSourceBufferScope: Function1<ScopeDSL, Unit> {
    override fun invoke(scopeDsl: ScopeDSL) {
        scopeDsl.scoped<IMediaSourceBuffer>(QMediaBufferVideo, VideoSourceBufferFactory)
    }

}
