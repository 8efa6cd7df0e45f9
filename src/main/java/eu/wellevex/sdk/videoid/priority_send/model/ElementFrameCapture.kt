/*
 * Wraps captured frame bytes as a priority-2 queue element, ordered after frame scans and before
 * streaming packages.
 */
package eu.wellevex.sdk.videoid.priority_send.model

class ElementFrameCapture (private val data: ByteArray, index: Int): ElementBase<ByteArray>(index) {
    override fun type(): ElementType {
        return ElementType.FRAME_CAPTURE
    }

    override fun isUnique() = true

    override fun getData(): ByteArray {
        return data
    }
}
