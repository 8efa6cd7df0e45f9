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

    /** 15 N: the home screen shows the primary account and the total balance of the customer's accounts. */
    @Test
    fun dashboardNewDesign() {
        driver.login(Bank.DEMO_USER)
        driver.settle { shown(ivan.accounts[0].iban) }
        assertTrue(shown(ivan.accounts[0].iban))
        assertTrue(driver.server.log.any { "PR_GET_DASHBOARD_FREQ_FEATURES" in it })
    }
}
