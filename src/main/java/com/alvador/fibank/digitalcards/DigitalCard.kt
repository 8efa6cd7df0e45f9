/*
 * Defines the contract for one wallet card: digitize it once, then start or stop it for
 * contactless payment, and query its status, sukCount and panSuffix.
 */
package com.alvador.fibank.digitalcards

import com.alvador.fibank.data.nfc.CardType
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.CardSettingsData
import com.sybetra.mtp.InvalidInputException
import com.sybetra.mtp.MeaException
import com.sybetra.mtp.NotInitializedException
import com.sybetra.mtp.NotRegisteredException

interface DigitalCard {

    enum class Status {
        READY,
        TO_BE_CREATED,
        ERROR
    }

    var reference: String
    val id: String?

    var cardSettings: CardSettingsData?
    var cardData: CardData?

    val sukCount: Int

    fun start()
    fun stop()
    fun digitize(cardType: CardType?)

    val status: Status

    /**
     * Reading this may throw any of the listed platform exceptions.
     */
    @get:Throws(InvalidInputException::class, MeaException::class, NotInitializedException::class, NotRegisteredException::class)
    val panSuffix: String?
}
