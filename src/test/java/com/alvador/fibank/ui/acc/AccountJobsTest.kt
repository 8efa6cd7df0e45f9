package com.alvador.fibank.ui.acc

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.BankServer
import com.alvador.fibank.ui.pmt.documents.PmtDocumentListItem
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard and accounts jobs (15-25), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.main

    init {
        // Each test starts the app anew: the pending list's bulk mode is process-wide (a companion field) and would
        // outlive the previous test's app in this JVM.
        com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment.PendingOrderedDocumentFragment.isInBulkMode = false
    }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun seen() = "${driver.fragments()} ${driver.texts()} ${driver.server.log.takeLast(4)}"

    /** Taps the view [name] once it is on screen (dialogs and sheets open a moment after the tap that opens them). */
    private fun tap(name: String) {
        driver.settle { runCatching { driver.view<View>(name) }.getOrNull()?.isShown == true }
        driver.click(name)
    }

    /** Taps the control reading [id]'s word once it is on screen. */
    private fun tapText(id: Int) = driver.clickTextOnceShown(driver.app.getString(id))

    /** Taps the [index]th row the list [name] shows (a RecyclerView, or the pages of a ViewPager2). */
    private fun tapRow(name: String, index: Int) {
        val list = driver.view<View>(name).let { it as? RecyclerView ?: driver.findAll(it).filterIsInstance<RecyclerView>().first() }
        driver.touch(list.getChildAt(index))
        driver.settle()
        driver.follow()
    }

    /** The new-design user's Accounts tab, tapped once Home has shown its last transactions (its last block to load). */
    private fun accountsTab() {
        driver.login(Bank.DEMO_USER)
        driver.settle(30) { runCatching { driver.view<RecyclerView>("rv_last_transactions").childCount > 0 }.getOrDefault(false) }
        driver.click("accounts")
    }

    /** The new-design user's Accounts tab, then the details of his [index]th current account. */
    private fun openAccount(index: Int) {
        accountsTab()
        driver.settle(30) { "AccountFragment" in driver.fragments() && driver.view<RecyclerView>("rv_accounts_details_vertical").childCount > index }
        val before = driver.server.log.size
        tapRow("rv_accounts_details_vertical", index)
        driver.settle { "AccountDetailsFragment" in driver.fragments() && shown(ivan.accounts[index].iban) }
        // The details load the account's settings and the name types; their answers close any dialog open by then.
        driver.settle { listOf("getAccSettings", "getPicklist").all { r -> driver.server.log.drop(before).any { r in it } } }
        driver.settle(1) { false }
    }

    /** 15 N: the home screen shows the primary account and the total balance of the customer's accounts. */
    @Test
    fun dashboardNewDesign() {
        driver.login(Bank.DEMO_USER)
        driver.settle { shown(ivan.accounts[0].iban) && driver.server.log.any { "PR_GET_DASHBOARD_FREQ_FEATURES" in it } }
        assertTrue(shown(ivan.accounts[0].iban))
        assertTrue(driver.server.log.any { "PR_GET_DASHBOARD_FREQ_FEATURES" in it })
    }

    /** 15 N: Home's "Choose account": after the credit card account, which pays nothing, a current account pays again. */
    @Test
    fun newPaymentAfterCreditCardAccount() {
        driver.login(Bank.DEMO_USER)
        driver.settle(30) { shown(ivan.accounts[0].iban) }
        for (acc in listOf(ivan.accounts.first { it.category == "CC" }, ivan.accounts[0])) {
            tap("iv_account_arrow")
            val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            driver.touch(driver.findAll(sheet.window!!.decorView).first { (it as? TextView)?.text == acc.iban })
            driver.settle { !sheet.isShowing }
        }
        driver.click("btn_new_payment")
        driver.settle(30) { "NewPaymentStep1TabFragment" in driver.fragments() }
        assertTrue(seen(), "NewPaymentStep1TabFragment" in driver.fragments())
    }

    /** 16 N: the Accounts tab lists the current accounts with their balances, and their total in BGN. */
    @Test
    @Config(qualifiers = "h760dp") // a phone's height: the list shows the accounts without a scroll
    fun accountsAndBalances() {
        accountsTab()
        driver.settle { shown(ivan.accounts[0].iban) }
        val current = ivan.accounts.filter { it.category == "CA" }
        val total = current.sumOf { it.acyAvlBal * driver.server.bank.rate(it.ccy) }
        assertTrue(seen(), current.all { shown(it.iban) })
        assertTrue(seen(), shown(FibUtilities.ndGetAccountingFormat(current[0].acyAvlBal)))
        assertTrue(seen(), shown(FibUtilities.ndGetAccountingFormat(total)))
        assertTrue(driver.server.log.any { "GetCustBal" in it })
    }

    /** 17 N: the deposits switch shows the term deposit; its details show the bank's amount, accrued interest and maturity. */
    @Test
    fun deposits() {
        accountsTab()
        driver.settle { shown(ivan.accounts[0].iban) }
        tapText(R.string.deposits_title)
        val deposit = ivan.accounts.first { it.category == "TD" }
        driver.settle { shown(deposit.iban) }
        assertTrue(seen(), shown(FibUtilities.ndGetAccountingFormat(deposit.acyAvlBal)))
        tapText(R.string.details)
        driver.settle { "DepositDetailsFragment" in driver.fragments() }
        assertTrue(seen(), "DepositDetailsFragment" in driver.fragments() && shown(deposit.iban))
        fun text(id: String) = driver.view<TextView>(id).text.toString()
        fun bgn(amount: Double) = driver.app.getString(com.alvador.fibank.R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(amount), "BGN")
        assertEquals(bgn(deposit.acyAvlBal), text("tv_balance_amount"))
        assertEquals(bgn(deposit.acyAccruedCrIc), text("tv_accurate_credit_intrest"))
        assertEquals(FibUtilities.dateToShortDate(deposit.maturityDate), text("tv_maturity_date"))
    }

    /** 17 N: a turned phone keeps the term deposit's details on screen. */
    @Test
    fun depositTurned() {
        accountsTab()
        tapText(R.string.deposits_title)
        val deposit = ivan.accounts.first { it.category == "TD" }
        driver.settle { shown(deposit.iban) }
        tapText(R.string.details)
        driver.settle { "DepositDetailsFragment" in driver.fragments() }
        driver.turn()
        val maturity = FibUtilities.dateToShortDate(deposit.maturityDate)
        driver.settle { "DepositDetailsFragment" in driver.fragments() && shown(deposit.iban) && shown(maturity) }
        assertTrue(seen(), "DepositDetailsFragment" in driver.fragments() && shown(deposit.iban) && shown(maturity))
    }

    /** 18 N: an account's transaction history lists the salary; tapping it shows the transfer's details from the server. */
    @Test
    fun statementAndTransactionDetail() {
        openAccount(0)
        tapText(R.string.tv_lbl_transaction_history)
        driver.settle { "AccountTransactionFragment" in driver.fragments() && shown("Incoming transfer") }
        // The period's closing balance, from the statement's balance rows.
        assertEquals(seen(), driver.app.getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(ivan.accounts[0].acyCurrBalance), ivan.accounts[0].ccy),
            driver.view<TextView>("tv_close_balance").text.toString())
        driver.click("cl_item_main")
        driver.settle { "AccountTransactionDetailsActivity" in driver.fragments() && shown("Employer Ltd") }
        assertTrue(seen(), driver.server.log.any { "PR_GET_TRN_DETAILS_FULL" in it })
        assertTrue(seen(), shown("Employer Ltd") && shown("Salary"))
    }

    /** 18 N: Home's last-transactions card shows the bank's newest entry; its "see more" lists the primary account's. */
    @Test
    fun lastTransactionsSeeMore() {
        driver.login(Bank.DEMO_USER)
        val newest = ivan.accounts.flatMap { it.stmt.orEmpty() }.maxBy { it.dateTime }
        val amount = { runCatching { driver.view<TextView>("tv_transfer_amount", driver.view("rv_last_transactions")) }.getOrNull() }
        driver.settle(30) { amount()?.text?.contains(FibUtilities.ndGetAccountingFormat(newest.amount)) == true }
        assertTrue(seen(), driver.server.log.any { "getTrnByLimit" in it })
        // The card is below the frequent features: the user scrolls the page to it.
        driver.swipe(driver.view("flFragment"), 0f, -0.5f)
        assertTrue(seen(), driver.seen(amount()!!) && newest.ccy in amount()!!.text && shown(newest.trname))
        tapText(R.string.tv_title_see_more)
        val primary = ivan.accounts[0].stmt!!.map { FibUtilities.ndGetAccountingFormat(it.amount) }
        driver.settle { "LastTransactionsActivity" in driver.fragments() && primary.all { shown(it) } }
        assertTrue(seen(), "LastTransactionsActivity" in driver.fragments() && primary.all { shown(it) })
    }

    /** 19 N: tapping an account opens its details: name, IBAN, holder and balance, with its settings read from the server. */
    @Test
    fun accountDetails() {
        openAccount(1)
        val acc = ivan.accounts[1]
        assertTrue(seen(), shown(acc.iban) && shown(FibUtilities.ndGetAccountingFormat(acc.acyAvlBal)))
        // The customer's name is further down the page: the user scrolls to it.
        driver.swipe(driver.view("scroll_view"), 0f, -0.5f)
        assertTrue(seen(), shown(ivan.name))
        assertTrue(driver.server.log.any { "getAccSettings" in it })
    }

    /** 20 N: "More" > rename: the user shows the account under his own name, which the bank keeps and the details show. */
    @Test
    fun renameAccount() {
        openAccount(0)
        tapText(R.string.btn_lbl_more)
        tap("cl_rename_account")
        tap("ll_edit_texts")
        driver.settle { driver.texts().contains("A name of your choice") }
        driver.clickText("A name of your choice")
        driver.settle { runCatching { driver.view<View>("til_alias_name") }.getOrNull()?.isShown == true }
        driver.type("et_popup_alias_name", "Holiday money")
        tapText(R.string.button_save)
        driver.settle { ivan.accounts[0].acDesc == "Holiday money" && shown("Holiday money") }
        assertEquals(seen(), "Holiday money", ivan.accounts[0].acDesc)
        assertEquals("IBAN_SYNONYM", driver.server.bank.ibanViews[ivan.accounts[0].iban])
        assertTrue(seen(), shown("Holiday money"))
    }

    /** 21 N: the star on another account's details makes it the default account at the bank. */
    @Test
    fun setDefaultAccount() {
        openAccount(1)
        driver.click("iv_right_star_toolbar")
        tapText(R.string.yes)
        driver.settle { ivan.accounts[1].defaultAccount == "Y" }
        assertEquals("Y", ivan.accounts[1].defaultAccount)
        assertEquals("N", ivan.accounts[0].defaultAccount)
        driver.settle { shown(driver.app.getString(com.alvador.fibank.R.string.primary_account_change_success)) }
        assertTrue(seen(), shown(driver.app.getString(com.alvador.fibank.R.string.primary_account_change_success)))
    }

    /** 22 N: "More" > hide balance masks the amount on the details; the copy icon puts the IBAN on the clipboard. */
    @Test
    fun hideBalanceAndCopyIban() {
        openAccount(0)
        val acc = ivan.accounts[0]
        tapText(R.string.btn_lbl_more)
        // A current account's sheet offers "Show balance" until the balance was shown once from it (the code's flag).
        driver.settle { listOf("cl_hide_balance", "cl_show_balance").any { runCatching { driver.seen(driver.view(it)) }.getOrDefault(false) } }
        if (runCatching { driver.seen(driver.view("cl_show_balance")) }.getOrDefault(false)) {
            tap("cl_show_balance")
            driver.settle { driver.roots().size == 1 }
            tapText(R.string.btn_lbl_more)
        }
        tap("cl_hide_balance")
        driver.settle { !shown(FibUtilities.ndGetAccountingFormat(acc.acyAvlBal)) }
        assertTrue(seen(), driver.view<android.widget.TextView>("tv_balance_amount").text.let { "*" in it && it.none(Char::isDigit) })
        driver.click("iv_copy_details")
        val clip = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        driver.settle { clip.primaryClip != null }
        assertEquals(acc.iban, clip.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /** 15 O: the old design's start screen: the bank's rates and news, with the customer's cards and counters asked for. */
    @Test
    fun dashboardOldDesign() {
        driver.login(Bank.OLD_DESIGN_USER)
        val asked = { listOf("getMobileNews", "getrate", "getCardsInfo", "getItemsCount").all { r -> driver.server.log.any { r in it } } }
        driver.settle { "StartFragment" in driver.fragments() && shown("1.95583") && asked() }
        assertTrue(seen(), shown("1.95583"))
        assertTrue(seen(), asked())
    }

    /** 23 N: the profile's customer sheet switches to the user's company; the bank is told and the profile shows the company. */
    @Test
    fun switchCustomerProfile() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() && shown(ivan.name) }
        driver.click("card_view_user_details")
        driver.settle { driver.texts().any { "Petrov Trade Ltd" in it } }
        val rows = driver.findAll(driver.view("rv_accounts")).filter { it.parent is RecyclerView }
        val firm = rows.first { r -> driver.findAll(r).any { (it as? android.widget.TextView)?.text == "Petrov Trade Ltd" } }
        driver.touch(driver.view<View>("card_view_user_details", firm))
        driver.settle { driver.server.log.any { "saveUserChangePost" in it } && driver.view<android.widget.TextView>("tv_username").text == "Petrov Trade Ltd" }
        assertTrue(seen(), driver.server.log.any { "saveUserChangePost" in it })
        assertEquals(seen(), "Petrov Trade Ltd", driver.view<android.widget.TextView>("tv_username").text.toString())
    }

    /** 24 O: the drawer's avatar opens the customer's personal data. */
    @Test
    fun personalData() {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        // The start screen shows its what's-new page once; the user closes it.
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
        driver.openDrawer()
        driver.click("menu_avatar")
        driver.settle { "UserFragment" in driver.fragments() }
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main
        assertTrue(seen(), shown(maria.name) && shown(maria.no))
    }

    /** A transfer to Maria the customer saved in the web banking for signing later; its document id. */
    private fun savedTransfer(amount: Double, reason: String) = driver.server.webTransfer(driver.server.bank.users.first { it.username == Bank.DEMO_USER },
        driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0].iban, "Maria Georgieva", amount, reason).refNo

    /** The profile's pending (or ordered) documents (the row reading [row]), once [text] shows in their list. */
    private fun openDocuments(row: String, text: String) {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.clickTextOnceShown(row)
        driver.settle { "PendingOrderedDocumentFragment" in driver.fragments() && shown(text) }
    }

    /** 25 N: the profile's pending documents list what waits for the customer's signature. */
    @Test
    fun pendingDocuments() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.clickTextOnceShown("Pending documents")
        driver.settle { "PendingOrderedDocumentFragment" in driver.fragments() && shown("Tariff annex") }
        assertTrue(seen(), driver.server.log.any { "getPendingDocument" in it })
        assertTrue(seen(), shown("Tariff annex"))
    }

    /** 25 N: the pending documents searched by the payee's name; the tariff annex, which names no account, is left out. */
    @Test
    fun searchPendingDocuments() {
        savedTransfer(30.0, "Rent for May")
        openDocuments("Pending documents", "Tariff annex")
        driver.type("sv_search_Documents", "Maria")
        driver.settle()
        assertTrue(seen(), shown("Rent for May") && !shown("Tariff annex"))
    }

    /** 101 N: the bottom bar's Analytics tab shows its page (the first commit's page holds no views) in place of the home. */
    @Test
    fun analyticsTab() {
        driver.login(Bank.DEMO_USER)
        driver.settle { shown(ivan.accounts[0].iban) }
        driver.click("analytics")
        val page = { (driver.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.flFragment) }
        driver.settle { page()?.javaClass?.simpleName == "AnalyticsFragment" && page()?.view?.isShown == true }
        assertEquals(seen(), "AnalyticsFragment", page()?.javaClass?.simpleName)
        assertTrue(seen(), page()!!.requireView().isShown && !shown(ivan.accounts[0].iban))
        assertEquals(R.id.analytics, driver.view<BottomNavigationView>("bottom_navigation_view").selectedItemId)
    }

    /**
     * 25 N: a pending transfer's preview, signed with the PIN: the bank carries it out; then among the ordered documents
     * its preview offers the bank's PDF advice.
     */
    @Test
    fun pendingDocumentPreviewAndAdvice() {
        val id = savedTransfer(120.0, "Rent for May")
        val before = ivan.accounts[0].acyAvlBal
        openDocuments("Pending documents", "Rent for May")
        driver.clickText("Rent for May")
        driver.settle { "PreviewDocumentFragment" in driver.fragments() && shown("Rent for May") }
        assertTrue(seen(), "PreviewDocumentFragment" in driver.fragments() && shown("Rent for May"))
        tapText(R.string.action_sign_multiple)
        driver.keys(AppDriver.PIN)
        val doc = driver.server.bank.docs.getValue(id)
        driver.settle(30) { doc.status == "UP" && shown("Done") }
        assertEquals(seen(), "UP", doc.status)
        assertEquals(before - 120.0, ivan.accounts[0].acyAvlBal, 1e-6)
        assertTrue(seen(), shown("Done"))
        // The bank's message closes by itself, and the app goes back to its first screen.
        driver.settle { (driver.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.backStackEntryCount == 0 && "HomeFragment" in driver.fragments() }
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.clickTextOnceShown("Ordered documents")
        driver.settle { "PendingOrderedDocumentFragment" in driver.fragments() && shown("Rent for May") }
        driver.clickText("Rent for May")
        // The icon shows before the document has come; it takes taps once the preview is filled.
        driver.settle { "PreviewDocumentFragment" in driver.fragments() && runCatching { driver.view<View>("pdfIV") }.getOrNull()?.run { isShown && hasOnClickListeners() } == true }
        assertTrue(seen(), driver.view<View>("pdfIV").isShown)
        // The PDF icon: the bank's advice, saved in the app's external files and handed to the phone's PDF viewer
        // through the app's file provider (its "documents" folder).
        driver.click("pdfIV")
        driver.settle { driver.follow(); driver.outside.any { it.type == "application/pdf" } }
        assertTrue(seen(), driver.server.log.any { "generate/advice/$id" in it })
        val viewer = driver.outside.single { it.type == "application/pdf" }.data!!
        assertEquals("com.alvador.fibank.provider", viewer.authority)
        val saved = java.io.File(driver.app.getExternalFilesDir(null), viewer.path!!.removePrefix("/documents/"))
        assertTrue(saved.path, saved.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    /** 25 N: two pending transfers selected in the list and signed at once with the PIN. */
    @Test
    @Config(qualifiers = "h760dp") // a phone's height: both rows in the list without a scroll
    fun signSeveralPendingDocuments() {
        val ids = listOf(savedTransfer(40.0, "Water bill"), savedTransfer(60.0, "Gym fee"))
        openDocuments("Pending documents", "Gym fee")
        fun row(text: String) = driver.findAll(driver.view("rv_documents")).first { r ->
            r.parent is RecyclerView && driver.findAll(r).any { (it as? TextView)?.text == text } }
        val before = ivan.accounts[0].acyAvlBal
        driver.touch(driver.view<View>("ll_date_month", row("Water bill")), long = true)
        driver.settle()
        driver.touch(driver.view<View>("main_layout", row("Gym fee")))
        fun showing(name: String, root: View? = null) = runCatching { driver.view<View>(name, root).isShown }.getOrDefault(false)
        // The list takes a tap 400 ms later: the row's select mark then shows.
        driver.settle { showing("ll_select", row("Gym fee")) }
        tapText(R.string.btn_lbl_continue)
        // The bank's fees for the two, then the signing prompt with their total (the loader, with the same buttons, gone).
        driver.settle { driver.server.log.any { "EB_PMT_TRN_MULTI_CHARGE" in it } && showing("btn") &&
            runCatching { "100.00" in driver.view<TextView>("description").text }.getOrDefault(false) }
        tapText(R.string.action_sign_multiple)
        driver.keys(AppDriver.PIN)
        val docs = ids.map { driver.server.bank.docs.getValue(it) }
        driver.settle(30) { docs.all { it.status == "UP" } && runCatching { driver.view<View>("btn") }.getOrNull()?.isShown == true }
        assertTrue(seen(), docs.all { it.status == "UP" })
        assertEquals(before - 100.0, ivan.accounts[0].acyAvlBal, 1e-6)
        assertTrue(seen(), driver.server.log.count { "authorize" in it } == 1)
    }

    /**
     * 102 O: the service documents the customer ordered at the bank (a bank guarantee, a corporate credit card, her
     * onboarding, the payments-by-phone registration), from the drawer's ordered documents: each opens its own preview
     * with what the bank holds.
     */
    @Test
    fun serviceDocumentPreviews() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        val docs = driver.server.serviceOrders(maria)
        val list = orderedDocuments(docs.size)
        for ((type, row, preview, text) in listOf(
            listOf("BG_LC_REQUEST", "Bank guarantee", "BgLgPreviewFragment", "Stroy Build Ltd"),
            listOf("CORP_CARD_REQ", "Corporate credit card", "CorpCreditCardOrderedDocsPreview", docs.getValue("CORP_CARD_REQ").refNo),
            listOf("EID_CUST", "Online customer onboarding", "OnBoardingPreviewFragment", docs.getValue("EID_CUST").refNo),
            listOf("P2P_REG", "Payments by phone", "P2PActivationPreviewFragment", maria.main.accounts[0].iban))) {
            openOrdered(list, docs.getValue(type).refNo, row)
            driver.settle { preview in driver.fragments() && shown(text) }
            assertTrue(seen(), preview in driver.fragments() && shown(text))
            driver.back()
            // The list asks the bank for the documents again; a row tapped before they come is replaced under the finger.
            driver.quiet()
            driver.settle { "PmtDocmentsFragment" in driver.fragments() && list() != null }
        }
        assertTrue(seen(), listOf("PR_GET_BG_LG_REQ_PREVIEW", "FN_GET_CORP_CC_REQ_PREVIEW", "PR_GET_ONBOARDING_PREVIEW", "mpl/docPreview")
            .all { r -> driver.server.log.any { r in it } })
    }

    /** Maria logs in (old design) and opens the drawer's ordered documents; gives the shown list, once it holds [rows] documents. */
    private fun orderedDocuments(rows: Int = 1): () -> ListView? {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
        driver.menu("MAIN", "DOC_ORDER")
        val list = { driver.findAll(driver.current.window.decorView).filterIsInstance<ListView>().firstOrNull { it.isShown && it.count >= rows } }
        driver.settle { "PmtDocmentsFragment" in driver.fragments() && list() != null }
        return list
    }

    /** The list scrolls to the row of the document [refNo] once it holds it, as a finger does, and its [row] text is tapped. */
    private fun openOrdered(list: () -> ListView?, refNo: String, row: String) {
        driver.frames {
            list()?.let { l -> (0 until l.count).firstOrNull { (l.getItemAtPosition(it) as? PmtDocumentListItem)?.docId == refNo }?.let(l::setSelection) }
            shown(row)
        }
        driver.clickText(row)
    }

    /** 102 O: her onboarding's preview from the drawer's ordered documents, the phone turned: the document's details come back. */
    @Test
    fun onboardingPreviewTurned() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        val doc = driver.server.serviceOrders(maria).getValue("EID_CUST")
        val list = orderedDocuments()
        openOrdered(list, doc.refNo, "Online customer onboarding")
        driver.settle { "OnBoardingPreviewFragment" in driver.fragments() && shown(doc.refNo) }
        driver.turn()
        driver.settle { "OnBoardingPreviewFragment" in driver.fragments() && shown(doc.refNo) }
        assertTrue(seen(), "OnBoardingPreviewFragment" in driver.fragments() && shown(doc.refNo))
    }

    /** 102 O: her paid compensatory fee from the drawer's ordered documents, the phone turned: the fee's plate comes back. */
    @Test
    fun compensatoryFeesPreviewTurned() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        val doc = com.alvador.fibank.bankserver.Doc(driver.server.bank.ref(), maria, "Compensatory fees", "DIGITOLL_DELICT", mapOf("payFrom" to "ACCOUNT",
            "accountCard" to maria.main.accounts[0].iban, "allAmount" to 70.0, "delicts" to listOf(
                com.alvador.fibank.data.compensatoryfees.DelictsCompensatoryFees(70.0, "BGN", java.util.Date(), "D-2024-0001", "CB5678KX", "BG")))) {}
            .apply { status = "UP"; drAcc = maria.main.accounts[0].iban }.also { driver.server.bank.docs[it.refNo] = it }
        openOrdered(orderedDocuments(), doc.refNo, "Compensatory fees")
        driver.settle { "CompensatoryFeesOrderedPreviewFragment" in driver.fragments() && shown("CB5678KX") }
        driver.turn()
        driver.settle { "CompensatoryFeesOrderedPreviewFragment" in driver.fragments() && shown("CB5678KX") }
        assertTrue(seen(), "CompensatoryFeesOrderedPreviewFragment" in driver.fragments() && shown("CB5678KX"))
    }

    /** 102 O: a card's pick-up at an office, ordered at the bank, from the drawer's ordered documents: its preview shows the day of execution. */
    @Test
    fun cardRedirectionPreview() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        val card = maria.main.cards[0]
        val doc = com.alvador.fibank.bankserver.Doc(driver.server.bank.ref(), maria, "Card pick-up", "CARD_RED", mapOf("typCardRedData" to mapOf(
            "wayOfGettingCard" to "OFFICE", "cardRefH" to card.cardRef, "cardNum" to card.cardMask, "cityName" to "Sofia", "officeName" to "Central office"))) {}
            .apply { status = "UP"; drAcc = maria.main.accounts[0].iban }.also { driver.server.bank.docs[it.refNo] = it }
        val list = orderedDocuments()
        val row = list()!!.let { l -> l.getChildAt((0 until l.count).first { (l.getItemAtPosition(it) as? PmtDocumentListItem)?.docId == doc.refNo } - l.firstVisiblePosition) }
        driver.touch(row)
        // The day as the bank sends it (its date format, made before the app sets its own time zone).
        val day = BankServer.JSON.toJsonTree(doc.created).asString.take(10).split("-").reversed().joinToString("/")
        driver.settle { "CardRedirectionPreviewSummaryFragment" in driver.fragments() && shown(day) }
        assertTrue(seen(), "CardRedirectionPreviewSummaryFragment" in driver.fragments() && shown(day))
    }
}
