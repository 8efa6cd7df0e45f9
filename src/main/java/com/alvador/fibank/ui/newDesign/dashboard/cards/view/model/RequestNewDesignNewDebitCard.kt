/*
 * Holds the fields of a new debit card request as mutable, nullable properties, plus one required
 * contract object.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.model

import com.alvador.fibank.data.debitcards.NewAccContract

/**
 * Only accContract lacks a default, so every construction must pass it; the rest start null and
 * can be set later.
 */
data class RequestNewDesignNewDebitCard(
    var decAgree: String? = null,
    var office: Int? =  null,
    var wayOfGettingCard: String? = null,
    var city: Int? = null,
    var accClass: String? = null,
    var accDescr: String? = null,
    var microcard: String? = null,
    var accExistNew: String? = null,
    var fullName: String? = null,
    var account: String? = null,
    var cardType: String? = null,
    var cardDescr: String? = null,
    var accCcy: String? =  null,
    var nameOnCard: String? = null,
    var egn: String? = null,
    var doubleCitizenshipCheck: String? =  null,
    var keyword: String? = null,
    var peps: String? = null,
    var accContract: NewAccContract
)
