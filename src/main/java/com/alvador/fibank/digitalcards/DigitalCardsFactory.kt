/*
 * Declares ways to build DigitalCard instances, from one or many MwCardInfo records or from raw
 * card identifiers and secrets.
 */
package com.alvador.fibank.digitalcards

import com.alvador.fibank.data.picklist.MwCardInfo

interface DigitalCardsFactory {
    fun create(input: Array<MwCardInfo>): Array<DigitalCard>
    fun create(input: MwCardInfo): DigitalCard
    fun create(cardId: String, cardSecret: String): DigitalCard
    fun create(cardId: String, cardBin: String, cardSecret: String, cardCvc: String): DigitalCard
}
