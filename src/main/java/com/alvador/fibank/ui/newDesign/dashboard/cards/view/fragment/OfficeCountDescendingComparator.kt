/*
 * Orders City items by office count from highest to lowest.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import com.alvador.fibank.data.query.City

class OfficeCountDescendingComparator<T> : Comparator<T> {
    /**
     * Passing b before a reverses the order, so 5 offices sorts before 2; any item that is not a
     * City throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as City).officeCount, (a as City).officeCount)
}
