package com.alvador.fibank.ui.info

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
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
        driver.settle { shown("exch rates") }
        driver.clickText("exch rates")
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
}
