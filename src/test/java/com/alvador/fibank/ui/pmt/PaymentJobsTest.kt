package com.alvador.fibank.ui.pmt

import android.view.View
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.tabhostdevice.PhoneTabHost
import com.alvador.fibank.tabhostdevice.PhoneTabSpec
import com.alvador.fibank.ui.widget.FloatLabelEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The payment jobs (jobs.md D.42-54), run from the app's launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    private val accounts get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.main.accounts

    private fun shown(text: Int) = driver.texts().any { driver.app.getString(text) in it }

    /** Opens the Services tab's tile [name] and waits for its screen [fragment]. */
    private fun service(name: String, fragment: String) {
        driver.click("services")
        driver.settle { driver.texts().contains(name) }
        driver.clickText(name)
        driver.settle { fragment in driver.fragments() }
    }

    /** Taps the row of the utility payments' menu item [item]. */
    private fun menu(item: String) {
        driver.view<View>("list_item", driver.view(item)).performClick()
        driver.settle()
    }

    /** Picks [ccy] in the currency sheet that [field] opens (a sheet opened before the screen's pick-list came stays empty: it is closed and opened again). */
    private fun pick(field: String, ccy: String) {
        driver.settle {
            driver.click(field)
            (ccy in driver.texts()).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
        }
        driver.clickText(ccy)
    }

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

    /** 54 N: Services > Rate negotiation > a new request to buy 25 000 EUR for USD; the bank quotes a rate. */
    @Test
    fun rateNegotiation() {
        driver.login(Bank.DEMO_USER)
        val opened = driver.server.log.size
        service("Rate negotiation", "RateNegotiationFragment")
        driver.settle { driver.server.log.drop(opened).any { "getPicklist" in it } }
        val asked = driver.server.log.size
        driver.click("btn_continue")
        driver.settle { "NewRateNegotiationFragment" in driver.fragments() && driver.server.log.drop(asked).any { "getPicklist" in it } }
        driver.type("amount", "25000")
        pick("buyCcy", "EUR")
        pick("sellCcy", "USD")
        driver.click("new_request_btn_rate_negotiation")
        driver.settle { shown(R.string.fx_rate_success_msg) }
        assertTrue(driver.texts().toString(), shown(R.string.fx_rate_success_msg))
        val quoted = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.negotiations.last()
        assertEquals(listOf("B", "EUR", "USD", 25000.0), listOf(quoted.sellBuy, quoted.buyCcy, quoted.sellCcy, quoted.amount))
    }

    /** 53 N: Services > Payment with a 10-digit code: the code finds the shop's bill, which is paid with the PIN. */
    @Test
    fun tenDigitCode() {
        driver.login(Bank.DEMO_USER)
        service("Pay by 10-digit code", "Pmt10DigitCodeNewFragment")
        driver.type("codeInputEditText", "4711052311")
        driver.click("go_to_next")
        driver.settle { "Pmt10DigitCodePayFragment" in driver.fragments() }
        driver.settle { accounts[0].iban in driver.texts() }
        driver.clickText(accounts[0].iban)
        driver.click("pay_button")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(R.string.pmt_success) }
        assertTrue(driver.texts().toString(), shown(R.string.pmt_success))
        val paid = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.utilityPayments.last()
        assertEquals("4711052311", paid.subscriptionId)
    }

    /** 49 N: Services > Utility payments > Pay: the pending electricity bill is picked and paid with the PIN. */
    @Test
    fun utilityBills() {
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_3")
        driver.settle { driver.texts().contains("Home") }
        driver.clickText("Home")
        driver.click("confirmBtn")
        driver.settle { "PayDuesNewTabhostFragment" in driver.fragments() && accounts[0].iban in driver.texts() }
        driver.click("pay_button")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(R.string.pmt_success) }
        assertTrue(driver.texts().toString(), shown(R.string.pmt_success))
        val paid = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.utilityPayments.last()
        assertEquals("3000123456", paid.subscriptionId)
    }

    /** 52 N: Services > Utility payments > History lists the paid water bill; its receipt gives the bank's details. */
    @Test
    fun utilityHistory() {
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_5")
        driver.settle { "1234567" in driver.texts() }
        assertTrue(driver.texts().toString(), "Paid" in driver.texts())
        driver.clickText("1234567")
        driver.settle { "PmtHistPreviewNew" in driver.fragments() && driver.texts().any { "Water supply" in it } }
        assertTrue(driver.texts().toString(), driver.texts().any { "Water supply" in it })
        assertTrue(driver.server.log.any { "getPaymentDet" in it })
    }

    /** 44 N: Services > Currency exchange: the old design's payment steps in "TCP" mode buy 100 EUR with BGN, signed with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun currencyExchange() {
        driver.login(Bank.DEMO_USER)
        val (bgn, eur) = accounts[0].acyCurrBalance to accounts[1].acyCurrBalance
        service("Buy and sell currency", "PmtStep1TabhostFragment")
        driver.settle { accounts[0].iban in driver.texts() }
        driver.clickText(accounts[0].iban)
        driver.click("continue_btn")
        driver.settle { "PmtStep2ContainerFragment" in driver.fragments() && accounts[1].iban in driver.texts() }
        driver.clickText(accounts[1].iban)
        driver.click("next")
        driver.settle { "PmtStep3AmountFragment" in driver.fragments() }
        driver.type("pmt_step3_amount", "100")
        driver.click("pmt_step3Abrv3_calculateAmount")
        driver.settle(30) { "PmtStep5SummaryFragment" in driver.fragments() }
        driver.click("save_auth")
        val sign = driver.app.getString(R.string.action_sign_multiple)
        driver.settle(30) { sign in driver.texts() }
        driver.clickText(sign)
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(R.string.pmt_step5_pmt_auth_successful) }
        assertTrue(driver.texts().toString(), shown(R.string.pmt_step5_pmt_auth_successful))
        val rate = driver.server.bank.rate("EUR")
        assertEquals(eur + 100, accounts[1].acyCurrBalance, 0.001)
        assertEquals(bgn - 100 * rate, accounts[0].acyCurrBalance, 0.001)
    }

    /** 46 N: a transfer's summary saved as a template: its name in the template dialog, signed with the PIN. */
    @Test
    fun saveTemplate() {
        ownTransfer("10")
        driver.touch(driver.view("saveAsTemplate"))
        driver.type("templateName", "Savings monthly")
        driver.click("btn_popup_save")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(R.string.pmt_step5_tmpl_saved_successful) }
        assertTrue(driver.texts().toString(), shown(R.string.pmt_step5_tmpl_saved_successful))
        val saved = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.templates.values.single()
        assertEquals(listOf("Savings monthly", accounts[1].iban), listOf(saved["templateName"].asString, saved["benAccount"].asString))
    }
}
