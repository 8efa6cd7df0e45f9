/*
 * Registers the local, fallback and remote renderers as singletons, each under its own qualifier.
 * Each is also bound to SurfaceView and VideoSink, so a single instance can be placed in a layout
 * and receive video frames.
 */
package eu.wellevex.sdk.di

import android.view.SurfaceView
import eu.wellevex.sdk.base.di.qualifiers.QFallbackRenderer
import eu.wellevex.sdk.base.di.qualifiers.QLocalRender
import eu.wellevex.sdk.base.di.qualifiers.QRemoteRender
import org.koin.dsl.binds
import org.koin.dsl.module
import org.webrtc.VideoSink

internal val surfaceViewModule = module {
    single(QLocalRender) { LocalRendererDefinition(this, it) } binds
            arrayOf(SurfaceView::class, VideoSink::class)

    single(QFallbackRenderer) { FallbackRendererDefinition(this, it) } binds
            arrayOf(SurfaceView::class, VideoSink::class)

    single(QRemoteRender) { RemoteRendererDefinition(this, it) } binds
            arrayOf(SurfaceView::class, VideoSink::class)
}
