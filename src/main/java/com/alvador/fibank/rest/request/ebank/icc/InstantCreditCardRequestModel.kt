/*
 * Maps the virtual card domain model to the request body for an instant credit card call, and the
 * operation type picks the fields. A new-card request carries type, currency, limit, keyword and
 * mask. Any other operation identifies an existing card by mask and reference and takes its
 * currency from that card. Both paths copy the same four checkbox answers, and fields a path does
 * not set stay null.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel

/**
 * newChange is the only required field and is filled from the operation type on both paths; every
 * other field defaults to null.
 */
data class InstantCreditCardRequestModel(
        val newChange: String,
        val cardType: String? = null,
        val cardCurrency: String? = null,
        val cardLimit: Int? = null,
        val cardKeyWord: String? = null,

        val cardMask: String? = null,
        val cardRefH: String? = null,


        val personalDataCheckbox: String? = null,
        val declrApplicationCheckbox: String? = null,
        val bulgarianCitizenship: String? = null,
        val bulgarianTaxes: String? = null,
) {
    companion object {
        fun fromDomainModel(domainModel: VirtualCardAndChangeLimitModel): InstantCreditCardRequestModel =
                when (domainModel.operationType) {
                    VirtualCardAndChangeLimitModel.OperationType.NEW_CARD -> {
                        InstantCreditCardRequestModel(
                                newChange = domainModel.operationType.stringRepresentation(),
                                cardType = domainModel.cardType.toString(),
                                cardCurrency = domainModel.currency.toString(),
                                cardLimit = domainModel.cardLimit,
                                cardKeyWord = domainModel.keyword!!,
                                cardMask = domainModel.cardMask,

                                personalDataCheckbox = domainModel.personalDataCheckbox,
                                declrApplicationCheckbox = domainModel.declarationApplicationCheckbox,
                                bulgarianCitizenship = domainModel.bulgarianCitizenship,
                                bulgarianTaxes = domainModel.bulgarianTaxes
                        )
                    }
                    else -> {
                        InstantCreditCardRequestModel(
                                newChange = domainModel.operationType.stringRepresentation(),
                                cardMask = domainModel.cardMask,
                                cardRefH = domainModel.card?.cardRef,
                                cardLimit = domainModel.limitTypeValue,

                                personalDataCheckbox = domainModel.personalDataCheckbox,
                                declrApplicationCheckbox = domainModel.declarationApplicationCheckbox,
                                bulgarianCitizenship = domainModel.bulgarianCitizenship,
                                bulgarianTaxes = domainModel.bulgarianTaxes,

                                cardCurrency = domainModel.card?.accountCcy
                        )
                    }
                }
    }
}
