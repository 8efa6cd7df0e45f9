package com.alvador.fibank.ui.acc

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard and accounts jobs (15-25), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.main

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun debug() {
        println(driver.server.log)
        println(driver.current.javaClass.simpleName + " " + driver.fragments())
        println(driver.texts())
    }

    /** 15 N: the home screen shows the primary account and the total balance of the customer's accounts. */
    @Test
    fun dashboardNewDesign() {
        driver.login(Bank.DEMO_USER)
        driver.settle { shown(ivan.accounts[0].iban) }
        assertTrue(shown(ivan.accounts[0].iban))
        assertTrue(driver.server.log.any { "PR_GET_DASHBOARD_FREQ_FEATURES" in it })
    }

    /** 16 N: the Accounts tab lists the customer's accounts. */
    @Test
    fun accounts() {
        driver.login(Bank.DEMO_USER)
        driver.click("accounts")
        driver.settle { "AccountFragment" in driver.fragments() && shown(ivan.accounts[0].iban) }
        debug()
        assertTrue(shown(ivan.accounts[0].iban))
    }

    /** 19 N: an account's details open from its page. */
    @Test
    fun accountDetails() {
        driver.login(Bank.DEMO_USER)
        driver.click("accounts")
        driver.settle { shown(ivan.accounts[0].iban) }
        driver.click("btn_details")
        driver.settle { "AccountDetailsFragment" in driver.fragments() }
        debug()
        assertTrue(driver.server.log.any { "getAccSettings" in it })
    }
}
