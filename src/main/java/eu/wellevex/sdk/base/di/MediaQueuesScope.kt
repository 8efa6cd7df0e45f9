/*
 * Registers a media buffer queue and a preview image queue in a Koin scope under separate
 * qualifiers. Being scoped, each is created on first request and shared within that scope
 * instance.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QMediaBufferQueue
import eu.wellevex.sdk.base.di.qualifiers.QPreviewQueue
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.streaming.MediaBuffer
import java.util.concurrent.BlockingQueue
import org.koin.dsl.ScopeDSL

internal object MediaQueuesScope: Function1<ScopeDSL, Unit> {
    override fun invoke(scopeDsl: ScopeDSL) {
        scopeDsl.scoped<BlockingQueue<MediaBuffer>>(QMediaBufferQueue, MediaBufferQueueFactory)
        scopeDsl.scoped<BlockingQueue<PreviewImage>>(QPreviewQueue, PreviewQueueFactory)
    }

}
