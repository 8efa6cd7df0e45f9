/*
 * Builds the request body for an instant credit card operation, either a new card or a limit
 * change, from the screen's NDVirtualCardAndChangeLimitModel. The companion factory first settles
 * the linked-entities declaration, then branches on the operation type. Each branch fills a
 * different subset of the nullable fields.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.creditcards.TypDecLinkedEntities
import com.alvador.fibank.data.creditcards.TypLinkedEntities
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel

/**
 * Every field except newChange and the two linked-entity objects defaults to null, so a branch
 * that skips a field sends it as null.
 */
data class InstantCreditCardRequestForAllModel(
    val newChange: String,
    val cardType: String? = null,
    val cardCurrency: String? = null,
    val cardLimit: Int? = null,
    val cardKeyWord: String? = null,

    val cardMask: String? = null,
    val cardRefH: String? = null,

    val personalDataCheckbox:String?=null,
    val declrApplicationCheckbox:String?=null,
    val bulgarianCitizenship:String?=null,
    val bulgarianTaxes:String?=null,
    val incomesNetAmount:Double?=null,
    val incomesPayMethod:String?=null,

    val linkedEntitiesCheckbox: String? = null,
    val decLinkedEntities: TypDecLinkedEntities,
    val typLinkedEntities: TypLinkedEntities,
    val pepsCheckbox: String? = null,

    ) {

    /**
     * fromDomainModel is the only way this file builds the request.
     */
    companion object {
        fun fromDomainModel(domainModel: NDVirtualCardAndChangeLimitModel): InstantCreditCardRequestForAllModel {


            // A fresh empty declaration serves as the fallback in both cases below.
            val emptyDecLinkedEntities = TypDecLinkedEntities()
            // Linked entities are sent only when the user declared them; otherwise the second declaration is cleared
            val decLinkedEntities = if (domainModel.linkedEntitiesCheckbox == "Y") {
                // If the checkbox is "Y" but no declaration was captured, the empty instance is
                // sent instead, since decLinkedEntities cannot be null.
                domainModel.decLinkedEntities ?: emptyDecLinkedEntities
            } else {
                domainModel.typLinkedEntities.apply {
                    declCheckBox2 = null
                }
                emptyDecLinkedEntities
            }

            // Any operation type other than NEW_CARD takes the limit-change branch.
            if (domainModel.operationType == NDVirtualCardAndChangeLimitModel.OperationType.NEW_CARD) {
                // A new card takes its type, currency and limit from the domain model's own
                // fields. The keyword must be set at this point, or the !! throws a
                // NullPointerException.
                return InstantCreditCardRequestForAllModel(
                    newChange = domainModel.operationType.stringRepresentation(),
                    cardType = domainModel.cardType.toString(),
                    cardCurrency = domainModel.currency.toString(),
                    cardLimit = domainModel.cardLimit,
                    cardKeyWord = domainModel.keyword!!,
                    personalDataCheckbox = domainModel.personalDataCheckbox,
                    declrApplicationCheckbox= domainModel.declarationApplicationCheckbox,
                    bulgarianCitizenship= domainModel.bulgarianCitizenship,
                    bulgarianTaxes= domainModel.bulgarianTaxes,
                    pepsCheckbox=domainModel.pepsCheckbox,
                    cardMask= domainModel.cardMask,
                    incomesNetAmount= domainModel.incomesNetAmount,
                    incomesPayMethod= domainModel.incomesPayMethod,
                    linkedEntitiesCheckbox = domainModel.linkedEntitiesCheckbox,
                    decLinkedEntities = decLinkedEntities,
                    typLinkedEntities = domainModel.typLinkedEntities,
                )
            }
            else{
                // A limit change identifies the existing card through cardRefH and takes its
                // currency from domainModel.card, so both are null when card is null. The limit
                // comes from limitTypeValue, and cardType and cardKeyWord stay null.
                return InstantCreditCardRequestForAllModel(
                    newChange = domainModel.operationType.stringRepresentation(),
                    cardMask=domainModel.cardMask,
                    cardRefH =domainModel.card?.cardRef,
                    cardLimit=domainModel.limitTypeValue,
                    personalDataCheckbox=domainModel.personalDataCheckbox,
                    declrApplicationCheckbox= domainModel.declarationApplicationCheckbox,
                    bulgarianCitizenship= domainModel.bulgarianCitizenship,
                    bulgarianTaxes= domainModel.bulgarianTaxes,
                    pepsCheckbox=domainModel.pepsCheckbox,
                    cardCurrency= domainModel.card?.accountCcy,
                    incomesNetAmount= domainModel.incomesNetAmount,
                    incomesPayMethod= domainModel.incomesPayMethod,
                    linkedEntitiesCheckbox = domainModel.linkedEntitiesCheckbox,
                    decLinkedEntities = decLinkedEntities,
                    typLinkedEntities = domainModel.typLinkedEntities,
                )
            }

        }
    }


}
