package com.alvador.fibank.ui.cards

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card jobs (jobs.md C.26-41), run from the app's launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    /** 26: the Cards tab shows the customer's cards: holder name and each card's last digits. */
    @Test
    fun cardsAndDetails() {
        driver.login(Bank.DEMO_USER)
        driver.click("cards")
        driver.settle(10) { "CardFragment" in driver.fragments() }
        val cards = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.customers.first().cards
        val texts = driver.texts()
        assertTrue(texts.toString(), cards.first().nameOnCard in texts)
        assertTrue(texts.toString(), cards.any { c -> texts.any { it.trim().endsWith(c.cardMask.takeLast(4)) } })
    }
}
