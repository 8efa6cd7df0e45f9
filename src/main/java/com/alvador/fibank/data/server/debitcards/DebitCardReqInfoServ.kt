/*
 * Holds arrays of office cities, card types and picklist entries, plus one string. It overrides
 * equals and hashCode so that arrays are compared by their contents rather than by reference.
 */
package com.alvador.fibank.data.server.debitcards

import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.data.server.picklist.SytyPlMainServ
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.data.server.query.TypeDebitCardReqType

data class DebitCardReqInfoServ(
    var citiesOffices: Array<CityServ>? = null,
    var cardTypes: Array<TypeDebitCardReqType>? = null,
    var mvrCities: Array<SytyPlMainServ>? = null,
    var nationality: Array<SytyPlListServ>? = null,
    var custIdType: Array<SytyPlMainServ>? = null,
    var dopkDecNeedet: String? = null
) {
    /**
     * Hashes only citiesOffices and cardTypes, which are a subset of the fields equals compares,
     * so equal objects still get equal hashes. A null array adds 0; for example, both arrays null
     * gives 0.
     */
    override fun hashCode(): Int {
        var result = citiesOffices?.contentHashCode() ?: 0
        result = 31 * result + (cardTypes?.contentHashCode() ?: 0)
        return result
    }

    // Only the office cities, card types and MVR cities take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DebitCardReqInfoServ

        // Each array pair counts as equal when both are null, or both are non-null with equal
        // elements in the same order. If one is null and the other is not, the result is false.
        if (citiesOffices != null) {
            if (other.citiesOffices == null) return false
            if (!citiesOffices!!.contentEquals(other.citiesOffices!!)) return false
        } else if (other.citiesOffices != null) return false
        if (cardTypes != null) {
            if (other.cardTypes == null) return false
            if (!cardTypes!!.contentEquals(other.cardTypes!!)) return false
        } else if (other.cardTypes != null) return false
        if (mvrCities != null) {
            if (other.mvrCities == null) return false
            if (!mvrCities!!.contentEquals(other.mvrCities!!)) return false
        } else if (other.mvrCities != null) return false

        return true
    }
}
