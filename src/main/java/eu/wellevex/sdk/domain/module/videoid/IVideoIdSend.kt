/*
 * Sends captured frames, H.264 chunks with elapsed time and a close flag, and control objects;
 * each send returns a Completable.
 */
package eu.wellevex.sdk.domain.module.videoid

import io.reactivex.Completable

interface IVideoIdSend {
    fun sendFrameCapture(frames: ByteArray, elapsedTime: Int): Completable
    fun sendStreaming(h264Frame: ByteArray, elapsedTime: Int, close: Boolean): Completable
    fun sendControl(control: Any): Completable
}
