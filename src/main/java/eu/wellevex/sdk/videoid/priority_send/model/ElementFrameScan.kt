/*
 * Wraps a Control as a priority-1 queue element, so it sorts before captures and streaming
 * packages whatever its index.
 */
package eu.wellevex.sdk.videoid.priority_send.model

import eu.wellevex.sdk.videoid.control.model.common.Control

internal class ElementFrameScan(private val control: Control, index: Int): ElementBase<Control>(index) {
    override fun type(): ElementType {
        return ElementType.FRAME_SCAN
    }

    override fun isUnique() = true

    override fun getData(): Control {
        return control
    }

}
