package com.alvador.fibank.ui.pmt

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment jobs (jobs.md D.42-54), run from the app's launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    /** 42 N: Home's "New payment" to one of the customer's own accounts, signed with the mobile PIN. */
    @Test
    fun transfer() {
        driver.login(Bank.DEMO_USER)
        val accounts = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.main.accounts
        val before = accounts.map { it.acyCurrBalance }
        driver.click("btn_new_payment")
        driver.settle { "NewPaymentStep1TabFragment" in driver.fragments() }
        driver.click("card_view_account_details_one")
        driver.settle { "NewPaymentDetailsFragment" in driver.fragments() }
        println("STEP details " + driver.fragments() + driver.server.log.takeLast(5))
        driver.type("amount", "125.50")
        driver.type("descr", "Savings")
        driver.click("btn_continue")
        driver.settle { "NewPaymentSummaryFragment" in driver.fragments() }
        println("STEP summary " + driver.fragments() + driver.server.log.takeLast(5)); driver.dump()
        driver.click("btn_send_money")
        driver.settle { "PintFragment" in driver.fragments() }
        println("STEP sign " + driver.fragments() + driver.server.log.takeLast(5)); driver.dump()
        driver.keys(AppDriver.PIN)
        driver.settle { accounts.map { it.acyCurrBalance } != before }
        println("STEP done " + driver.fragments() + driver.server.log.takeLast(5)); driver.dump()
        val changed = accounts.indices.filter { accounts[it].acyCurrBalance != before[it] }
        assertEquals(driver.server.log.takeLast(5).toString(), 2, changed.size)
        assertTrue(accounts[changed[0]].stmt!!.last().remI == "Savings")
    }
}
