/*
 * Builds DigitalCardTp instances that all share the bus given to the constructor, either from
 * picklist card records or from explicit id, secret, bin and CVC values. The companion holds
 * static helpers that convert server records into MwCardInfo and map a CardData into
 * IGooglePayService and card management request objects.
 */
package com.alvador.fibank.digitalcards

import com.alvador.fibank.data.picklist.MwCardInfo
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.SytyMwDigitalCard
import com.alvador.fibank.data.server.picklist.PicklistFactory
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ
import com.alvador.fibank.gpay.IGooglePayService

/**
 * Digital Cards Factory implementation for TP Platform
 */

class DigitalCardsFactoryTP(val bus: DigitalCardsBus) : DigitalCardsFactory {

    companion object CardsFactory {
        /**
         * Converts each server record with PicklistFactory in order, so output index i matches
         * input index i. requireNoNulls can return a non-null array because every slot was filled.
         */
        fun create(typMwCardInfoServs: Array<TypMwCardInfoServ>) : Array<MwCardInfo> {
            var index = 0
            val cardInfos = arrayOfNulls<MwCardInfo>(typMwCardInfoServs.size)
            for (item in typMwCardInfoServs) {
                cardInfos[index] = PicklistFactory.create(item)
                index++
            }
            return cardInfos.requireNoNulls()
        }

        fun createFibMppCardDataParameters(card: CardData): IGooglePayService.FibMppCardDataParameters {
            return IGooglePayService.FibMppCardDataParameters(card.cardRef, card.nameOnCard, null)
        }

        /**
         * Builds a GET_ACTIVATION_CODE request carrying only cardRef and ibanAcNo; all other
         * fields are null.
         */
        fun createSytyMwDigitalCard(card: CardData): SytyMwDigitalCard {
            return SytyMwDigitalCard(null,
                    card.cardRef,
                    SytyMwDigitalCard.ManageCardFunction.GET_ACTIVATION_CODE,
                    card.ibanAcNo,
                    null,
                    null,
                    null,
                    null
            )
        }

    }

    override fun create(input: Array<MwCardInfo>): Array<DigitalCard> = Array(input.size) {
        create(input[it])
    }

    /**
     * Only a mobileCardActive of exactly "Y" marks the card active. A null secret becomes an empty
     * string, and keysNumber is passed as the card bin via toString.
     */
    override fun create(input: MwCardInfo): DigitalCard = DigitalCardTp(
            reference = input.ibanAcNo,
            active = when (input.mobileCardActive) {
                "Y" -> true
                else -> false
            },
            secret = input.secret ?: "",
            cardBin = input.keysNumber.toString(),
            eventBus = bus
            )

    override fun create(cardId: String, cardSecret: String) : DigitalCard {
        return DigitalCardTp(
                reference = cardId,
                secret = cardSecret,
                eventBus = bus
        )
    }

    override fun create(cardId: String, cardBin: String, cardSecret: String, cardCvc: String) : DigitalCard {
        return DigitalCardTp(
                secret = cardSecret,
                reference = cardId,
                cardBin = cardBin,
                cardCvc = cardCvc,
                eventBus = bus
        )
    }

}
