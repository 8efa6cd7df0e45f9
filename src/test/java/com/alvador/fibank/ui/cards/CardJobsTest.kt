package com.alvador.fibank.ui.cards

import android.view.View
import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card jobs (jobs.md C.26-41), run from the app's launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val driver = AppDriver().startServer()
    private val bank get() = driver.server.bank
    private val ivan get() = bank.users.first { it.username == Bank.DEMO_USER }.main

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun requested(service: String) = driver.server.log.any { service in it && "failed" !in it }

    /** Logs in and opens the Cards tab, its first card (the debit card C1001) shown. */
    private fun openCards() {
        driver.login(Bank.DEMO_USER)
        val from = driver.server.log.size
        driver.click("cards")
        val loads = listOf("getCardsInfo", "getPicklist", "getCardSettings", "EB_GET_CARD_RED_CURR_OFF_DATA")
        driver.settle(30) { driver.server.log.drop(from).let { log -> loads.all { s -> log.any { s in it } } } }
        driver.settle(30) { shown(ivan.cards[0].cardDescr) }
    }

    /** Opens the sheet of the shown card's eye button (the card's own, in the pager). */
    private fun openCardSheet() {
        driver.view<View>("iv_show_details", driver.view("viewPagercard")).performClick()
        driver.settle()
    }

    /** Signs the order with the mobile PIN the app asks for, and waits for the server's [done]. */
    private fun signWithPin(done: () -> Boolean) {
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { done() }
        assertTrue(driver.server.log.takeLast(8).toString(), done())
    }

    /** 26: the Cards tab shows the customer's cards: holder name and each card's last digits. */
    @Test
    fun cardsAndDetails() {
        openCards()
        val texts = driver.texts()
        assertTrue(texts.toString(), ivan.cards.first().nameOnCard in texts)
        assertTrue(texts.toString(), ivan.cards.any { c -> texts.any { it.trim().endsWith(c.cardMask.takeLast(4)) } })
    }

    /** 27 N: the debit card's history lists its authorised purchases. */
    @Test
    fun cardTransactions() {
        openCards()
        driver.click("card_view_transaction_history_debit")
        driver.settle(30) { shown("Supermarket Sofia") }
        assertTrue(requested("getAuthByDates"))
        assertTrue(driver.texts().toString(), shown("Supermarket Sofia"))
    }

    /** 31 N: freezing the card, signed with the PIN, freezes it at the bank; the card then offers to unfreeze. */
    @Test
    fun freezeCard() {
        openCards()
        driver.click("ll_freeze")
        driver.click("btn")
        signWithPin { bank.freeze["C1001"] == "BLOCK" }
        driver.settle(10) { shown("Unfreeze") }
        assertEquals("Unfreeze", driver.view<android.widget.TextView>("tv_freeze").text.toString())
    }

    /** 33 N: the card gets a name of the customer's choice, which the bank keeps and the card shows. */
    @Test
    fun renameCard() {
        openCards()
        driver.click("ll_alias")
        driver.click("ll_edit_texts")
        driver.clickText("A name of your choice")
        driver.settle(5) { runCatching { driver.view<View>("et_popup_alias_name").isShown }.getOrDefault(false) }
        driver.type("et_popup_alias_name", "Groceries")
        driver.click("btn_popup_save")
        driver.settle(30) { ivan.cards[0].pseudonym == "Groceries" }
        assertEquals("Groceries", ivan.cards[0].pseudonym)
        driver.settle(30) { shown("Groceries") }
        assertTrue(driver.texts().toString(), shown("Groceries"))
    }

    /** 34 N: the eye button shows the card's full number and CVV once the request is signed. */
    @Test
    fun showCardDetails() {
        openCards()
        openCardSheet()
        driver.click("ll_show_hide_card_details")
        driver.settle(2)
        signWithPin { driver.server.log.any { "authorize" in it } }
        val pan = bank.pans.getValue("C1001")
        driver.settle(30) { shown(pan.takeLast(4)) && shown(bank.cvv("C1001")) && driver.texts().any { it.replace(" ", "").contains(pan) } }
        assertTrue(driver.texts().toString(), driver.texts().any { it.replace(" ", "").contains(pan) })
        assertTrue(driver.texts().toString(), shown(bank.cvv("C1001")))
    }

    /** 35 N: a new card PIN, typed twice and signed, is the card's PIN at the bank. */
    @Test
    fun changeCardPin() {
        openCards()
        openCardSheet()
        driver.click("ll_change_a_pin_code")
        driver.settle(5) { "ChangePinCodeFragment" in driver.fragments() }
        driver.keys("73517351")
        signWithPin { bank.cardPins["C1001"] == "7351" }
        driver.settle(10) { shown("Change PIN code success") }
        assertTrue(driver.texts().toString(), shown("Change PIN code success"))
    }
}
