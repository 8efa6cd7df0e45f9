package com.alvador.fibank.ui.views.NewDesign

/**
 * Determines display side according to view flipper child index
 */
enum class DisplaySide(val viewFlipperChildIndex: Int) {
    /**
     * Indexes must match the flipper's child order: FRONT is child 0, BACK child 1.
     */
    FRONT(0), BACK(1)
}
