package com.alvador.fibank.ui.pmt

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.BANK_BIC
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.contactsdevice.PhoneContacts
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.tabhostdevice.PhoneTabHost
import com.alvador.fibank.tabhostdevice.PhoneTabSpec
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.P2PPmtStep1ContactsFragment
import com.alvador.fibank.ui.newDesign.payment.step2.NewPaymentDetailsP2PFragment
import com.alvador.fibank.ui.pmtcommunal.common.ChooseMerchantBaseNewFragment
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Date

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
        driver.touch(driver.view<View>("list_item", driver.view(item)))
        driver.settle()
    }

    /** Picks [ccy] (or another entry) in the sheet that [field] opens, once [field] takes taps (a sheet opened before the screen's pick-list came stays empty: it is closed and opened again). */
    private fun pick(field: String, ccy: String) {
        driver.settle(180) {
            if (!driver.view<View>(field).isEnabled) return@settle false
            driver.click(field)
            // The sheet slides up over its frames before its rows are in the window: two seconds of the app's clock,
            // however slowly a loaded machine draws them.
            val until = SystemClock.uptimeMillis() + 2000
            driver.frames(180) { ccy in driver.texts() || SystemClock.uptimeMillis() > until }
            (ccy in driver.texts()).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
        }
        driver.clickText(ccy)
    }

    /** Logs in, and from Home's "New payment" fills a transfer of [amount] to one of the customer's own accounts, up to its summary. */
    private fun ownTransfer(amount: String) {
        driver.login(Bank.DEMO_USER)
        driver.clickText(driver.app.getString(R.string.new_payment))
        driver.settle(30) { accounts[1].iban in driver.texts() }
        driver.clickText(accounts[1].iban)
        driver.settle { "NewPaymentDetailsFragment" in driver.fragments() }
        driver.settle(30) { !driver.view<FloatLabelEditText>("ccy").text.isNullOrEmpty() }
        driver.type("amount", amount)
        driver.type("descr", "Savings")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { "NewPaymentSummaryFragment" in driver.fragments() }
    }

    /** 42 N: Home's "New payment" to one of the customer's own accounts, signed with the mobile PIN. */
    @Test
    fun transfer() {
        ownTransfer("125.50")
        val before = accounts.map { it.acyCurrBalance }
        driver.clickText(driver.app.getString(R.string.button_send))
        driver.signWithPin { shown(R.string.successful_payment_new_design) }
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
        // The box reads "could not be loaded" also while the summary binds again: settle on the bank's refusal too.
        driver.settle(30) { shown(R.string.charges_load_fail) && driver.server.log.any { "EB_PMT_TRN_CHARGE failed: Insufficient" in it } }
        assertTrue(driver.texts().toString(), shown(R.string.charges_load_fail))
        assertTrue(driver.server.log.takeLast(5).toString(), driver.server.log.any { "EB_PMT_TRN_CHARGE failed: Insufficient" in it })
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
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle { "NewRateNegotiationFragment" in driver.fragments() && driver.server.log.drop(asked).any { "getPicklist" in it } }
        driver.type("amount", "25000")
        driver.clickText(driver.app.getString(R.string.negotiations_buy))
        pick("buyCcy", "EUR")
        pick("sellCcy", "USD")
        driver.clickText(driver.app.getString(R.string.button_new_request))
        driver.settle { shown(R.string.fx_rate_success_msg) }
        assertTrue(driver.texts().toString(), shown(R.string.fx_rate_success_msg))
        val quoted = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.negotiations.last()
        assertEquals(listOf("B", "EUR", "USD", 25000.0), listOf(quoted.sellBuy, quoted.buyCcy, quoted.sellCcy, quoted.amount))
    }

    /** 53 N: Services > Payment with a 10-digit code: the code finds the shop's bill, which is paid with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun tenDigitCode() {
        driver.login(Bank.DEMO_USER)
        service("Pay by 10-digit code", "Pmt10DigitCodeNewFragment")
        driver.type("codeInputEditText", "4711052311")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { "Pmt10DigitCodePayFragment" in driver.fragments() }
        driver.settle { accounts[0].iban in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Payee: Online shops' payment codes", "Total: 65.40 BGN")))
        driver.clickText(accounts[0].iban)
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.signWithPin { shown(R.string.pmt_success) }
        val paid = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.utilityPayments.last()
        assertEquals("4711052311", paid.subscriptionId)
    }

    /** 49 N: Services > Utility payments > Pay: the pending electricity bill is picked and paid with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun utilityBills() {
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_3")
        // The pending bill's row, once the bank's list came ("Home" is also the bottom bar's word).
        driver.settle(30) { runCatching { driver.seen(driver.view("awaiting_duty")) }.getOrDefault(false) }
        driver.clickText("Home")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "PayDuesNewTabhostFragment" in driver.fragments() && accounts[0].iban in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Payee: Electricity supply", "Total: 84.82 BGN")))
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.signWithPin { shown(R.string.pmt_success) }
        val paid = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.utilityPayments.last()
        assertEquals("3000123456", paid.subscriptionId)
    }

    /** 49 N: a pending bill the bank sends without its fee and net amount (the list shows them as 0) is paid too. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun utilityBillWithoutFee() {
        driver.server.bank.bills["EVN/3000123456"]!!.single().apply { amountFee = null; amountNet = null }
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_3")
        driver.settle(30) { runCatching { driver.seen(driver.view("awaiting_duty")) }.getOrDefault(false) }
        driver.clickText("Home")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "PayDuesNewTabhostFragment" in driver.fragments() && accounts[0].iban in driver.texts() }
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.signWithPin { shown(R.string.pmt_success) }
        val paid = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.utilityPayments.last()
        assertEquals("3000123456", paid.subscriptionId)
    }

    /** 52 N: Services > Utility payments > History lists the paid water bill; its receipt gives the bank's details. */
    @Test
    fun utilityHistory() {
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_5")
        // The period's drop-down asks for the history again once it is laid out, and its answer builds the list anew.
        driver.settle { driver.server.log.count { "getPaymentHistory" in it } >= 2 }
        driver.quiet()
        driver.settle { "1234567" in driver.texts() }
        assertTrue(driver.texts().toString(), "Paid" in driver.texts())
        driver.clickText("1234567")
        driver.settle { "PmtHistPreviewNew" in driver.fragments() && driver.texts().any { "Water supply" in it } }
        assertTrue(driver.texts().toString(), driver.texts().any { "Water supply" in it })
        assertTrue(driver.server.log.any { "getPaymentDet" in it })
    }

    /** 44 N: Services > Currency exchange: the old design's payment steps in "TCP" mode from the EUR account, which step 2 offers four accounts for, to BGN, signed with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun currencyExchange() {
        driver.login(Bank.DEMO_USER)
        val (bgn, eur) = accounts[0].acyCurrBalance to accounts[1].acyCurrBalance
        service("Buy and sell currency", "PmtStep1TabhostFragment")
        driver.settle { accounts[1].iban in driver.texts() }
        driver.clickText(accounts[1].iban)
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        // Every account but those in euro: four rows, and "next" below them.
        val others = accounts.filter { it.ccy != "EUR" }.map { it.iban }
        driver.settle { "PmtStep2ContainerFragment" in driver.fragments() && driver.texts().containsAll(others) }
        driver.clickText(accounts[0].iban)
        driver.clickText(driver.app.getString(R.string.button_next))
        // As a user waits for the currency list to load (as in transferOldDesign).
        driver.settle(30) { "PmtStep3AmountFragment" in driver.fragments() &&
            runCatching { driver.view<android.widget.Spinner>("pmt_step3_ccy").selectedItem != null }.getOrDefault(false) }
        driver.type("pmt_step3_amount", "100")
        driver.clickText(driver.app.getString(R.string.button_calculate_amount))
        signOldSummary("100.00", accounts[0].iban)
        val rate = driver.server.bank.rate("EUR")
        assertEquals(bgn + 100, accounts[0].acyCurrBalance, 0.001)
        assertEquals(eur - 100 / rate, accounts[1].acyCurrBalance, 0.001)
    }

    /** 46 N: a transfer's summary saved as a template: its name in the template dialog, signed with the PIN. */
    @Test
    fun saveTemplate() {
        ownTransfer("10")
        driver.clickText(driver.app.getString(R.string.new_pmt_save_as_template))
        driver.type("templateName", "Savings monthly")
        driver.clickText(driver.app.getString(R.string.button_save))
        driver.signWithPin { shown(R.string.pmt_step5_tmpl_saved_successful) }
        val saved = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.templates.values.single()
        assertEquals(listOf("Savings monthly", accounts[1].iban), listOf(saved["templateName"].asString, saved["benAccount"].asString))
    }

    /** Logs in and opens Home's "New payment" on its payment-by-phone tab. */
    private fun blinkTab() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        driver.login(Bank.DEMO_USER)
        driver.clickText(driver.app.getString(R.string.new_payment))
        driver.settle(30) { "NewPaymentStep1TabFragment" in driver.fragments() && driver.app.getString(R.string.new_payment_p2p) in driver.texts() }
        driver.clickText(driver.app.getString(R.string.new_payment_p2p))
        // The contacts page is a page of the tabs screen, a fragment of its own.
        driver.settle { (driver.current as FragmentActivity).supportFragmentManager.fragments.any { tabs -> tabs.childFragmentManager.fragments.any { it is P2PPmtStep1ContactsFragment && it.isVisible } } }
    }

    /** 48 N: the payment-by-phone tab's "Activate": the intro, the account and terms, signed with the PIN; the bank's directory holds the phone. */
    @Test
    fun activateBlink() {
        val ivan = driver.server.bank.users.first { it.username == Bank.DEMO_USER }
        blinkTab()
        driver.settle { runCatching { driver.view<View>("btn_activate_p2p").isShown }.getOrDefault(false) }
        driver.clickText(driver.app.getString(R.string.button_activate_blink))
        driver.settle { "P2PIntroFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { "P2PActivationFragment" in driver.fragments() && driver.view<View>("container").isShown }
        driver.clickText(driver.app.getString(R.string.p2p_chk_general_terms))
        driver.clickText(driver.app.getString(R.string.p2p_chk_terms_and_conditions))
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        // The PIN confirmed, the app saves the registration and asks the PIN again to sign it.
        driver.settle(30) { driver.server.log.any { "registerSave" in it } }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { ivan.main.phone in driver.server.bank.p2p && "Done" in driver.texts() }
        assertTrue(driver.texts().toString(), "Done" in driver.texts())
        assertEquals(accounts[0].iban, driver.server.bank.p2p[ivan.main.phone]!!.iban)
    }

    /** Logs in as the demo user registered for payments by phone, whose phone holds Maria's number and a number the bank's directory lacks, and opens the tab. */
    private fun blinkContacts() {
        val ivan = driver.server.bank.users.first { it.username == Bank.DEMO_USER }
        driver.server.bank.p2p[ivan.main.phone] = P2PContactStatus(ivan.main.phone, ivan.id, accounts[0].iban, BANK_BIC, ivan.main.name, "Y", "A", Date(), Date(), Date(), "Y")
        PhoneContacts.install().add("Maria Georgieva", "0877 300 400").add("Petar Stoyanov", "0888 999 000")
        blinkTab()
        // Listed once the bank's directory has answered (its answer closes the screen's dialogs): Maria among the active contacts.
        driver.settle(30) { listOf(driver.app.getString(R.string.contacts_active_p2p), "Maria Georgieva", "Petar Stoyanov").all { it in driver.texts() } }
    }

    /** 47 N: the payment-by-phone tab's contact known to the bank's directory, the amount and reason, signed with the PIN: her account is credited. */
    @Test
    fun payByPhone() {
        val maria = driver.server.bank.users[1].main.accounts[0]
        blinkContacts()
        val before = accounts[0].acyCurrBalance to maria.acyCurrBalance
        // The contact reads as a user sees it: her name, and her number not drawn over it.
        val (name, number) = listOf("Maria Georgieva", "0877 300 400").map { t -> driver.roots().flatMap { driver.findAll(it) }.first { driver.seen(it) && (it as? TextView)?.text?.toString() == t }.let { v -> Rect().also { v.getGlobalVisibleRect(it) } } }
        assertTrue("$name $number", !Rect.intersects(name, number))
        driver.clickText("Maria Georgieva")
        // The form opens once the bank has answered the currency of the account behind the number.
        driver.settle(30) { "NewPaymentDetailsP2PFragment" in driver.fragments() && !runCatching { driver.view<FloatLabelEditTextNoLines>("ccy").text }.getOrNull().isNullOrEmpty() }
        driver.type("amount", "25")
        // The keyboard's "done" on the amount asks the bank how the amount goes.
        driver.view<FloatLabelEditTextNoLines>("amount").editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val details = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NewPaymentDetailsP2PFragment>().single()
        driver.settle(30) { details.paymentData.paySystem == "P2P" }
        driver.type("descr", "Dinner")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { "NewPaymentSummaryFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.button_send))
        driver.signWithPin { shown(R.string.successful_payment_new_design) }
        assertEquals(before.first - 25, accounts[0].acyCurrBalance, 0.001)
        assertEquals(before.second + 25, maria.acyCurrBalance, 0.001)
        assertEquals("+359877300400", driver.server.bank.docs.values.single { it.amount == 25.0 }.crAcc)
        // The payment's header stays above the tabs' content: the Accounts tab's Deposits lists the deposit.
        driver.click("accounts")
        // Once the tab's accounts are in, as a user sees them before choosing Deposits.
        driver.settle { accounts[0].iban in driver.texts() }
        driver.clickText(driver.app.getString(R.string.deposits_title))
        val deposit = accounts.first { it.category == "TD" }
        driver.settle { driver.texts().contains(deposit.iban) }
        assertTrue(driver.texts().toString(), deposit.iban in driver.texts())
    }

    /** A contact whose number the directory lacks can't be paid: the app offers to invite them, and asks the bank nothing. */
    @Test
    fun unknownNumberInvited() {
        blinkContacts()
        driver.clickText("Petar Stoyanov")
        driver.settle { shown(R.string.p2p_not_using_blink) }
        assertTrue(driver.texts().toString(), shown(R.string.p2p_not_using_blink) && driver.app.getString(R.string.p2p_invite_friend) in driver.texts())
        assertTrue(driver.server.log.toString(), driver.server.log.none { it.endsWith("mpl/lookup") || "savePayments" in it })
    }

    /** Finds the merchant [name] with the utility screen's search bar, as its keyboard's search key does. */
    private fun searchMerchant(name: String) {
        // Once the bank's merchants are in: the search scans their categories.
        val merchants = ChooseMerchantBaseNewFragment::class.java.getDeclaredField("merchantCategories").apply { isAccessible = true }
        driver.settle(30) { (driver.current as FragmentActivity).supportFragmentManager.fragments.any { it is ChooseMerchantBaseNewFragment && merchants.get(it) != null } }
        driver.settle { runCatching { driver.view<View>("search").isShown }.getOrDefault(false) }
        driver.type("search", name)
        driver.view<EditText>("edit_text", driver.view("search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.settle()
    }

    /**
     * 50 N: Services > Utility payments > Add: the telecom operator found by name, the subscriber number, the account to
     * pay from and a nickname, no automatic payment, the summary signed with the PIN; the registered list counts it.
     */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun utilitySubscriber() {
        val ivan = driver.server.bank.users.first { it.username == Bank.DEMO_USER }
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_1")
        searchMerchant("Telecom")
        driver.type("cust_num", "888100200")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { "AddAccStep2NewFragment" in driver.fragments() && accounts[0].iban in driver.texts() }
        driver.clickText(accounts[0].iban)
        driver.type("edit_text_alias", "Mobile")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { "AddAccStep3NewFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { "AddAccStep4NewFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.signWithPin { shown(R.string.pmt_comm_acc_saved) }
        val saved = ivan.subscriptions.last()
        assertEquals(listOf("TEL", "888100200", accounts[0].iban), listOf(saved.merchantId, saved.subscriptionId, saved.payAccount))
        driver.clickText(driver.app.getString(R.string.ok))
        driver.settle { "CommPmtMainFragmentNew" in driver.fragments() }
        menu("main_container_2")
        // The registered subscribers: the one the customer had and the new one.
        val active = driver.app.getString(R.string.pmt_comm_active, "2")
        driver.settle { active in driver.texts() }
        assertTrue(driver.texts().toString(), active in driver.texts())
    }

    /** 51 N: Services > Utility payments > Pay once: the water bill of a subscriber number, paid from the account with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun oneOffUtilityPayment() {
        driver.login(Bank.DEMO_USER)
        val before = accounts[0].acyCurrBalance
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_4")
        searchMerchant("Water")
        driver.type("cust_num", "1234567")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle(30) { "SinglePayStep2NewFragment" in driver.fragments() && accounts[0].iban in driver.texts() }
        // The bill's row reads its company (the payee) and its total, the fee included (23.10 + 0.50).
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Payee: Water supply", "Total: 23.60 BGN")))
        driver.clickText(accounts[0].iban)
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.signWithPin { shown(R.string.pmt_success) }
        val paid = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.utilityPayments.last()
        assertEquals(listOf("WATER", "1234567"), listOf(paid.merchantId, paid.subscriptionId))
        assertEquals(before - 23.10 - 0.5, accounts[0].acyCurrBalance, 0.001)
    }

    /** A subscriber number the merchant's pattern refuses: the app says which numbers it takes and asks the bank nothing. */
    @Test
    fun wrongSubscriberNumberRefused() {
        driver.login(Bank.DEMO_USER)
        service("Utility bills", "CommPmtMainFragmentNew")
        menu("main_container_4")
        searchMerchant("Water")
        driver.type("cust_num", "12")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { driver.texts().any { "6 to 8 digits" in it } }
        assertTrue(driver.texts().toString(), driver.texts().any { "6 to 8 digits" in it })
        assertTrue(driver.server.log.none { "checkBill" in it || "getSinglePayment" in it })
    }

    /** A template the customer saved earlier at the bank: [amount] BGN to Maria, named [name]. */
    private fun mariaTemplate(name: String, amount: Double): String {
        val bank = driver.server.bank
        val maria = bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main
        val ivan = bank.users.first { it.username == Bank.DEMO_USER }
        val id = bank.ref()
        ivan.templates[id] = JsonObject().apply {
            addProperty("docId", id); addProperty("templateName", name); addProperty("typePayment", "PY"); addProperty("remAccount", accounts[0].iban)
            addProperty("remCcy", "BGN"); addProperty("benAccount", maria.accounts[0].iban); addProperty("benCustomer1", maria.name)
            addProperty("benBic", BANK_BIC); addProperty("amount", amount); addProperty("ccy", "BGN"); addProperty("paymentDet1", "Rent")
            addProperty("payChannel", "INT"); addProperty("paySystem", "INT"); addProperty("chargeWhom", "B"); addProperty("executionType", "T")
        }
        return id
    }

    /** From Home's "New payment", once its form is shown (the tabs and the customer's accounts), taps "Templates" (the templates' button). */
    private fun openTemplates() {
        driver.clickText(driver.app.getString(R.string.new_payment))
        driver.settle(30) { "NewPaymentStep1TabFragment" in driver.fragments() && accounts[1].iban in driver.texts() }
        driver.clickText(driver.app.getString(R.string.tv_lbl_templates))
    }

    /** 45 N: New payment > "Templates": a saved template to Maria, run to the summary and sent with the PIN. */
    @Test
    fun payFromTemplate() {
        mariaTemplate("Rent to Maria", 15.0)
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0]
        driver.login(Bank.DEMO_USER)
        val (mine, hers) = accounts[0].acyCurrBalance to maria.acyCurrBalance
        openTemplates()
        driver.settle(30) { "TemplatesFragment" in driver.fragments() && "Rent to Maria" in driver.texts() }
        driver.clickText("Rent to Maria")
        driver.settle(30) { "TemplateFragment" in driver.fragments() && "Rent" in driver.texts() }
        driver.clickText(driver.app.getString(R.string.button_reload_template))
        driver.settle(30) { runCatching { driver.view<View>("btn_send_money").isShown }.getOrDefault(false) }
        driver.clickText(driver.app.getString(R.string.button_send))
        driver.signWithPin { shown(R.string.successful_payment_new_design) }
        assertEquals(hers + 15, maria.acyCurrBalance, 0.001)
        assertEquals(mine - 15, accounts[0].acyCurrBalance, 0.001)
    }

    /** 46 N: a payment's summary (from a template to Maria) saves Maria as a favourite beneficiary, signed with the PIN. */
    @Test
    fun saveFavourite() {
        mariaTemplate("Rent to Maria", 15.0)
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main
        driver.login(Bank.DEMO_USER)
        openTemplates()
        driver.settle(30) { "Rent to Maria" in driver.texts() }
        driver.clickText("Rent to Maria")
        driver.settle(30) { "TemplateFragment" in driver.fragments() && "Rent" in driver.texts() }
        driver.clickText(driver.app.getString(R.string.button_reload_template))
        driver.settle(30) { runCatching { driver.view<View>("saveAsFavorite").isShown }.getOrDefault(false) }
        // Where the dialog isn't up (the summary's fee may still be coming in), a user ticks the box again.
        val favourite = driver.view<android.widget.CompoundButton>("saveAsFavorite")
        val word = driver.app.getString(R.string.new_pmt_save_as_favourite)
        driver.settle(30) {
            runCatching { driver.view<View>("btn_popup_save").isShown }.getOrDefault(false) ||
                run { if (favourite.isChecked) driver.clickText(word); driver.clickText(word); false }
        }
        driver.clickText(driver.app.getString(R.string.button_save))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        val ivan = driver.server.bank.users.first { it.username == Bank.DEMO_USER }
        driver.settle(30) { ivan.beneficiaries.isNotEmpty() && driver.texts().any { "Beneficiary" in it || "Done" in it } }
        assertEquals(listOf(maria.accounts[0].iban), ivan.beneficiaries.map { it["iban"].asString })
        assertTrue(driver.texts().toString() + driver.server.log.takeLast(4), driver.server.log.last { "sywsprocess/authorize" in it }.let { "failed" !in it })
    }

    /** A finger on the window at ([x], [y]) for [action], at [time]. */
    private fun finger(action: Int, x: Float, y: Float, down: Long, time: Long) =
        MotionEvent.obtain(down, time, action, x, y, 0).also { driver.current.window.decorView.dispatchTouchEvent(it) }.recycle()

    /**
     * 45 N: the templates' list: a template swiped leftwards shows its delete button (drawn on the list's canvas), which is
     * tapped and the deletion confirmed; the bank no longer holds it.
     */
    @Test
    fun deleteTemplate() {
        val ivan = driver.server.bank.users.first { it.username == Bank.DEMO_USER }
        val id = mariaTemplate("Rent to Maria", 15.0)
        driver.login(Bank.DEMO_USER)
        openTemplates()
        driver.settle(30) { "Rent to Maria" in driver.texts() }
        val list = driver.view<RecyclerView>("rv_templates")
        val row = list.getChildAt(0)
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val from = at[0] + row.width * 0.9f
        val t = SystemClock.uptimeMillis()
        finger(MotionEvent.ACTION_DOWN, from, y, t, t)
        for (step in 1..20) {
            finger(MotionEvent.ACTION_MOVE, from - row.width * 0.8f * step / 20, y, t, t + step * 16L)
            driver.frames(1) { true }
        }
        finger(MotionEvent.ACTION_UP, from - row.width * 0.8f, y, t, t + 21 * 16L)
        driver.frames(3) { row.translationX < 0 && !list.isAnimating }
        // The delete button (drawn on the list's canvas, its art reading "Delete") sits where the row moved away from, at the list's right edge.
        val button = IntArray(2).also { list.getLocationInWindow(it) }[0] + list.width - 10f
        val tap = SystemClock.uptimeMillis()
        finger(MotionEvent.ACTION_DOWN, button, y, tap, tap)
        finger(MotionEvent.ACTION_UP, button, y, tap, tap + 50)
        driver.settle { driver.app.getString(R.string.yes_btn) in driver.texts() }
        driver.clickText(driver.app.getString(R.string.yes_btn))
        driver.settle(30) { shown(R.string.pmt_step5_tmpl_deleted_successful) }
        assertTrue(driver.texts().toString(), shown(R.string.pmt_step5_tmpl_deleted_successful))
        assertTrue(id !in ivan.templates)
    }

    /** 43 N: Home's "New payment" to the treasury's IBAN: the bank's lookup, the budget payment's amount and reason, its pay system, signed with the PIN. */
    @Test
    fun budgetPayment() {
        val before = budgetForm()
        driver.type("amount", "40")
        driver.type("descr", "Property tax")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        budgetSigned()
        assertEquals(40.0, driver.server.bank.docs.values.single { it.crAcc == "BG78BNBG96618000123401" }.amount, 0.001)
        assertTrue(accounts[0].acyCurrBalance <= before - 40)
    }

    /** 43 N: a lone "." left in the budget payment's amount is no amount: the field empties, the form stays. */
    @Test
    fun budgetPaymentDotAmount() {
        budgetForm()
        val amount = driver.view<FloatLabelEditTextNoLines>("amount")
        amount.editText.apply { requestFocus(); setText(".") }
        driver.view<FloatLabelEditTextNoLines>("descr").editText.requestFocus()
        driver.settle { amount.text.isNullOrEmpty() }
        assertTrue(amount.text.isNullOrEmpty() && "NewPaymentBudgetFragment" in driver.fragments())
    }

    /** 43 N: the budget payment's form from before ISO 20022 (the bank's BP_ISO_20022_ACTIVE 0): the type of payment, the document's type, number and dates, signed. */
    @Test
    fun budgetPaymentBeforeIso20022() {
        driver.server.bank.budgetIso20022 = "0"
        val before = budgetForm()
        driver.type("amount", "40")
        driver.type("descr", "Income tax")
        pick("typePaymentET", "110000 - Personal income tax")
        pick("documentTypeET", "1 - Declaration")
        driver.type("pmtDocNumberEditText", "DEC-2026/1")
        for (date in listOf("docDateOfExecution", "fromDateTV", "toDateTV")) pickToday(date)
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        budgetSigned()
        val row = budgetRow()
        assertEquals(listOf("110000", "1", "DEC-2026/1"), listOf("paymentCode", "docType", "docNumber").map { row[it].asString })
        assertTrue(row.toString(), listOf("docDate", "fromDate", "toDate").all { row.has(it) })
        assertTrue(accounts[0].acyCurrBalance <= before - 40)
    }

    /** 43 O: the old design's Payments, the new beneficiary's tab to the treasury's IBAN, the form from before ISO 20022, the liable person and pay system, signed. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun budgetPaymentOldDesign() {
        driver.server.bank.budgetIso20022 = "0"
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts
        val before = maria[0].acyCurrBalance
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
        oldDesignNewBeneficiary(maria[0].iban, "BG78BNBG96618000123401", "Treasury", "BNBGBGSD")
        driver.frames(30) { "PmtStep3BudgetFragment" in driver.fragments() && driver.laidOut() }
        driver.type("amount_edit_text", "40")
        driver.type("reason", "Income tax")
        // The types' list opens once the bank's types came.
        driver.settle { driver.click("pmt_type_dropdown"); driver.texts().any { "110000 - Personal income tax" in it } }
        driver.clickText(driver.texts().first { "110000 - Personal income tax" in it })
        select("doc_type", "1 - Declaration")
        driver.type("pmt_budget_doc_number", "DEC-2026/1")
        for (date in listOf("date_start", "from_date", "to_date")) pickToday(date)
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.frames(30) { "PmtStep4BudgetDetailsFragment" in driver.fragments() && driver.laidOut() }
        driver.type("liable_name", "Maria Georgieva")
        driver.type("liable_egn", "8505057784")
        driver.settle(30) { runCatching { select("pmt_pmt_system", "BISERA") }.isSuccess }
        driver.clickText(driver.app.getString(R.string.button_next))
        signOldSummary()
        assertEquals(listOf("110000", "1", "DEC-2026/1"), listOf("paymentCode", "docType", "docNumber").map { budgetRow()[it].asString })
        assertTrue(maria[0].acyCurrBalance <= before - 40)
    }

    /** 42 N: New payment to a new beneficiary's IBAN at the bank (Maria's), signed with the PIN: her account is credited. */
    @Test
    fun transferToCustomerOfTheBank() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0]
        driver.login(Bank.DEMO_USER)
        val (mine, hers) = accounts[0].acyCurrBalance to maria.acyCurrBalance
        newBeneficiary(maria.iban, "Maria Georgieva")
        payNewBeneficiary("30")
        val doc = driver.server.bank.docs.values.single { it.crAcc == maria.iban }
        assertEquals(listOf(30.0, "INT"), listOf(doc.amount, (doc.body as JsonObject)["paySystem"].asString))
        assertEquals(hers + 30, maria.acyCurrBalance, 0.001)
        assertEquals(mine - 30, accounts[0].acyCurrBalance, 0.001)
        assertEquals("Invoice 17", accounts[0].stmt!!.last().remI)
    }

    /** 42 N: New payment to an IBAN at another bank in Bulgaria (its BIC, from the IBAN's bank code, BG and SF), signed with the PIN: the bank sends it by BISERA, with its fee. */
    @Test
    fun transferToAnotherBank() {
        driver.login(Bank.DEMO_USER)
        val mine = accounts[0].acyCurrBalance
        newBeneficiary("BG78RZBB91551060173942", "Georgi Dimitrov")
        payNewBeneficiary("40")
        val doc = driver.server.bank.docs.values.single { it.crAcc == "BG78RZBB91551060173942" }
        assertEquals(listOf("BISERA", "RZBBBGSF"), listOf("paySystem", "benBic").map { (doc.body as JsonObject)[it].asString })
        assertEquals(mine - 40 - 1.2, accounts[0].acyCurrBalance, 0.001)
    }

    /** 42 N: an IBAN in Germany at a bank the bank doesn't know: its lookup's BIC "ERROR" is left out (the BIC and bank's name shown empty for the user, no bank asked for); the address given, on to the payment's form. */
    @Test
    fun transferToUnknownBankAbroad() {
        driver.login(Bank.DEMO_USER)
        lookUpBeneficiary("DE89370400440532013000", "Hans Weber")
        driver.settle(30) { driver.view<View>("bnf_adrs_new").isShown }
        val bic = driver.view<FloatLabelEditTextNoLines>("bank_bic_code_new")
        assertTrue(bic.isShown && bic.text.isNullOrEmpty() && driver.view<View>("bank_name_new").isShown)
        assertTrue(driver.server.log.none { "getBankInfo" in it })
        driver.type("bnf_adrs_new", "Unter den Linden 1, Berlin")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { driver.view<View>("btn_continue").background !is ColorDrawable }
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { "NewPaymentDetailsFragment" in driver.fragments() }
        assertTrue(driver.fragments().toString(), "NewPaymentDetailsFragment" in driver.fragments())
    }

    /** 42 N: New payment in EUR to an IBAN in the Netherlands, signed with the PIN: the bank sends it by SEPA, its charges ours. */
    @Test
    fun transferAbroadBySepa() {
        driver.login(Bank.DEMO_USER)
        val mine = accounts[0].acyCurrBalance
        abroadForm("NL91ABNA0417164300", "Jan de Vries", "Damrak 1, Amsterdam")
        payNewBeneficiary("50") { pick("ccy", "EUR"); pick("charge", driver.app.getString(R.string.at_ordering_party_expense)) }
        val body = driver.server.bank.docs.values.single { it.crAcc == "NL91ABNA0417164300" }.body as JsonObject
        assertEquals(listOf("SEPA_TARGET2", "EUR", "O"), listOf("paySystem", "ccy", "chargeWhom").map { body[it].asString })
        assertEquals(mine - 50 * driver.server.bank.rate("EUR") - 3.9, accounts[0].acyCurrBalance, 0.001)
    }

    /** 42 N: New payment in EUR to an IBAN in the United Kingdom (outside the EU: the bank offers only SWIFT), signed with the PIN. */
    @Test
    fun transferAbroadBySwift() {
        driver.login(Bank.DEMO_USER)
        abroadForm("GB29NWBK60161331926819", "John Smith", "1 Princes St, London")
        payNewBeneficiary("50") { pick("ccy", "EUR"); pick("charge", driver.app.getString(R.string.at_ordering_party_expense)) }
        val body = driver.server.bank.docs.values.single { it.crAcc == "GB29NWBK60161331926819" }.body as JsonObject
        assertEquals(listOf("SWIFT", "EUR"), listOf("paySystem", "ccy").map { body[it].asString })
    }

    /** 42 N: New payment's history tab: Maria, a beneficiary the customer saved at the bank, paid with the PIN: her account is credited. */
    @Test
    fun transferToSavedBeneficiary() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0]
        driver.server.bank.users.first { it.username == Bank.DEMO_USER }.beneficiaries +=
            JsonObject().apply { addProperty("docId", "FT1"); addProperty("iban", maria.iban); addProperty("custName", "Maria Georgieva") }
        driver.login(Bank.DEMO_USER)
        val (mine, hers) = accounts[0].acyCurrBalance to maria.acyCurrBalance
        driver.clickText(driver.app.getString(R.string.new_payment))
        driver.settle(30) { driver.app.getString(R.string.new_payment_history) in driver.texts() }
        driver.clickText(driver.app.getString(R.string.new_payment_history))
        driver.settle(30) { "Maria Georgieva" in driver.texts() }
        driver.clickText("Maria Georgieva")
        payNewBeneficiary("20")
        assertEquals(hers + 20, maria.acyCurrBalance, 0.001)
        assertEquals(mine - 20, accounts[0].acyCurrBalance, 0.001)
    }

    /** A wrong IBAN (a check digit off) is refused: the bank's lookup finds it invalid, "continue" stays grey and no payment's form opens. */
    @Test
    fun wrongIbanRefused() {
        driver.login(Bank.DEMO_USER)
        lookUpBeneficiary("BG26UBBS80021234567890", "Georgi Dimitrov")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        val grey = driver.view<View>("btn_continue").background as ColorDrawable
        assertEquals(driver.app.getColor(R.color.disable_buttons_background), grey.color)
        assertTrue(driver.fragments().toString(), "NewPaymentDetailsFragment" !in driver.fragments())
        assertTrue(driver.server.log.none { "getAccountCcy" in it || "savePayments" in it })
    }

    /** The old design's drawer > Payments from account [from] to the new beneficiary's tab: [iban] and [name] looked up (the bank's [bic] in), then on. */
    private fun oldDesignNewBeneficiary(from: String, iban: String, name: String, bic: String) {
        driver.menu("MAIN", "PAYMENT")
        driver.settle { from in driver.texts() }
        driver.clickText(from)
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.oldDesignBeneficiary(iban, name, bic)
    }

    /** Maria logged in to the old design, a new beneficiary's transfer to Ivan's IBAN with this amount and "Invoice 17", up to its summary. */
    private fun oldDesignTransfer(from: String, amount: String) {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
        oldDesignNewBeneficiary(from, accounts[0].iban, "Ivan Petrov", BANK_BIC)
        // As a user waits for step 3 to load: its spinner stopped and the currency (his account's) shown.
        driver.frames(30) { "PmtStep3AmountFragment" in driver.fragments() && driver.laidOut() &&
            runCatching { driver.view<android.widget.Spinner>("pmt_step3_ccy").selectedItem != null }.getOrDefault(false) }
        driver.type("pmt_step3_amount", amount)
        driver.clickText(driver.app.getString(R.string.button_calculate_amount))
        driver.frames(30) { "PmtStep4DetailsFragment" in driver.fragments() && driver.laidOut() }
        driver.type("pmt_detail1", "Invoice 17")
        driver.frames { driver.laidOut() }
        driver.clickText(driver.app.getString(R.string.button_next))
    }

    /** 42 O: the old design's Payments, the new beneficiary's tab to Ivan's IBAN at the bank, the amount and reason, signed: his account is credited. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun transferOldDesign() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0]
        val (mine, his) = maria.acyCurrBalance to accounts[0].acyCurrBalance
        oldDesignTransfer(maria.iban, "35")
        signOldSummary("35.00", "Ivan Petrov")
        assertEquals(his + 35, accounts[0].acyCurrBalance, 0.001)
        assertEquals(mine - 35, maria.acyCurrBalance, 0.001)
        assertEquals("Invoice 17", maria.stmt!!.last().remI)
    }

    /** The old design's transfer over the balance, its save refused by the bank, the phone turned while the refusal shows: the refusal comes back. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun oldDesignRefusalTurned() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0]
        oldDesignTransfer(maria.iban, "99999999")
        driver.settle(30) { "PmtStep5SummaryFragment" in driver.fragments() &&
            runCatching { !driver.view<com.alvador.fibank.ui.widget.RefreshLayout>("pmt_layout_refresh").isRefreshing }.getOrDefault(false) }
        driver.clickText(driver.app.getString(R.string.button_save))
        val sign = driver.app.getString(R.string.action_sign_multiple)
        driver.settle(30) { sign in driver.texts() }
        driver.clickText(sign)
        val refusal = "Insufficient available balance"
        driver.settle(30) { driver.texts().any { refusal in it } }
        driver.turn()
        driver.settle(30) { driver.texts().any { refusal in it } }
        assertTrue(driver.texts().toString(), "PmtStep5SummaryFragment" in driver.fragments() && driver.texts().any { refusal in it })
    }

    /** The old design's summary, once its data is in (its spinner stopped), showing each of [lines] in the window: saved, signed with the PIN, the success shown. */
    private fun signOldSummary(vararg lines: String) {
        driver.settle(30) { "PmtStep5SummaryFragment" in driver.fragments() &&
            runCatching { !driver.view<com.alvador.fibank.ui.widget.RefreshLayout>("pmt_layout_refresh").isRefreshing }.getOrDefault(false) }
        for (line in lines) assertTrue(driver.texts().toString(), line in driver.texts())
        driver.clickText(driver.app.getString(R.string.button_save))
        val sign = driver.app.getString(R.string.action_sign_multiple)
        driver.settle(30) { sign in driver.texts() }
        driver.clickText(sign)
        driver.signWithPin { shown(R.string.pmt_step5_pmt_auth_successful) }
    }

    /** Chooses the row of [spinner] whose pick-list entry is [value]. */
    private fun select(spinner: String, value: String) {
        val s = driver.view<android.widget.Spinner>(spinner)
        s.setSelection((0 until s.count).first { (s.getItemAtPosition(it) as com.alvador.fibank.data.ebank.KeyValuePairImpl).value == value })
        driver.settle()
    }

    /** Opens the date picker of [field] and takes the day it offers. */
    private fun pickToday(field: String) {
        driver.click(field)
        driver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        driver.settle()
    }

    /** The first row of the budget payment the bank holds for the treasury. */
    private fun budgetRow() = (driver.server.bank.docs.values.single { it.crAcc == "BG78BNBG96618000123401" }.body as JsonObject)["budjInfo"].asJsonArray[0].asJsonObject

    /** Logs in and from Home's "New payment" gives the treasury's IBAN to the budget payment's form; the balance before. */
    private fun budgetForm(): Double {
        driver.login(Bank.DEMO_USER)
        val before = accounts[0].acyCurrBalance
        newBeneficiary("BG78BNBG96618000123401", "Treasury")
        driver.settle(30) { "NewPaymentBudgetFragment" in driver.fragments() }
        return before
    }

    /** From Home's "New payment", the beneficiary tab: [iban] and [name] given, the first tap on "continue" looks the IBAN up at the bank. */
    private fun lookUpBeneficiary(iban: String, name: String) {
        driver.clickText(driver.app.getString(R.string.new_payment))
        driver.settle(30) { "NewPaymentStep1TabFragment" in driver.fragments() && driver.app.getString(R.string.new_payment_ben) in driver.texts() }
        driver.clickText(driver.app.getString(R.string.new_payment_ben))
        driver.settle(30) { runCatching { driver.view<View>("acc_et").isShown }.getOrDefault(false) }
        driver.type("acc_et", iban)
        driver.type("name", name)
        val asked = driver.server.log.size
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { driver.server.log.drop(asked).any { "getBankBic" in it } }
    }

    /** The beneficiary tab's [iban] and [name] (and the [address] a SWIFT transfer asks for) looked up; once the bank's answer turned "continue" blue, on. */
    private fun newBeneficiary(iban: String, name: String, address: String? = null) {
        lookUpBeneficiary(iban, name)
        // The bank's answer for an IBAN abroad shows the beneficiary's address, which the next tap checks: still grey, the tap
        // looks the IBAN up again; blue, it goes on to the payment's form, which the app switches in 200 ms later (another
        // tap on "continue" meanwhile would start a second form on the same payment, resetting its lists under the first).
        if (address != null) {
            driver.settle(30) { driver.view<View>("bnf_adrs_new").isShown }
            driver.type("bnf_adrs_new", address)
            val asked = driver.server.log.size
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            driver.settle(30) { "NewPaymentDetailsFragment" in driver.fragments() ||
                driver.server.log.drop(asked).any { "getBankBic" in it } && driver.view<View>("btn_continue").background !is ColorDrawable }
            if ("NewPaymentDetailsFragment" in driver.fragments()) return
        }
        driver.settle(30) { driver.view<View>("btn_continue").background !is ColorDrawable }
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
    }

    /**
     * From Home to the payment's form for a beneficiary abroad ([newBeneficiary]), its currency free to pick. The currencies are
     * those of the bank's pay channels for the IBAN in its payment defaults (`UploadPaymentData.getAllowedCcyList`); should the
     * defaults' answer come before the channels', the form keeps for good the one currency it falls back on and locks the field
     * with none in it (`NewPaymentDetailsFragment.ccyList`): as a user then does, back home and a new payment, which asks afresh.
     */
    private fun abroadForm(iban: String, name: String, address: String) {
        for (i in 1..3) {
            newBeneficiary(iban, name, address)
            driver.settle(30) { "NewPaymentDetailsFragment" in driver.fragments() && driver.view<EditText>("bank_info").text.isNotEmpty() }
            driver.quiet()
            if (driver.view<View>("ccy").isEnabled) return
            driver.back()
            driver.back()
            driver.settle(30) { runCatching { driver.seen(driver.view("btn_new_payment")) }.getOrDefault(false) }
        }
    }

    /** The payment's form for the beneficiary: [amount] and its reason, on to the summary, signed with the PIN. */
    private fun payNewBeneficiary(amount: String, fill: () -> Unit = {}) {
        // The form is in once it shows the currency, or the pay channel where the currency is the user's to pick.
        driver.settle(30) { "NewPaymentDetailsFragment" in driver.fragments() &&
            (!driver.view<FloatLabelEditText>("ccy").text.isNullOrEmpty() || driver.view<EditText>("bank_info").text.isNotEmpty()) }
        driver.view<FloatLabelEditTextNoLines>("amount").editText.apply { requestFocus(); setText(amount) }
        // The reason's field taken, the amount's lost focus asks the bank how the amount goes.
        val asked = driver.server.log.size
        driver.view<FloatLabelEditTextNoLines>("descr").editText.requestFocus()
        driver.settle(30) { driver.server.log.drop(asked).any { "getPayChannelDec" in it } }
        driver.type("descr", "Invoice 17")
        fill()
        sendFromSummary()
    }

    /** Continue to the summary, then Send once it shows the fees (the widget reads "could not be loaded" until the bank's answer), signed with the PIN. */
    private fun sendFromSummary() {
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle(30) { "NewPaymentSummaryFragment" in driver.fragments() && !shown(R.string.charges_load_fail) }
        driver.clickText(driver.app.getString(R.string.button_send))
        driver.signWithPin { shown(R.string.successful_payment_new_design) }
    }

    /** From the budget payment's details (its pay system, the liable person) to the summary, signed with the PIN. */
    private fun budgetSigned() {
        driver.settle(30) { "BudgetPaymentDetailsFragment" in driver.fragments() }
        driver.click("paySystemET")
        driver.settle { "BISERA" in driver.texts() }
        driver.clickText("BISERA")
        driver.type("pmtLiablePersonNameEditText", "Ivan Petrov")
        sendFromSummary()
    }
}
