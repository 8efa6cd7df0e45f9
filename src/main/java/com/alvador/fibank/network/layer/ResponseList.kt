/*
 * ArrayList usable as a Response; always successful, default capacity sixteen.
 */
package com.alvador.fibank.network.layer

class ResponseList<E>(initialCapacity: Int = 16) : ArrayList<E>(initialCapacity), Response {
    override val size: Int
        get() = super.size
    override val isSuccessful: Boolean = true
}
