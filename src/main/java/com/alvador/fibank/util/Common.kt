package com.alvador.fibank.util

fun fatalError(message: String): Nothing {
    throw FatalErrorException(message)
}

/**
 * Throws FatalErrorException only when condition is false.
 */
fun precondition(condition: Boolean, message: String) {
    if (!condition) {
        fatalError(message)
    }
}

inline fun <E1, E2> zip(firstCollection: Collection<E1>,
                        secondCollection: Collection<E2>,
                        forEach: (E1, E2) -> Unit) {

    // Equal sizes let the loop test only iterator1, so iterator2 never runs out first.
    precondition(firstCollection.size == secondCollection.size, message = "Different counts")

    val iterator1 = firstCollection.iterator()
    val iterator2 = secondCollection.iterator()

    while (iterator1.hasNext()) {
        // both iterators run together forward
        forEach(iterator1.next(), iterator2.next())
    }
}

/**
 * A broken precondition of the app's own code, not a user or server error.
 */
class FatalErrorException(message: String) : RuntimeException(message)
