/*
 * Wraps streaming bytes as the lowest-priority element, 3, and is the only shown element type that
 * reports itself as not unique.
 */
package eu.wellevex.sdk.videoid.priority_send.model

class ElementStreaming(private val data: ByteArray, index: Int): ElementBase<ByteArray>(index) {
    override fun type(): ElementType {
        return ElementType.STREAMING_PACKAGE
    }

    override fun isUnique() = false

    override fun getData(): ByteArray {
        return data
    }

}
