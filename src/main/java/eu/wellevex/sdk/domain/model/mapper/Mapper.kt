/*
 * Converts between M and P in both directions; the list overloads convert each element in order.
 */
package eu.wellevex.sdk.domain.model.mapper

abstract class Mapper<M, P> {
    abstract fun map(model: M): P
    abstract fun inverseMap(model: P): M

    fun map(values: List<M>): List<P> {
        return values.map { map(it) }
    }

    fun inverseMap(values: List<P>): List<M> {
        return values.map { inverseMap(it) }
    }
}
