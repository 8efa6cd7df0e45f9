package com.alvador.fibank.ui.info

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info jobs (jobs.md H.81-84), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    /** 81 N: the home screen's exchange-rates tile lists the bank's rates. */
    @Test
    fun exchangeRates() {
        driver.login(Bank.DEMO_USER)
        driver.settle { shown("Exchange rates") }
        driver.clickText("Exchange rates")
        driver.settle { "RateFragment" in driver.fragments() && shown("US dollar") }
        assertTrue(driver.server.log.any { "getrate" in it })
        assertTrue(driver.texts().toString(), shown("1.95583") && shown("Euro"))
    }

    /** 82 N: the Services tab shows the bank's offers in its carousel. */
    @Test
    fun newsAndOffers() {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.settle { shown("Card offer") }
        assertTrue(driver.server.log.any { "getMobileNews" in it })
        assertTrue(driver.texts().toString(), shown("Card offer"))
    }

    /** 83 N: contact from the messages screen: the bank's number goes to the dialer, its address to the mail app. */
    @Test
    fun contactTheBank() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.click("card_view_messages")
        driver.settle { "NewMessagesListFragment" in driver.fragments() }
        driver.click("iv_toolbar_second_function")
        driver.settle { "NewContactUsFragment" in driver.fragments() }
        driver.click("clCallUs")
        driver.click("clEmailUs")
        assertEquals(listOf("android.intent.action.DIAL tel:0700 00 000", "android.intent.action.SENDTO mailto:support@bank.example"),
            driver.outside.map { it.action + " " + it.data?.scheme + ":" + it.data?.schemeSpecificPart })
    }
}
