package com.alvador.fibank.ui.newDesign.payment.step1

import java.util.LinkedList

// Queue that ignores positions already queued.
class RemoveQueue : LinkedList<Int>() {
    /**
     * Refuses duplicates, so a position is rebound only once per drain.
     */
    override fun add(element: Int): Boolean {
        if (contains(element))
            return false
        return super.add(element)
    }
}
