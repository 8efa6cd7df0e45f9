/*
 * Digitizes queued cards one at a time and publishes CARDS_RECREATED once each queued card reports
 * deployment. Cards are added first, startRecreate digitizes the first card, each cardCreated
 * callback starts the next, and cardDeployed counts deployments against the queue size.
 */
package com.alvador.fibank.digitalcards

import com.alvador.fibank.sybeTra.WalletListener
import com.alvador.fibank.util.logger.FibLog

class RecreateCardsManagerTP (val eventBus: DigitalCardsBus) {

    private val cardsToRecreate = ArrayList<DigitalCard>()

    private var nextIndex = 0
    private var createdCount = 0
    private var deployedCount = 0

    var running = false

    fun addCard (card: DigitalCard) {
        cardsToRecreate.add(card)
    }

    fun startRecreate () {
        FibLog.log("startRecreate()")
        running = true
        recreateNext()
    }

    private fun recreateNext() {
        FibLog.log("recreateNext()")
        // começamos a criar o proximo
        if (nextIndex < cardsToRecreate.size) {
            cardsToRecreate[nextIndex].digitize(null)
            nextIndex++
        }
    }

    fun cardDeployed () {
        FibLog.log("cardDeployed()")
        // todos os cartoes foram publicados, terminar
        deployedCount++
        if (deployedCount >= cardsToRecreate.size) {
            running = false
            FibLog.log("CARDS_RECREATED event published")
            eventBus.publish(WalletListener.WalletTransactionEvent.CARDS_RECREATED, null)
        }
    }

    fun cardCreated() {
        FibLog.log("cardCreated()")
        createdCount++
        if (createdCount < cardsToRecreate.size) {
            recreateNext()
        }
    }
}
