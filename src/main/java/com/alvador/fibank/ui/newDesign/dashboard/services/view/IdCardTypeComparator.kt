package com.alvador.fibank.ui.newDesign.dashboard.services.view

import com.alvador.fibank.data.creditcards.TypCardReqMenuItem

import java.util.Comparator

/**
 * Orders card request menu items by their numeric card type id.
 */
@Suppress("NAME_SHADOWING")
class IdCardTypeComparator<T>:Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each element must be a TypCardReqMenuItem, or the cast throws ClassCastException.
        val o1 = o1 as TypCardReqMenuItem
        val idCardType1 = o1.idCardType
        val o2 = o2 as TypCardReqMenuItem
        val idCardType2 = o2.idCardType
        // Ids are converted to Int so they compare as numbers; a non-numeric id throws here.
        return compareValues(idCardType1.toInt(),idCardType2.toInt())
    }
}
