package com.alvador.fibank.ui.drawer

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.Consent
import com.alvador.fibank.bankserver.OuterAccount
import com.alvador.fibank.bankserver.iban
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.tabhostdevice.PhoneTabHost
import com.alvador.fibank.tabhostdevice.PhoneTabSpec
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsBooked
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsTransactionAmount
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.ui.widget.FloatLabelEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** The jobs reached through the old design's drawer (and the log-in screen's), each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {
    private val driver = AppDriver().startServer()
    private val maria get() = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }
    private fun seen() = "${driver.fragments()} ${driver.texts()} ${driver.server.log.takeLast(5)}"

    /** Logs the old design's user in, to the start screen (its what's-new page closed). */
    private fun loginOld() {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
    }

    /** The old design's settings, from the drawer. */
    private fun openSettings() {
        loginOld()
        driver.menu("ADDITIONAL", "SETTINGS")
        driver.settle { "PrefsFragment" in driver.fragments() && shown(text(R.string.pref_title_lang)) }
    }

    private fun text(id: Int) = driver.app.getString(id)

    /** Taps the control reading [id]'s word once it is on screen. */
    private fun tapText(id: Int) = driver.clickTextOnceShown(text(id))

    /** Scrolls the settings' list, as a finger does, until the row reading [row] shows; then taps it. */
    private fun settingsRow(row: String) {
        val list = driver.view<android.widget.ListView>("prefs_list")
        for (i in 0 until list.count) if (!shown(row)) { list.setSelection(i); driver.settle() }
        driver.clickText(row)
    }

    /** Signs what the app saved with the mobile PIN it asks for, and waits for [done]. */

    /** Holds a finger on [row] of its list until the list answers the long press. */
    private fun longPress(row: View, answered: () -> Boolean) {
        val list = row.parent as View
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        driver.settle(done = answered)
        MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        driver.settle()
    }

    /** The message row reading [topic], held down; then the popup's item [action] is chosen. */
    private fun messageAction(topic: String, action: String) {
        val rows = driver.findAll(driver.view("list_messages")).filter { it.parent is RecyclerView }
        val before = ShadowPopupMenu.getLatestPopupMenu()
        longPress(rows.first { r -> driver.findAll(r).any { (it as? android.widget.TextView)?.text?.toString() == topic } }) {
            ShadowPopupMenu.getLatestPopupMenu().let { it != null && it !== before }
        }
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        popup.menu.performIdentifierAction(driver.app.resources.getIdentifier(action, "id", driver.app.packageName), 0)
        driver.settle()
    }

    /** 77 O: the drawer's messages; a read message marked unread, another deleted, as the bank keeps them. */
    @Test
    fun deleteOrMarkMessages() {
        loginOld()
        driver.menu("ADDITIONAL", "MESSAGES")
        driver.settle { "MessagesListFragment" in driver.fragments() && shown("Card renewal") && shown("Statement") }
        messageAction("Statement", "action_mark_as_uread")
        driver.settle { maria.messages.first { it.messageTopic == "Statement" }.isReaded == "N" }
        assertEquals(seen(), "N", maria.messages.first { it.messageTopic == "Statement" }.isReaded)
        messageAction("Card renewal", "action_delete")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.yes))
        driver.settle { maria.messages.none { it.messageTopic == "Card renewal" } && shown(text(R.string.msg_message_deleted)) }
        assertTrue(seen(), maria.messages.none { it.messageTopic == "Card renewal" })
        // The bank's word that it is deleted; once it is read, the row leaves the list.
        tapText(R.string.ok)
        driver.settle { !shown("Card renewal") }
        assertTrue(seen(), !shown("Card renewal") && shown("Statement"))
    }

    /** 77 O: the drawer's messages, their period changed from this week to today, then the range item (this week's range): this week comes back. */
    @Test
    fun messagesPeriodBackToTheLastRange() {
        loginOld()
        driver.menu("ADDITIONAL", "MESSAGES")
        driver.settle { "MessagesListFragment" in driver.fragments() && shown("Statement") }
        val today = ConfigBeans.getInstance().sessionManager.serverDate
        val week = FibUtilities.dateToShortDate(FibUtilities.beginningOfWeek(today)) + " - " + FibUtilities.dateToShortDate(today)
        val period = driver.view<Spinner>("spinner")
        // The spinner tells its choice once, after its layout, as on a phone.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            period.setSelection(0)
            driver.settle()
            period.setSelection(4)
            driver.settle()
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        assertTrue(seen(), shown(week))
    }

    /** 89 O: the settings' "save username", signed with the PIN: the bank keeps it, and after log-out the log-in form holds the name. */
    @Test
    fun rememberUserName() {
        openSettings()
        settingsRow(text(R.string.pref_title_save_username))
        driver.signWithPin { maria.setting.saveUsernameLogon == 1 }
        // The bank's word that it is saved, read.
        tapText(R.string.ok)
        driver.menu("ADDITIONAL", "EXIT")
        driver.settle { driver.follow().javaClass.simpleName == "LoginActivity" }
        assertEquals(seen(), Bank.OLD_DESIGN_USER, driver.view<FloatLabelEditText>("et_username").editText.text.toString())
    }

    /** 91 O: the settings' 3-D Secure code changed, signed with the PIN: the bank holds the new code and the screen says so. */
    @Test
    fun change3dSecureCode() {
        open3dCode()
        driver.type("change_code_old", maria.acsPint)
        driver.type("change_code_new", "4826")
        driver.type("change_code_new2", "4826")
        tapText(R.string.confirm)
        driver.signWithPin { maria.acsPint == "4826" }
        driver.settle { shown(text(R.string.card_security_success_msg)) }
        assertTrue(seen(), shown(text(R.string.card_security_success_msg)))
    }

    /** 91 O: the 3-D Secure code reset, signed with the PIN: the bank sends the new code to the 3-D Secure phone. */
    @Test
    fun reset3dSecureCode() {
        openSettings()
        settingsRow(text(R.string.pref_title_3d_security))
        driver.settle { "CardSecuritySettingsFragment" in driver.fragments() }
        tapText(R.string.button_new_3d_code)
        driver.settle { "CardSecurityNew3DCodeFragment" in driver.fragments() && driver.server.log.any { "get3dPhone" in it } && shown("sent by SMS") }
        tapText(R.string.confirm)
        driver.signWithPin { driver.server.log.any { "EB_ACS_3D_PINT_RESET" in it } && maria.acsPint == driver.server.lastSmsCode }
        driver.settle { shown(text(R.string.card_security_success_msg)) }
        assertTrue(seen(), shown(text(R.string.card_security_success_msg)))
    }

    /** 91 O: an empty form is refused on the phone, and nothing goes to the bank. */
    @Test
    fun change3dSecureCodeEmpty() {
        open3dCode()
        tapText(R.string.confirm)
        driver.settle { shown(text(R.string.fill_all_fields)) }
        assertTrue(seen(), shown(text(R.string.fill_all_fields)))
        assertTrue(seen(), driver.server.log.none { "EB_ACS_3D_PINT" in it })
    }

    /** 90 O: the settings' phone number, the phone turned while it shows: the screen comes back with the current phone's prompt. */
    @Test
    fun changePhoneTurned() {
        openSettings()
        settingsRow(text(R.string.change_phone_number_menu_item))
        val prompt = driver.app.getString(R.string.soft_token_doc_order_phone_num, maria.phone3d ?: maria.main.phone).uppercase()
        driver.settle { "CardSecurityChangePhoneFragment" in driver.fragments() && shown(prompt) }
        driver.turn()
        driver.settle { "CardSecurityChangePhoneFragment" in driver.fragments() && shown(prompt) }
        assertTrue(seen(), "CardSecurityChangePhoneFragment" in driver.fragments() && shown(prompt))
        // The settings below it come back too.
        driver.back()
        driver.settle { "PrefsFragment" in driver.fragments() && shown(text(R.string.pref_title_lang)) }
        assertTrue(seen(), "PrefsFragment" in driver.fragments() && shown(text(R.string.pref_title_lang)))
    }

    private fun open3dCode() {
        openSettings()
        settingsRow(text(R.string.pref_title_3d_security))
        driver.settle { "CardSecuritySettingsFragment" in driver.fragments() }
        tapText(R.string.button_change_3d_code)
        driver.settle { "CardSecurityChange3DCodeFragment" in driver.fragments() }
    }

    /**
     * 62 O: the drawer's marketplace lists the customer's services and products (and asks the bank what the customer
     * may have); each tile opens its screen, the loans the bank's page.
     */
    @Test
    fun marketplace() {
        loginOld()
        driver.menu("MAIN", "MARKETPLACE2")
        val tiles = ConfigBeans.getInstance().sessionManager.currentCust.productsServicesMenuElementsList.associate { it.stringId to it.name }
        driver.settle { "ProductsMenuFragment" in driver.fragments() && shown(tiles.getValue("P_BANK_PACKAGES")) }
        assertTrue(seen(), driver.server.log.any { "getItemsCount" in it })
        val opens = listOf(
            Triple("P_BANK_PACKAGES", "ChooseBankPackageFragment", "EB_FN_GET_BANK_PKG_INFO"),
            Triple("P_DEBIT_CARD_REQUEST", "LoginMenuFragment", "getCardReqMenu"),
            Triple("P_CREDIT_CARD_REQUEST", "LoginMenuFragment", "getCardReqMenu"),
        )
        for ((tile, screen, request) in opens) {
            val asked = driver.server.log.count { request in it }
            driver.clickText(tiles.getValue(tile))
            driver.settle { screen in driver.fragments() && driver.server.log.count { request in it } > asked }
            assertTrue("$tile ${seen()}", screen in driver.fragments() && driver.server.log.count { request in it } > asked)
            driver.back()
            driver.settle { "ProductsMenuFragment" in driver.fragments() && shown(tiles.getValue(tile)) }
        }
        driver.clickText(tiles.getValue("P_CONSUMER_LOAN_REQUEST"))
        assertTrue(seen(), driver.outside.any { it.action == Intent.ACTION_VIEW && "pub-credit-req-form" in it.dataString!! })
        // The transport services, and one of their screens.
        driver.clickText(tiles.getValue("S_TRANSPORT_SERVICES"))
        driver.settle { "TransportServicesMenuFragment" in driver.fragments() && shown(tiles.getValue("T_MY_VEHICLES")) }
        driver.clickText(tiles.getValue("T_MY_VEHICLES"))
        driver.settle { "MyVehiclesFragment" in driver.fragments() && driver.server.log.any { "EB_BRN_GET_MY_VEHICLES" in it } }
        assertTrue(seen(), "MyVehiclesFragment" in driver.fragments() && driver.server.log.any { "EB_BRN_GET_MY_VEHICLES" in it })
    }

    /**
     * 73 O: the settings' software token: a new token with the code the bank sent by SMS, its request signed with the
     * PIN; the bank lists the token, and the app hands it to the bank's Token app.
     */
    @Test
    fun registerSoftwareToken() {
        openActivationCode()
        driver.type("activationCodeField", driver.server.lastSmsCode!!)
        tapText(R.string.button_next)
        driver.settle { runCatching { driver.view<View>("checkBoxTerms").isShown }.getOrDefault(false) }
        tapText(R.string.software_token_terms_and_conditions_title)
        tapText(R.string.button_save)
        driver.signWithPin { maria.softTokens.any { it.status == "A" } }
        driver.settle { shown(text(R.string.soft_token_success_message)) }
        tapText(R.string.ok)
        driver.settle { shown(text(R.string.software_token_redirect_to_token_app)) }
        tapText(R.string.ok)
        val token = maria.softTokens.first { it.status == "A" }
        driver.settle { "SoftwareTokensStep" in driver.fragments() && shown(token.id) }
        assertTrue(seen(), driver.outside.any { it.action == com.alvador.fibank.config.Global.TOKEN_REGISTER_ACTION && it.getStringExtra("qr_payload_key") != null })
        assertTrue(seen(), shown(token.id))
    }

    /** 73 O: the new token's activation code left empty: Next is refused with the message that asks for the code. */
    @Test
    fun softwareTokenWithoutActivationCode() {
        openActivationCode()
        tapText(R.string.button_next)
        driver.settle { shown(text(R.string.software_token_activation_code_error)) }
        assertTrue(seen(), shown(text(R.string.software_token_activation_code_error)))
    }

    /** The settings' software token, a new token asked for (the sign's replacement accepted), to its activation code. */
    private fun openActivationCode() {
        com.alvador.fibank.tokenapp.TokenApp("", ByteArray(0), 0).install(driver.app)
        openSettings()
        settingsRow(text(R.string.fibank_token_title))
        driver.settle { "SoftwareTokensStep" in driver.fragments() && driver.server.lastSmsCode != null && driver.roots().size == 1 }
        tapText(R.string.button_new_token)
        driver.settle { shown(text(R.string.soft_token_sign_replace)) }
        tapText(R.string.ok)
        driver.settle { runCatching { driver.view<View>("createNewOption").isShown }.getOrDefault(false) }
        tapText(R.string.button_new_token)
        tapText(R.string.button_next)
        driver.settle { runCatching { driver.view<View>("activationCodeField").isShown }.getOrDefault(false) }
    }

    /**
     * 14: without log-in, the log-in screen's drawer lists the cards the bank offers to anyone; the credit card opens
     * its request, which the bank takes on its page (the browser's intent).
     */
    @Test
    fun requestCardWithoutLogin() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        FibPrefsManager.putBoolean(driver.app, "is_on_boarding_shown_to_user", true)
        driver.launch()
        driver.clickText(text(R.string.button_device_activation))
        driver.whatsNew()
        driver.settle { driver.follow().javaClass.simpleName == "LoginActivity" && driver.server.log.any { "getCardReqMenu" in it } }
        driver.openDrawer("drawer_button")
        val list = driver.view<RecyclerView>("recycler_view", driver.view("right_drawer"))
        driver.settle { list.childCount == 2 }
        assertEquals(seen(), 2, list.childCount)
        // The bank's menu lists the debit card, then the credit card.
        driver.touch(driver.view<View>("container", list.getChildAt(1)))
        driver.settle { driver.follow().javaClass.simpleName == "CardsActivity" || driver.outside.isNotEmpty() }
        driver.settle { driver.outside.any { it.action == Intent.ACTION_VIEW } }
        assertTrue(seen(), driver.outside.any { it.action == Intent.ACTION_VIEW && it.dataString!!.startsWith("https://cards.") })
    }

    /** 62 O: for her company (a corporate customer, chosen in the drawer's profile) the marketplace is the transport services. */
    @Test
    fun marketplaceForCompany() {
        loginOld()
        val firm = maria.customers.first { it.type == "C" }
        driver.menu(maria.main.id, firm.id, "MAIN", "MARKETPLACE2")
        val tiles = ConfigBeans.getInstance().sessionManager.currentCust.productsServicesMenuElementsList.associate { it.stringId to it.name }
        driver.settle { "TransportServicesMenuFragment" in driver.fragments() && shown(tiles.getValue("T_MY_VEHICLES")) }
        assertTrue(seen(), "ProductsMenuFragment" !in driver.fragments() && !shown(tiles.getValue("P_BANK_PACKAGES")))
        driver.clickText(tiles.getValue("T_MY_VEHICLES"))
        driver.settle { "MyVehiclesFragment" in driver.fragments() && driver.server.log.any { "EB_BRN_GET_MY_VEHICLES" in it } }
        assertTrue(seen(), "MyVehiclesFragment" in driver.fragments())
    }

    /** Maria's current account at DSK Bank, linked in the app on that bank's page earlier (93), her salary booked today. */
    private fun linkedAccount() = OuterAccount("30", iban("STSA96611020778899"), "BGN", maria.main.egn, 640.0).also { a ->
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        a.booked += PSD2GetQueryRequestResponseTransactionsBooked(bookingDate = today, valueDate = today, debtorName = "Employer Ltd",
            remittanceInformationUnstructured = "Salary", transactionAmount = PSD2GetQueryRequestResponseTransactionsTransactionAmount("1850.00", "BGN"))
        driver.server.bank.outerAccounts += a
        driver.server.bank.consents["CS-DSK"] = Consent("CS-DSK", maria, "30", listOf(a.iban)).apply { given = true }
    }

    /** 94 O: the accounts' statement tab offers the account at the other bank; chosen, it shows the transactions that bank sent. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun externalTransactions() {
        val outer = linkedAccount()
        loginOld()
        driver.menu("MAIN", "ACC_QUERY")
        // She turns to the statement once the balance tab shows her accounts.
        driver.settle { shown(text(R.string.acc_stmt_tab)) && runCatching { driver.view<android.widget.ListView>("account_list").count > 0 }.getOrDefault(false) }
        driver.clickText(text(R.string.acc_stmt_tab))
        val accounts = { driver.view<Spinner>("spinner", driver.view("stmt_acc_list")) }
        val offered = { (0 until accounts().count).firstOrNull { (accounts().getItemAtPosition(it) as KeyValuePairImpl).key == outer.iban } }
        driver.settle(30) { runCatching { offered() }.getOrNull() != null }
        accounts().setSelection(offered() ?: throw AssertionError(seen()))
        driver.frames(30) { driver.server.log.any { "getAspspQueryRequest/transactions" in it } && shown("Salary") }
        assertTrue(seen(), driver.server.log.any { "aspspQueryRequest/transactions" in it })
        assertTrue(seen(), shown("Salary"))
    }

    /** The old design's accounts (drawer > accounts), once the linked account at the other bank is listed beside hers. */
    private fun accountsWith(outer: OuterAccount): android.widget.ListView {
        loginOld()
        driver.menu("MAIN", "ACC_QUERY")
        // Her own accounts fill the screen: the list scrolls, as a swipe does, to the row that follows them.
        val list = driver.view<android.widget.ListView>("account_list")
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? PSD2GetAccountsResponse)?.iban == outer.iban } }
        driver.settle(30) { row() != null }
        list.setSelection(row() ?: throw AssertionError(seen()))
        driver.settle { shown(outer.iban) }
        return list
    }

    /** Taps the pay button of the list's row for [iban]. */
    private fun payFrom(iban: String) {
        val name = driver.findAll(driver.current.window.decorView).first { it.isShown && (it as? android.widget.TextView)?.text == iban }
        driver.touch(driver.view<View>("btn_make_pmnt", name.parent as View))
        driver.settle()
    }

    /** 94 O: the accounts list the account at the other bank beside hers, with the balance that bank holds; tapped, the PSD2 account message. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun externalBalances() {
        val outer = linkedAccount()
        val list = accountsWith(outer)
        val balance = driver.app.getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(640.0), "BGN")
        driver.settle(30) { shown(balance) }
        assertTrue(seen(), shown(balance))
        assertTrue(seen(), (0 until list.count).any { (list.getItemAtPosition(it) as? BalCustAcc)?.iban == maria.main.accounts[0].iban })
        assertTrue(seen(), driver.server.log.any { "aspspQueryRequest/balances" in it })
        driver.clickText(outer.iban)
        assertTrue(seen(), shown(text(R.string.psd2_account_message)))
    }

    /** 95 O: the linked account's pay button, a transfer to Ivan at a third bank, signed: the other bank's page, opened, approves it. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun payFromExternalAccount() {
        val outer = linkedAccount()
        driver.server.bank.consents["CS-DSK-PIS"] = Consent("CS-DSK-PIS", maria, "30", listOf(outer.iban), "PIS").apply { given = true }
        val ivan = iban("OTHR96611020000002")
        accountsWith(outer)
        payFrom(outer.iban)
        driver.oldDesignBeneficiary(ivan, "Ivan Petrov", "OTHRBGSF")
        driver.settle(30) { "PmtStep3AmountFragment" in driver.fragments() }
        // The currencies that bank pays in come; hers is chosen.
        val ccy = { driver.view<Spinner>("pmt_step3_ccy") }
        val bgn = { (0 until ccy().count).firstOrNull { (ccy().getItemAtPosition(it) as KeyValuePairImpl).key == "BGN" } }
        driver.settle(30) { bgn() != null }
        ccy().setSelection(bgn() ?: throw AssertionError(seen()))
        driver.type("pmt_step3_amount", "150")
        driver.clickText(text(R.string.button_calculate_amount))
        // Step 4 is read once its data has come: the payment channel shown under its caption.
        driver.frames(30) { "PmtStep4DetailsFragment" in driver.fragments() && driver.laidOut() &&
            runCatching { driver.view<android.widget.TextView>("pmt_info_description").text.isNotEmpty() }.getOrDefault(false) }
        driver.type("pmt_detail1", "Savings")
        val asked = driver.server.log.size
        tapText(R.string.button_next)
        // The summary asks the other bank for the account's balance too (its answers close the app's dialogs): she waits for them.
        driver.settle(30) { "PmtStep5SummaryFragment" in driver.fragments() && driver.server.log.drop(asked).any { "aspspQueryRequest/balances" in it } &&
            runCatching { !driver.view<com.alvador.fibank.ui.widget.RefreshLayout>("pmt_layout_refresh").isRefreshing }.getOrDefault(false) }
        driver.quiet()
        // The summary shows the amount and the payee in the window, as she reads it before signing.
        for (line in listOf(FibUtilities.getAccountingFormat(150.0), "Ivan Petrov")) assertTrue(seen(), line in driver.texts())
        tapText(R.string.button_save)
        val sign = text(R.string.action_sign_multiple)
        driver.settle(30) { sign in driver.texts() }
        driver.clickText(sign)
        // The bank saves it and hands it to the other bank, whose page the app opens in the browser.
        val redirect = driver.app.getString(R.string.psd2_redirect, "DSKBank")
        driver.settle(30) { shown(redirect) }
        driver.clickText(text(R.string.ok))
        val doc = driver.server.bank.docs.values.single { it.type == "PSD2" }
        val page = driver.outside.singleOrNull { it.action == Intent.ACTION_VIEW }?.dataString ?: throw AssertionError(seen())
        assertTrue(page, page.endsWith(doc.refNo))
        assertEquals("<html><body>Payment approved.</body></html>", URL(page).readText())
        assertEquals(640.0 - 150, outer.balance, 0.001)
        assertEquals(listOf("UP", ivan), listOf(doc.status, doc.crAcc))
    }

    /** 95 O: an account without payment consent: its pay button asks for it; "yes" asks the other bank for the PIS consent and opens its page. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun paymentConsentAsked() {
        val outer = linkedAccount()
        accountsWith(outer)
        payFrom(outer.iban)
        driver.settle { shown(text(R.string.psd2_no_payment_consent_msg)) }
        driver.clickText(text(R.string.ok))
        driver.settle(30) { driver.follow(); driver.outside.any { it.action == Intent.ACTION_VIEW } }
        val consent = driver.server.bank.consents.values.singleOrNull { it.scope == "PIS" } ?: throw AssertionError(seen())
        assertEquals(listOf(outer.iban), consent.ibans)
        assertTrue(seen(), driver.outside.any { it.action == Intent.ACTION_VIEW && it.dataString!!.endsWith(consent.id) })
    }
}
