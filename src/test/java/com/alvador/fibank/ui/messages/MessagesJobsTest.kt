package com.alvador.fibank.ui.messages

import android.widget.EditText
import android.widget.TextView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messages jobs (jobs.md G.75-79), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun openMessages() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.click("card_view_messages")
        driver.settle { shown("New card") }
    }

    /** 75 N: the profile's messages list the customer's letters; one opens with its thread and is marked read. */
    @Test
    fun readMessages() {
        openMessages()
        assertTrue(driver.texts().toString(), shown("Welcome") && !shown("Incoming transfer"))
        driver.touch(driver.roots().flatMap { driver.findAll(it) }.first { (it as? TextView)?.text == "New card" })
        driver.settle { "NewMessageFragment" in driver.fragments() && shown("ready for pick-up") && driver.server.log.any { "updateMessageStat" in it } }
        assertTrue(driver.server.log.any { "getMsgsCorespondation" in it })
        assertEquals("Y", ivan.messages.first { it.messageTopic == "New card" }.isReaded)
        assertTrue(driver.texts().toString(), shown("ready for pick-up"))
    }

    /** 76 N: a new letter to the bank on a chosen subject reaches the bank and shows in the thread. */
    @Test
    fun writeMessage() {
        openMessages()
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_new_message))
        driver.clickTextOnceShown(driver.app.getString(com.alvador.fibank.R.string.tv_lbl_other))
        driver.settle { "NewMessageFragment" in driver.fragments() }
        driver.type("et_message_edittext", "Please send me a statement.")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_send))
        // The server's thread adds the letter while the test reads the list: a read that meets the add reads again.
        val sent = { runCatching { ivan.messages.any { it.message == "Please send me a statement." && it.messageTopic == "Other" } }.getOrDefault(false) }
        driver.settle { sent() && driver.view<EditText>("et_message_edittext").text.isEmpty() }
        assertTrue(sent())
        assertTrue(driver.texts().toString(), shown("Please send me a statement.") && driver.view<EditText>("et_message_edittext").text.isEmpty())
    }
}
