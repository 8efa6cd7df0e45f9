package eu.wellevex.sdk.videoid.priority_send.model

/**
 * Clase abstracta genérica para identificar un elemento con un índice (orden de entrada en la cola),
 * y definir los métodos de comparación.
 */
abstract class ElementBase<T>(val index: Int): IElementPriority, Comparable<ElementBase<T>>{
    override fun compareTo(other: ElementBase<T>): Int {
        // Lower priority number sorts first, then lower index. It never returns 0, so elements
        // that compare equal are treated as greater.
        return if(type().priority < other.type().priority || (type().priority <= other.type().priority && index < other.index)) -1 else 1
    }
    abstract fun getData(): T
}
