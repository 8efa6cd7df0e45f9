/*
 * Merges two maps, with other's values winning on shared keys; a null other returns the receiver
 * itself.
 */
package com.alvador.fibank.util

import okhttp3.internal.toImmutableMap

fun <K, V> Map<K, V>.merging(other: Map<K, V>?): Map<K, V> {
    if (other == null) {
        return this
    }

    val map = LinkedHashMap<K, V>()
    map.putAll(this)
    map.putAll(other)

    return map.toImmutableMap()
}
