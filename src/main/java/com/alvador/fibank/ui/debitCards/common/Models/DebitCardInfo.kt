/*
 * Parcelable holder for debit card order choices; every field is nullable and unset by default.
 */
package com.alvador.fibank.ui.debitCards.common.Models

import android.os.Parcelable
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebitCardInfo (

    var cardName: String? = null,
    var cardDescr: String? = null,
    var cardType: String? = null,
    var cardTypesDescr: String? = null,
    var city: City? = null,
    var officeInfo: OfficeInfo? = null,
    var microCardsType: String? = null,
    var microCard: String? = null,
    var microCardId: Int? = null,
    var address: String? = null,
    var postalCode: String? = null,
    var occupiedArea: String? = null,
    var selectedColor: String? = null
) : Parcelable {

    val cardNameType: String get() {

        // Maps cardName to an age group: KIDS1 to KIDS3 give kid, TEEN1 to TEEN3 give teen, and
        // anything else, including null, gives adult.
        return when(cardName) {
            "KIDS1", "KIDS2", "KIDS3" -> "kid"
            "TEEN1", "TEEN2", "TEEN3" -> "teen"
            else -> "adult"
        }

    }

}
