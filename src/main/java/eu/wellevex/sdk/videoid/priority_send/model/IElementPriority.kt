package eu.wellevex.sdk.videoid.priority_send.model

/**
 * Interfaz que exponen los elementos para su uso en la cola de prioridad.
 */
interface IElementPriority {
    /**
     * The type's priority decides ordering in ElementBase.compareTo before the queue index does.
     */
    fun type(): ElementType
    fun isUnique(): Boolean
}
