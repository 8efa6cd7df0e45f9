package com.alvador.fibank.ui.pmt

import android.view.View
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.ui.widget.FloatLabelEditText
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

    private val accounts get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.main.accounts

    private fun shown(text: Int) = driver.texts().any { driver.app.getString(text) in it }

    /** Logs in, and from Home's "New payment" fills a transfer of [amount] to one of the customer's own accounts, up to its summary. */
    private fun ownTransfer(amount: String) {
        driver.login(Bank.DEMO_USER)
        driver.click("btn_new_payment")
        driver.settle(30) { runCatching { driver.view<View>("card_view_account_details_one").isShown }.getOrDefault(false) }
        driver.click("card_view_account_details_one")
        driver.settle { "NewPaymentDetailsFragment" in driver.fragments() }
        driver.settle(30) { !driver.view<FloatLabelEditText>("ccy").text.isNullOrEmpty() }
        driver.type("amount", amount)
        driver.type("descr", "Savings")
        driver.click("btn_continue")
        driver.settle(30) { "NewPaymentSummaryFragment" in driver.fragments() }
    }

    /** 42 N: Home's "New payment" to one of the customer's own accounts, signed with the mobile PIN. */
    @Test
    fun transfer() {
        ownTransfer("125.50")
        val before = accounts.map { it.acyCurrBalance }
        driver.click("btn_send_money")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(R.string.successful_payment_new_design) }
        assertTrue(driver.texts().toString(), shown(R.string.successful_payment_new_design))
        assertTrue(driver.server.log.any { "sywssave/savePayments" in it } && driver.server.log.any { "sywsprocess/authorize" in it })
        val changed = accounts.indices.filter { accounts[it].acyCurrBalance != before[it] }
        assertEquals(driver.server.log.takeLast(5).toString(), 2, changed.size)
        assertTrue(accounts[changed[0]].stmt!!.last().remI == "Savings")
    }

    /** An amount over the account's balance is refused at the summary: the bank prices no fee, nothing is debited. */
    @Test
    fun amountOverBalanceRefused() {
        val before = accounts.map { it.acyCurrBalance }
        ownTransfer("99999999")
        driver.settle { shown(R.string.charges_load_fail) }
        assertTrue(driver.texts().toString(), shown(R.string.charges_load_fail))
        assertTrue(driver.server.log.any { "EB_PMT_TRN_CHARGE failed: Insufficient" in it })
        assertEquals(before, accounts.map { it.acyCurrBalance })
    }
}
