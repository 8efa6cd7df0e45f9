package com.alvador.fibank.ui.adaptersInstantCards

/**
 * Stores a row's view at its adapter position: a first bind appends, a rebind replaces the entry at its position, so the
 * adapters' lists read the views of the holder bound last at each position.
 */
internal fun <T> ArrayList<T>.putAt(position: Int, item: T) {
    if (position < size) set(position, item) else add(item)
}
