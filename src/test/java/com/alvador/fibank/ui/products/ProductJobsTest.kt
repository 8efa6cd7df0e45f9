package com.alvador.fibank.ui.products

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.tabhostdevice.PhoneTabHost
import com.alvador.fibank.tabhostdevice.PhoneTabSpec
import com.alvador.fibank.ui.bankPackages.BankPackageStep1Fragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.util.Date

/** The product and transport jobs (jobs.md E.55-69), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    /** The value the drop-down [name] shows. */
    private fun selected(name: String) = driver.view<TextView>("selected_tv", driver.view(name)).text.toString()

    /** Opens the list of [button] (or as [open] opens it: by its title's word) and taps its row [row] once shown (the page swiped to it where it opens below the screen). */
    private fun choose(button: String, row: String, open: () -> Unit = { driver.click(button) }) {
        open()
        val rows = { driver.roots().flatMap { driver.findAll(it) }.filter { it.isShown && (it as? TextView)?.text?.toString() == row } }
        driver.settle { rows().isNotEmpty() }
        driver.touch(rows().firstOrNull { driver.seen(it) } ?: rows().firstOrNull() ?: throw AssertionError("no \"$row\" on ${driver.current.javaClass.simpleName}: ${driver.texts()}"))
    }

    /** Logs in and opens the Services tab's tile [name], waiting for its screen [fragment]. */
    private fun service(name: String, fragment: String) {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        // The tile, swiped into sight where it sits below the screen.
        val tile = { driver.roots().flatMap { driver.findAll(it) }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == name } }
        driver.settle { tile() != null }
        driver.touch(tile() ?: throw AssertionError("no \"$name\" on ${driver.current.javaClass.simpleName}: ${driver.texts()}"))
        driver.settle { fragment in driver.fragments() }
        assertTrue(driver.fragments().toString(), fragment in driver.fragments())
    }

    /** 67 N: Services > My vehicles lists the vehicles the customer saved at the bank. */
    @Test
    fun myVehicles() {
        ivan.vehicles += JsonObject().apply { addProperty("lpn", "CB1234AB"); addProperty("docId", "V1"); addProperty("countryCode", "BG"); addProperty("vehicleCategory", "car") }
        service("My vehicles", "MyVehiclesFragment")
        driver.settle { shown("CB1234AB") }
        assertTrue(driver.server.log.any { "EB_BRN_GET_MY_VEHICLES" in it && "failed" !in it })
        assertTrue(driver.texts().toString(), shown("CB1234AB"))
    }

    /** 61 N: Services > Consumer loan opens the bank's loan page in the browser. */
    @Test
    fun consumerLoan() {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.settle { driver.texts().contains("Consumer loan") }
        driver.clickText("Consumer loan")
        val started = driver.outside.last()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(driver.app.getString(R.string.consumer_loan_url), started.dataString)
    }

    /** 64 N: Services > Vignette validity: the car's plate finds its valid annual vignette. */
    @Test
    fun vignetteValidity() {
        service("Vignette check", "CheckVignetteValidityFragment")
        driver.settle { selected("dropDownCountry") == "Bulgaria" } // the countries loaded
        driver.type("registrationNumber", "CB1234AB")
        driver.clickText(driver.app.getString(R.string.button_check))
        driver.settle { driver.server.log.any { "fnCheckVignetteValidity" in it } && shown("V-1") }
        assertTrue(driver.server.log.any { "fnCheckVignetteValidity" in it && "failed" !in it })
        assertTrue(driver.texts().toString(), shown("V-1") && shown("97 BGN"))
    }

    /** 64 N: a plate typed in Cyrillic letters is checked as the Latin plate the field shows. */
    @Test
    fun vignetteValidityCyrillicPlate() {
        service("Vignette check", "CheckVignetteValidityFragment")
        driver.settle { selected("dropDownCountry") == "Bulgaria" }
        driver.type("registrationNumber", "СВ1234АВ") // С, В, А and В in Cyrillic
        driver.clickText(driver.app.getString(R.string.button_check))
        driver.settle { driver.server.log.any { "fnCheckVignetteValidity" in it } && shown("V-1") }
        assertTrue(driver.texts().toString(), shown("V-1"))
    }

    /** 66 N: Services > Compensatory fees: the car's unpaid toll offence is found and paid with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class]) // the payment's tabs
    fun compensatoryFees() {
        service("Compensatory fees", "CompensatoryFeesCheckFragment")
        driver.type("registrationNumber", "CB5678KX")
        driver.clickText(driver.app.getString(R.string.button_check))
        driver.settle { "CompensatoryFeesDetailedFragment" in driver.fragments() && shown("CB5678KX") }
        driver.clickText("CB5678KX")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "CompensatoryFeesPreviewFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "CompensatoryFeesPaymentFragment" in driver.fragments() && shown(ivan.main.accounts[0].iban) }
        driver.clickText(ivan.main.accounts[0].iban)
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { driver.server.bank.delicts.isEmpty() }
        assertTrue(driver.server.log.any { "fnSavePayCompensatoryFees" in it && "failed" !in it })
        assertTrue(driver.server.bank.delicts.isEmpty())
    }

    /** 63 N: Services > E-vignettes: a week's vignette for a car, bought from an account and signed with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class]) // the payment's tabs
    fun buyVignette() {
        service("E-vignette", "ChooseTypeAndVehicleVignetteStep1")
        driver.settle { shown("Week") }
        driver.clickText(driver.app.getString(R.string.first_radio_button_caption))
        // The week's vignette, by its name beside its price.
        assertTrue(driver.texts().toString(), "15.00 BGN" in driver.texts())
        driver.clickText("Week")
        driver.clickText(driver.app.getString(R.string.confirm))
        vignettePlateAndDate()
        val rows = { driver.view<RecyclerView>("recycler_view", driver.view("vignettes_recycler")) }
        driver.settle { "ListVignettesStep3" in driver.fragments() && rows().childCount == 1 }
        val row = rows().getChildAt(0)
        assertTrue("the vignette's row: ${row?.height} px", row != null && row.height > 0 && row.getGlobalVisibleRect(Rect()))
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "PayVignettesStep4" in driver.fragments() && shown(ivan.main.accounts[0].iban) }
        assertTrue(driver.view<View>("tvLblTitle").isShown && driver.view<View>("ivArrowBack").isShown)
        driver.clickText(ivan.main.accounts[0].iban)
        val before = ivan.main.accounts[0].acyCurrBalance
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown("The vignettes are valid") }
        assertTrue(driver.texts().toString(), shown("The vignettes are valid"))
        val bought = driver.server.bank.vignettes.single { it.lpn == "CB9999XY" }
        assertEquals("CAR_WEEK", bought.productId)
        assertEquals(before - 15.0, ivan.main.accounts[0].acyCurrBalance, 0.001)
    }

    /** 63 N: E-vignettes: back from the list to the plate's step lists each country once. */
    @Test
    fun vignetteCountriesOnceAfterBack() {
        service("E-vignette", "ChooseTypeAndVehicleVignetteStep1")
        driver.settle { shown("Week") }
        driver.clickText(driver.app.getString(R.string.first_radio_button_caption))
        driver.clickText("Week")
        driver.clickText(driver.app.getString(R.string.confirm))
        vignettePlateAndDate()
        driver.settle { "ListVignettesStep3" in driver.fragments() }
        val asked = { driver.server.log.count { "fnGetCountries" in it } }
        val before = asked()
        driver.back()
        driver.settle { "InputRegistrationNumberVignetteStep2" in driver.fragments() && asked() > before && shown("Bulgaria") }
        driver.click("drop_down_country")
        driver.settle()
        val list = driver.view<RecyclerView>("recycler_view", driver.view("drop_down_country")).adapter as RecyclerAdapter
        assertEquals(listOf("Bulgaria", "Romania", "Greece", "Germany", "Turkey"), list.array.map { it.value.toString() })
    }

    /** The E-vignette's step 2: the plate CB9999XY, today's start date, then on to the list. */
    private fun vignettePlateAndDate() {
        driver.settle { "InputRegistrationNumberVignetteStep2" in driver.fragments() && shown("Bulgaria") }
        driver.type("registration_number", "CB9999XY")
        driver.click("drop_down_date")
        driver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        driver.settle()
        driver.clickText(driver.app.getString(R.string.confirm))
    }

    /** 59 N: Services > Overdraft express: the approved 2 000 BGN overdraft, its agreements accepted and signed with the PIN. */
    @Test
    fun instantOverdraft() {
        val acc = ivan.main.accounts[0]
        val before = acc.acyAvlBal
        signOverdraft()
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.iod_save_success)))
        assertTrue(driver.server.log.any { "EB_FN_SAVE_IOV_REQ" in it && "failed" !in it })
        assertEquals(before + 2000, acc.acyAvlBal, 0.001)
        assertTrue(driver.server.bank.overdraftOffers.isEmpty())
    }

    /** 59 N: the overdraft's agreements, the phone turned: they come back, and the approved 2 000 BGN is what is signed. */
    @Test
    fun instantOverdraftAgreementsTurned() {
        val acc = ivan.main.accounts[0]
        val before = acc.acyAvlBal
        signOverdraft(turned = true)
        assertEquals(before + 2000, acc.acyAvlBal, 0.001)
    }

    /** Services > Overdraft express: the offer confirmed, its agreements ([turned]: after the phone turns) accepted and signed with the PIN. */
    private fun signOverdraft(turned: Boolean = false) {
        service("Overdraft Express", "InstantOverdraftFragment")
        driver.settle { shown(ivan.main.accounts[0].iban) }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "InstantOverdraftAgreementsFragment" in driver.fragments() }
        if (turned) {
            driver.turn()
            driver.settle { "InstantOverdraftAgreementsFragment" in driver.fragments() }
        }
        listOf(R.string.terms_and_conditions_message, R.string.declarations_caption, R.string.political_person_caption).forEach { driver.clickText(driver.app.getString(it)) }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(driver.app.getString(R.string.iod_save_success)) }
    }

    /** 59: the bank's check refuses the overdraft while an account is overdrawn; its message shows and nothing is saved. */
    @Test
    fun overdraftRefusedWhileOverdrawn() {
        ivan.main.accounts[1].acyCurrBalance = -10.0
        service("Overdraft Express", "InstantOverdraftFragment")
        driver.settle { shown(ivan.main.accounts[0].iban) }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { shown("Repay the overdrawn account first") }
        assertTrue(driver.texts().toString(), shown("Repay the overdrawn account first"))
        assertTrue("InstantOverdraftAgreementsFragment" !in driver.fragments())
        assertTrue(driver.server.log.none { "EB_FN_SAVE_IOV_REQ" in it })
    }

    /** 62 N: Services' bank product tiles each open their screen: the card request sheet, the bank's mortgage and overdraft pages. */
    @Test
    fun marketplace() {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.settle { driver.texts().contains("Request a card") }
        driver.clickText("Request a card")
        driver.settle { runCatching { driver.view<android.view.View>("rv_request_new_card").isShown }.getOrDefault(false) }
        assertTrue(driver.view<android.view.View>("rv_request_new_card").isShown)
        ShadowDialog.getLatestDialog().dismiss()
        driver.settle()
        driver.clickText("Mortgage loan")
        assertEquals(driver.app.getString(R.string.mortgage_loan_url), driver.outside.last().dataString)
        driver.clickText("Overdraft")
        assertEquals(driver.app.getString(R.string.overdraft_request_url), driver.outside.last().dataString)
    }

    /** 58 N: Accounts > the USD savings account's details > Close: its balance goes to the account offered, signed with the PIN. */
    @Test
    fun closeAccount() = closeUsdAccount()

    /** 58: the phone turned on the closing screen: it comes back as the account's, and the closing still goes through. */
    @Test
    fun closeAccountTurned() = closeUsdAccount(turned = true)

    private fun closeUsdAccount(turned: Boolean = false) {
        val usd = ivan.main.accounts.first { it.ccy == "USD" }
        val balance = usd.acyCurrBalance
        driver.login(Bank.DEMO_USER)
        driver.click("accounts")
        driver.settle(30) { shown(usd.iban) || driver.texts().any { usd.description in it } }
        driver.clickText(driver.texts().first { usd.iban in it || usd.description in it })
        driver.settle { "AccountDetailsFragment" in driver.fragments() && shown(usd.iban) }
        driver.clickText(driver.app.getString(R.string.close_account_title))
        driver.settle { "CloseAccountDepositFragment" in driver.fragments() && selected("closureRelatedAccountText").isNotEmpty() }
        if (turned) {
            driver.turn()
            driver.settle { "CloseAccountDepositFragment" in driver.fragments() && selected("closureRelatedAccountText").isNotEmpty() }
        }
        val to = ivan.main.accounts.first { it.iban == selected("closureRelatedAccountText") }
        val before = to.acyCurrBalance
        driver.type("reasonForClosureText", "Not needed")
        driver.clickText(driver.app.getString(R.string.confirm_btn))
        driver.click("btn")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(driver.app.getString(R.string.success_closed_account)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.success_closed_account)))
        assertTrue(usd !in ivan.main.accounts)
        assertEquals(before + balance * driver.server.bank.rate("USD") / driver.server.bank.rate(to.ccy), to.acyCurrBalance, 0.01)
    }

    /**
     * Opens the Services tab's product tile [tile], then the sheet's button [button], and in the chooser the product [product];
     * on its form types the customer's EGN for the tax-residence declaration and accepts the terms.
     */
    private fun openProduct(tile: String, button: String, product: String) {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.settle { driver.texts().contains(tile) }
        driver.clickText(tile)
        driver.settle { runCatching { driver.view<View>(button).isShown }.getOrDefault(false) }
        driver.click(button)
        driver.settle { "ChooseAccountDepositFragment" in driver.fragments() && shown(product) }
        driver.clickText(product)
        driver.settle { "OpenAccountDepositFragment" in driver.fragments() && selected("chooseCurrencyBGNText") == "BGN" && driver.server.log.any { "EB_BRN_GET_CUSTOMER_DATA" in it } }
        driver.type("jurisdictionDinOrBulstatText", ivan.main.egn)
        driver.click("familiarGeneralTermsCheckbox")
        driver.click("familiarGeneralTermsCheckbox2")
        // The boxes' words beside them.
        assertTrue(driver.texts().toString(), listOf(R.string.open_acc_general_terms_caption, R.string.open_acc_general_terms2_caption).all { shown(driver.app.getString(it)) })
    }

    /** Picks the term [months] in the product's form, once the form has its terms. */
    private fun term(months: String) {
        driver.settle { driver.view<View>("chooseTermText").isEnabled }
        choose("chooseTermText", months)
    }

    /** Goes from the product's form through its contract and the declaration's preview, and signs with the PIN. */
    private fun signContract() {
        driver.click("confirm_button")
        driver.settle { "OpenContractAccountDepositFragment" in driver.fragments() && driver.server.log.any { "getAccOpenContract" in it } }
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle { "OpenAccountDopkPreview" in driver.fragments() }
        driver.click("confirm_button")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
    }

    /** 55 N: Services > Account opening > Open a new account: a BGN current account, signed with the PIN, lists on the Accounts tab. */
    @Test
    fun openAccount() {
        val before = ivan.main.accounts.size
        openProduct("Open an account", "btn_open_new_account", "Current account")
        signContract()
        driver.settle(30) { shown(driver.app.getString(R.string.success_opened_account)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.success_opened_account)))
        val opened = ivan.main.accounts.last()
        assertEquals(before + 1, ivan.main.accounts.size)
        assertEquals(listOf("CA", "BGN"), listOf(opened.category, opened.ccy))
        assertTrue(ivan.dopkDeclared || driver.server.log.any { "saveAcc" in it && "failed" !in it })
        driver.settle { "AccountFragment" in driver.fragments() }
        val list = driver.view<RecyclerView>("rv_accounts_details_vertical")
        driver.settle { (list.adapter?.itemCount ?: 0) > before - 2 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settle { shown(opened.iban) }
        assertTrue(driver.texts().toString(), shown(opened.iban))
    }

    /** 56 N: Services > Deposit opening > Open a new deposit: a 6-month BGN term deposit, signed with the PIN. */
    @Test
    fun openDeposit() {
        openProduct("Open a deposit", "btn_open_new_deposit", "Term deposit")
        term("6 months")
        signContract()
        driver.settle(30) { shown(driver.app.getString(R.string.success_opened_deposit)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.success_opened_deposit)))
        val opened = ivan.main.accounts.last()
        assertEquals(listOf("TD", "BGN", "Term deposit 6 months"), listOf(opened.category, opened.ccy, opened.acDesc))
        assertTrue(opened.maturityDate!!.after(Date(System.currentTimeMillis() + 170L * 24 * 3600 * 1000)))
        // The Accounts tab's Deposits lists it.
        driver.click("accounts")
        // Once the tab's accounts are in, as a user sees them before choosing Deposits.
        driver.settle { ivan.main.accounts[0].iban in driver.texts() }
        driver.clickText(driver.app.getString(R.string.deposits_title))
        driver.settle { shown(opened.iban) }
        assertTrue(driver.texts().toString(), shown(opened.iban))
    }

    /**
     * Opens Services > Stocks (for a customer whose tax-residence declaration is on file), picks the investment for 12 months
     * from the account offered, and enters [amount] at its rate step; returns the account.
     */
    private fun invest(amount: String): String {
        ivan.dopkDeclared = true
        service("Investments", "ChooseAccountDepositFragment")
        driver.settle { shown("Investment") }
        driver.clickText("Investment")
        driver.settle { "OpenAccountDepositFragment" in driver.fragments() && selected("relatedAccountText").isNotEmpty() }
        val from = selected("relatedAccountText")
        term("12 months")
        listOf("familiarGeneralTermsCheckbox", "familiarGeneralTermsCheckbox2", "investConsentCheckbox").forEach { driver.click(it) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.invest_consent_caption)))
        driver.click("confirm_button")
        driver.settle { "InvestmentRateFragment" in driver.fragments() }
        driver.type("amountText", amount)
        driver.clickText(driver.app.getString(R.string.button_next))
        return from
    }

    /** 57 N: Services > Stocks: 1 500 BGN in the investment portfolio for 12 months, the amount checked by the bank, signed with the PIN. */
    @Test
    fun openInvestment() {
        val balances = ivan.main.accounts.associate { it.iban to it.acyAvlBal }
        val from = invest("1500")
        driver.settle { "OpenContractAccountDepositFragment" in driver.fragments() && driver.server.log.any { "getAccOpenContract" in it } }
        driver.clickText(driver.app.getString(R.string.confirm_btn))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(driver.app.getString(R.string.investments_success_open_message)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.investments_success_open_message)))
        assertTrue(driver.server.log.any { "fnAmtValidation" in it && "failed" !in it })
        val opened = ivan.main.accounts.last()
        assertEquals(listOf("IV", 1500.0), listOf(opened.category, opened.acyAvlBal))
        val acc = ivan.main.accounts.first { it.iban == from }
        assertEquals(balances[from]!! - 1500 / driver.server.bank.rate(acc.ccy), acc.acyAvlBal, 0.01)
    }

    /** 57: an amount under the portfolio's minimum is refused by the bank's check; nothing is opened. */
    @Test
    fun investmentUnderMinimumRefused() {
        val before = ivan.main.accounts.size
        invest("500")
        driver.settle { shown("The minimum amount is 1000.0 BGN") }
        assertTrue(driver.texts().toString(), shown("The minimum amount is 1000.0 BGN"))
        assertTrue("OpenContractAccountDepositFragment" !in driver.fragments())
        assertEquals(before, ivan.main.accounts.size)
    }

    /** Services > Cash desk operations > [operation] from the BGN account: [amount] BGN with a note, and the bank's check of the amount. */
    private fun cashDesk(operation: Int, amount: String) {
        service("Cash desk order", "CashDeskMainStep")
        driver.clickText(driver.app.getString(operation))
        driver.settle { shown(ivan.main.accounts[0].iban) }
        driver.clickText(ivan.main.accounts[0].iban)
        driver.settle { "CashDeskAmountAndNarrativeStep" in driver.fragments() }
        driver.type("amount_edit_text", amount)
        driver.view<EditText>("amount_edit_text").onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.settle { shown("BGN") }
        driver.clickText("BGN")
        driver.type("narrative", "Savings")
    }

    /** 68 N: Services > Cash desk operations > deposit: 300 BGN to the BGN account at the Sofia head office, ordered and signed with the PIN. */
    @Test
    fun cashDeskDeposit() {
        cashDesk(R.string.main_cash_container_1_caption, "300")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { "CashDeskOfficeChoiceStep" in driver.fragments() }
        choose("showCity", "Sofia")
        choose("showOffice", "Head office")
        assertTrue(driver.texts().toString(), driver.roots().size == 1 && driver.texts().none { "Google Play" in it }) // the map, no Play services error
        driver.clickText(driver.app.getString(R.string.cash_desk_terms_layout_caption))
        driver.clickText(driver.app.getString(R.string.cash_desk_query_layout_caption))
        driver.clickText(driver.app.getString(R.string.button_accept))
        driver.settle { "CashDeskConfirmationSummary" in driver.fragments() && shown("Head office") }
        driver.click("go_to_next")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        val order = { driver.server.bank.docs.values.singleOrNull { it.type == "BRN_TRN" } }
        driver.settle(30) { order()?.status == "UP" && shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
        assertEquals(listOf(300.0, "BGN", ivan.main.accounts[0].iban, "Head office", "UP"), order()!!.let { listOf(it.amount, it.ccy, it.drAcc, it.crName, it.status) })
    }

    /** 68: a withdrawal over the account's balance is refused by the bank's check, its message shown; nothing is ordered. */
    @Test
    fun cashDeskOverBalanceRefused() {
        cashDesk(R.string.main_cash_container_2_caption, "9999")
        driver.settle { shown("The available balance is not enough") }
        assertTrue(driver.texts().toString(), shown("The available balance is not enough"))
        assertTrue("CashDeskOfficeChoiceStep" !in driver.fragments())
    }

    /** 65 N: Services > Route pass: Sofia to Plovdiv for a light truck, priced by the bank's route calculation, paid from an account and signed with the PIN. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class]) // the payment's tabs
    fun buyRoutePass() {
        val acc = ivan.main.accounts[0]
        val before = acc.acyCurrBalance
        service("Route pass", "RoutePassStep1")
        for (city in listOf("Sofia", "Plovdiv")) {
            driver.type("search_edit_text", city)
            driver.settle { runCatching { driver.view<TextView>("cash_ccy_tv").text == city }.getOrDefault(false) }
            driver.touch((driver.view<View>("cash_ccy_tv").parent as View))
        }
        driver.clickText(driver.app.getString(R.string.valid_from_now_layout_caption))
        driver.clickText(driver.app.getString(R.string.vignette_route_passes_shortest))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "RoutePassStep2" in driver.fragments() && selected("country_dropdown") == "Bulgaria" } // the form bound with the bank's countries
        driver.clickText(driver.app.getString(R.string.summary_truck))
        driver.clickText(driver.app.getString(R.string.vignette_route_passes_3_to_12))
        driver.type("registration_et", "CB4321TT")
        choose("emissions_dropdown", "EURO 6")
        driver.clickText(driver.app.getString(R.string.confirm))
        // The bank calculates the route; its duration shows on the map's step.
        driver.settle(30) { "RoutePassStep3" in driver.fragments() && driver.view<TextView>("time_tv").text.isNotBlank() }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "RoutePassSummary" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "RoutePassPayment" in driver.fragments() && shown(acc.iban) }
        val total = driver.texts().first { it.startsWith("Total sum") }
        driver.clickText(acc.iban)
        driver.clickText(driver.app.getString(R.string.btn_pay))
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown("Paid") }
        assertTrue(driver.texts().toString(), shown("Paid"))
        val doc = driver.server.bank.docs.values.single { it.type == "DIGITOLL_ROUTE_PASS" }
        assertTrue(driver.server.log.any { "fnCalculateRoute" in it && "failed" !in it })
        assertEquals(listOf("UP", acc.iban), listOf(doc.status, doc.drAcc))
        assertTrue("CB4321TT" in doc.body.toString() && "%.2f BGN".format(java.util.Locale.US, doc.amount) in total)
        assertEquals(before - doc.amount / driver.server.bank.rate(acc.ccy), acc.acyCurrBalance, 0.001)
    }

    /**
     * 60 N: Services > Bank packages: from Start to Plus on the current account and its debit card; the terms, the package
     * form read to its end, the summary, signed with the PIN: the bank's customer has the new package.
     */
    @Test
    fun changeBankPackage() {
        val acc = ivan.main.accounts[0]
        service("Bank packages", "ChooseBankPackageFragment")
        val packages = driver.view<RecyclerView>("bankPackagesRecycleView")
        driver.settle { (packages.adapter?.itemCount ?: 0) == 3 }
        packages.scrollToPosition(1) // a swipe to the second package
        driver.settle()
        var row: View = driver.findAll(packages).first { it.id == R.id.bankPackageName && (it as TextView).text == "Plus" }
        while (row.parent !is RecyclerView) row = row.parent as View
        driver.touch(driver.view<View>("buttonRequest", row))
        driver.settle()
        driver.click("btn") // leave the Start package
        driver.settle { "BankPackageStep1Fragment" in driver.fragments() && runCatching { driver.view<View>("existingAccountCB").isEnabled }.getOrDefault(false) }
        // A drop-down opens once the screen has given it its rows (the accounts, the cards come from the bank).
        fun filled(name: String) = runCatching { com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign::class.java
            .getDeclaredField("model").apply { isAccessible = true }.get(driver.view(name)) != null }.getOrDefault(false)
        // The account is picked once the bank's answer on her cards is in (picked before it, the account lists no card).
        val step1 = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BankPackageStep1Fragment>().single()
        driver.settle { (step1.javaClass.getDeclaredField("cardFilteredInfo").apply { isAccessible = true }.get(step1) as Array<*>).isNotEmpty() }
        driver.clickText(driver.app.getString(R.string.existing_account))
        driver.settle { filled("account_bank_packages") }
        choose("account_bank_packages", acc.iban)
        driver.clickText(driver.app.getString(R.string.existing_card))
        driver.settle { filled("dropdown_cardNumber") }
        choose("dropdown_cardNumber", "Mastercard de")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "BankPackageStep3Fragment" in driver.fragments() && driver.server.log.any { "BANK_PKG_GTC_PKG_PLUS" in it } }
        driver.clickText(driver.app.getString(R.string.not_a_politician_caption))
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.click("confirm_button_bank_package_step3")
        // The package form, read to its end.
        driver.settle { "BankPackageDocumentFragment" in driver.fragments() && driver.server.log.any { "EB_FN_SAVE_PACKAGE_ADVICE" in it } && driver.server.log.any { "generate/advice" in it } }
        driver.view<android.webkit.WebView>("terms_cond_content_back_package").scrollTo(0, 200)
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle { "BankPackageStep4Fragment" in driver.fragments() && shown("Plus") }
        assertTrue(driver.texts().toString(), shown(acc.iban) && shown("Debit MasterCard"))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.click("btn")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(driver.app.getString(R.string.success)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.success)))
        assertTrue(driver.server.log.any { "EB_FN_SAVE_PACKAGE_REQ" in it && "failed" !in it })
        assertEquals("UP", driver.server.bank.docs.values.single { it.type == "BANK_PKG" }.status)
        assertEquals("PKG_PLUS", ivan.main.bankPackage)
    }

    /** Logs the old design's user in and opens the marketplace's debit card request, its card [type] (by its description; the first unless told), the phone [turned] on the card types: the delivery step. */
    private fun debitCardDelivery(type: String? = null, turned: Boolean = false) {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
        driver.menu("MAIN", "MARKETPLACE2")
        driver.settle { "ProductsMenuFragment" in driver.fragments() && shown("Debit card") }
        driver.clickText("Debit card")
        driver.settle { "LoginMenuFragment" in driver.fragments() && runCatching { driver.view<RecyclerView>("recycler_view").childCount == 2 }.getOrDefault(false) }
        assertTrue(driver.server.log.any { "getCardReqMenu" in it && "failed" !in it })
        // The debit cards only: the card, the instant card; the first is the card.
        driver.touch(driver.view<View>("container", driver.view<RecyclerView>("recycler_view").getChildAt(0)))
        val types = { runCatching { driver.view<RecyclerView>("recycler_view_debit").adapter?.itemCount ?: 0 }.getOrDefault(0) }
        driver.settle(30) { "CardStep1" in driver.fragments() && types() > 0 }
        assertTrue(driver.fragments().toString(), "CardStep1" in driver.fragments() && types() > 0)
        assertTrue(driver.server.log.any { "getDebitCardType" in it && "failed" !in it } && driver.server.log.any { "getAccountsForScreen" in it })
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.debit_card_req)))
        if (turned) {
            driver.turn()
            driver.settle(30) { "CardStep1" in driver.fragments() && types() > 0 }
            assertTrue(driver.fragments().toString(), "CardStep1" in driver.fragments() && types() > 0)
        }
        // The card type, its pop-up accepted: the delivery step.
        val cards = driver.view<RecyclerView>("recycler_view_debit")
        if (type == null) driver.touch(driver.view<View>("container", cards.getChildAt(0))) else {
            // The list scrolled to its last cards, which the screen shows beneath the first two.
            cards.scrollToPosition(cards.adapter!!.itemCount - 1)
            driver.settle { shown(type) }
            driver.clickText(type)
        }
        driver.settle(30) { shown("The card is issued within 5 working days.") }
        driver.click("btn")
        driver.settle(30) { "CardStep2" in driver.fragments() }
    }

    /** 69 O: the debit card request, the phone turned on its card types: they come back, and the first goes on to the delivery step. */
    @Test
    fun debitCardTypesTurned() = debitCardDelivery(turned = true)

    /**
     * 69 O: the drawer's marketplace > Debit card: the bank's card menu (LoginMenuFragment, the debit cards only), its debit
     * card to the request's steps: the first card type, picked up at the Sofia head office, on her BGN current account with
     * its keyword, the contract's terms accepted, the preview signed with the PIN; the bank issues the card.
     */
    @Test
    fun requestCardFromProductsMenu() {
        val user = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        user.dopkDeclared = true // she has declared her funds' origin already: no declaration step
        val maria = user.main
        debitCardDelivery()
        pickUpAtHeadOffice()
        onCurrentAccount()
        driver.settle(30) { "DebitPreview" in driver.fragments() }
        val acc = maria.accounts[0]
        assertTrue(driver.texts().toString(), shown("37 Dragan Tsankov Blvd") && shown(acc.iban) && shown("MARIA GEORGIEVA"))
        // Her full name with one space between the names.
        assertTrue(driver.texts().toString(), shown("${driver.app.getString(R.string.debit_preview_full_name)} Мария Иванова Георгиева"))
        val before = maria.cards.size
        val answer = signPreview { maria.cards.size == before + 1 }
        assertTrue(driver.server.log.takeLast(8).toString(), driver.server.log.any { "dbCardReqSave" in it && "failed" !in it })
        assertEquals("UP", driver.server.bank.docs.values.single { it.type == "DB_CARD_REQ" }.status)
        val card = maria.cards.last()
        assertEquals(listOf("D", "MARIA GEORGIEVA", acc.iban), listOf(card.cardType, card.nameOnCard, card.ibanAcNo))
        // Its OK back to the start screen.
        driver.touch(driver.view<View>("btn", answer))
        driver.settle { "StartFragment" in driver.fragments() }
        assertTrue(driver.fragments().toString(), "StartFragment" in driver.fragments() && "DebitPreview" !in driver.fragments())
    }

    /** 69 O: back from the delivery step to the card types, the card she chose is marked; the other cards stay white. */
    @Test
    fun chosenDebitCardMarked() {
        debitCardDelivery()
        driver.back()
        val rows = { runCatching { driver.view<RecyclerView>("recycler_view_debit") }.getOrNull() }
        driver.settle { "CardStep2" !in driver.fragments() && (rows()?.childCount ?: 0) > 1 }
        val colour = { i: Int -> (rows()!!.findViewHolderForAdapterPosition(i)?.itemView?.background as? android.graphics.drawable.ColorDrawable)?.color }
        assertEquals(listOf(driver.app.getColor(R.color.dark_gray_shade), driver.app.getColor(R.color.white)), listOf(colour(0), colour(1)))
    }

    /** The account step: her current account, with its keyword; the card's terms accepted. */
    private fun onCurrentAccount() {
        driver.clickText(driver.app.getString(R.string.existing_account))
        driver.clickText(driver.app.getString(R.string.account))
        val accounts = driver.view<RecyclerView>("recycler_view", driver.view("select_account_dropdown"))
        driver.settle { accounts.childCount > 0 }
        driver.touch(accounts.getChildAt(0))
        driver.type("key_word", "Travel")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "CardStep5" in driver.fragments() && driver.server.log.any { "getAccForDbcContract" in it } }
        driver.clickText(driver.app.getString(R.string.not_a_politician_caption))
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(R.string.confirm))
    }

    /**
     * 69 O: the debit card for a customer who hasn't declared her funds' origin: after the card's terms, the declaration
     * (CardStep7: her names, her address as the bank holds it, her birthplace, citizenship and tax residence), the
     * preview signed; the bank holds the declaration with the request and issues the card.
     */
    @Test
    fun requestCardWithDeclaration() {
        val user = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        val maria = user.main
        debitCardDelivery()
        pickUpAtHeadOffice()
        onCurrentAccount()
        // Her address from the bank.
        driver.settle(30) { "CardStep7" in driver.fragments() && driver.findAll(driver.view("dopk_declaration_city")).any { (it as? EditText)?.text?.toString() == "Sofia" } }
        driver.type("first_name", "Maria")
        driver.type("surname", "Ivanova")
        driver.type("familyname", "Georgieva")
        driver.type("dopk_declaration_birth_country", "Bulgaria")
        driver.type("dopk_declaration_birth_city", "Plovdiv")
        choose("dopk_declaration_citizenship", "Bulgarian")
        driver.type("dopk_declaration_jurisdiction", "Bulgaria")
        driver.type("dopk_declaration_tax_ident_jurisdiction", maria.egn)
        driver.click("disclaimer_cb") // at the form's end, swiped into sight
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.consent_declaration_true)))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "DebitPreview" in driver.fragments() }
        assertTrue(driver.texts().toString(), shown(maria.accounts[0].iban) && shown("MARIA GEORGIEVA"))
        val before = maria.cards.size
        signPreview { maria.cards.size == before + 1 }
        val declaration = (driver.server.bank.docs.values.single { it.type == "DB_CARD_REQ" }.body as JsonObject)["decDopk142"].asJsonObject
        assertEquals(listOf("Maria", "Georgieva", "Bulgarian", "Bulgaria", maria.egn),
            listOf("firstName", "lastName", "citizenship", "jurisdiction", "taxIdentJurisdiction").map { declaration[it].asString })
        assertTrue(user.dopkDeclared)
    }

    /** Waits for the bank's account types on the account step (the form shows the first once a new account is chosen). */
    private fun accountTypesIn() {
        val step3 = (driver.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single { it.javaClass.simpleName == "CardStep3" }
        val types = step3.javaClass.getDeclaredField("pickListTypesArray").apply { isAccessible = true }
        driver.settle(30) { (types.get(step3) as Array<*>?)?.isNotEmpty() == true }
    }

    /**
     * 69 O: a child's debit card (the bank's KIDS card): picked up at the head office, on a new account for the child
     * (the bank's account type for children, its first currency) with the name on the card, the child's details
     * (CardStep4: names, personal number, identity document issued on and by, address), the card's terms, the preview
     * signed with the PIN; the bank opens the account and issues the card in the child's name.
     */
    @Test
    fun requestChildCard() {
        val user = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        user.dopkDeclared = true // no declaration step
        val maria = user.main
        val egn = egnBorn(8)
        childDetails(egn)
        childDocumentToPreview()
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.to_a_new)) && shown("IVAN PETROV"))
        val accounts = maria.accounts.size
        signPreview { maria.accounts.size == accounts + 1 }
        val body = driver.server.bank.docs.values.single { it.type == "DB_CARD_REQ" }.body as JsonObject
        assertEquals(listOf("N", egn, "Иван"), listOf("accExistNew", "kidEgn", "kidFirstName").map { body[it].asString })
        val acc = maria.accounts.last()
        val card = maria.cards.last()
        assertEquals(listOf("BGN", "IVAN PETROV", acc.iban), listOf(acc.ccy, card.nameOnCard, card.ibanAcNo))
    }

    /**
     * 69 O: a teenager's debit card (the bank's TEEN card): picked up at the head office, on a new account for the teen
     * with the name on the card, the teen's details (CardStep4: names, personal number, identity document, address, and
     * the teen's citizenship, birth date and place, phone and e-mail), the card's terms, the preview signed with the PIN;
     * the bank holds the teen's details with the request, opens the account and issues the card in the teen's name.
     */
    @Test
    fun requestTeenCard() {
        val user = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        user.dopkDeclared = true // no declaration step
        val maria = user.main
        val born = LocalDate.now().minusYears(15)
        val egn = egnBorn(15)
        childDetails(egn, "Debit card for a teenager")
        driver.click("drp_nationality")
        driver.clickText("Bulgarian")
        driver.click("drp_date_birth")
        driver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(born.year, born.monthValue - 1, born.dayOfMonth) }.getButton(DialogInterface.BUTTON_POSITIVE))
        driver.type("et_place_birth", "Plovdiv")
        driver.type("et_phone", "0888123456")
        driver.type("et_email", "ivan.petrov@example.com")
        childDocumentToPreview()
        assertTrue(driver.texts().toString(), shown("IVAN PETROV"))
        // The teen's lines at the preview's end: the page swiped up to them, as a user reads on.
        val page = driver.findAll(driver.current.window.decorView).first { it is ScrollView && it.isShown }
        repeat(4) { if (!shown("ivan.petrov@example.com")) driver.swipe(page, 0f, -0.5f) }
        assertTrue(driver.texts().toString(), shown("0888123456") && shown("ivan.petrov@example.com") && shown("Bulgarian"))
        val accounts = maria.accounts.size
        signPreview { maria.accounts.size == accounts + 1 }
        val body = driver.server.bank.docs.values.single { it.type == "DB_CARD_REQ" }.body as JsonObject
        assertEquals(listOf("TEEN1", egn, "Bulgarian", "Plovdiv", "0888123456", "ivan.petrov@example.com"),
            listOf("cardType", "kidEgn", "citizenship", "placeOfBirth", "teenPhone", "teenEmail").map { body[it].asString })
        assertTrue(body.toString(), body.has("dateOfBirth"))
        assertEquals("IVAN PETROV", maria.cards.last().nameOnCard)
    }

    /** The personal number of a child born [years] ago today (born after 1999: the month plus 40), with its check digit. */
    private fun egnBorn(years: Long): String {
        val born = LocalDate.now().minusYears(years)
        val nine = "%02d%02d%02d123".format(born.year % 100, born.monthValue + 40, born.dayOfMonth)
        return nine + nine.mapIndexed { i, c -> (c - '0') * intArrayOf(2, 4, 8, 5, 10, 9, 7, 3, 6)[i] }.sum() % 11 % 10
    }

    /** The child's identity document (an ID card issued today in Sofia) and address, the card's terms: the preview. */
    private fun childDocumentToPreview() {
        driver.click("drp_id_document")
        driver.clickText("ID card")
        driver.type("et_doc_id_child", "AB1234567")
        driver.click("drp_date_issue")
        driver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        driver.click("drp_issued_by")
        driver.clickText("Sofia")
        driver.type("et_permanent_address", "12 Vitosha Blvd, Sofia")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "CardStep5" in driver.fragments() && driver.server.log.any { "getAccForDbcContract" in it } }
        driver.clickText(driver.app.getString(R.string.not_a_politician_caption))
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "DebitPreview" in driver.fragments() }
    }

    /**
     * The marketplace's child's debit card [card] (the bank's KIDS card unless told) picked up at the head office, on a new
     * account for the child (the bank's account type for children, its first currency) with the name on the card; on the
     * child's details step, the child's names and personal number [egn] (the parent's come from her profile).
     */
    private fun childDetails(egn: String, card: String = "Debit card for a child") {
        debitCardDelivery(card)
        pickUpAtHeadOffice()
        accountTypesIn()
        // The teen's new account is the parent's, as its radio button says.
        driver.clickText(driver.app.getString(if (card == "Debit card for a child") R.string.new_account else R.string.to_a_new_account_parent))
        assertTrue(driver.texts().toString(), shown("Account for a child") && selected("currency_dropdown") == "BGN")
        driver.type("name_of_holder", "IVAN PETROV")
        driver.type("key_word", "Travel")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "CardStep4" in driver.fragments() }
        driver.type("et_first_name_teen_child", "Иван")
        driver.type("et_surname_teen_child", "Петров")
        driver.type("et_last_name_teen_child", "Петров")
        driver.type("et_egn_child_teen", egn)
    }

    /** 69 O: a child's card with a micro card: ticking "Micro card" shows the micro cards to pick from. */
    @Test
    fun childCardMicroCardsShown() {
        driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.dopkDeclared = true
        debitCardDelivery("Debit card for a child")
        pickUpAtHeadOffice()
        accountTypesIn()
        driver.clickText(driver.app.getString(R.string.new_account))
        driver.click("micro_card_check_box")
        val tiles = driver.view<RecyclerView>("recycler_view_micro_recycler")
        driver.settle { tiles.childCount > 0 }
        assertTrue(driver.texts().toString(), tiles.isShown && tiles.childCount > 0)
    }

    /** 69 O: a child's card refused for an adult's personal number: the child's details step stays. */
    @Test
    fun childCardForAdultRefused() {
        val user = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        childDetails(user.main.egn)
        driver.clickText(driver.app.getString(R.string.confirm))
        val refused = driver.app.getString(R.string.error_invalid_egn_child)
        driver.settle { shown(refused) }
        assertTrue(driver.texts().toString(), shown(refused) && "CardStep5" !in driver.fragments())
    }

    /** The delivery step: picked up at the Sofia head office; on to the account step. */
    private fun pickUpAtHeadOffice() {
        driver.clickText(driver.app.getString(R.string.in_office))
        choose("town_dropdown", "Sofia") { driver.clickText(driver.app.getString(R.string.choose_city)) }
        choose("branch_dropdown", "Head office") { driver.clickText(driver.app.getString(R.string.choose_branch)) }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "CardStep3" in driver.fragments() }
    }

    /** Confirms the request's preview and signs it with the PIN until [done]: the bank's answer "Done", in its own dialog (the map's Play services notice may stand beside it). */
    private fun signPreview(done: () -> Boolean): View {
        val answer = { driver.roots().firstOrNull { r -> driver.findAll(r).any { (it as? TextView)?.text?.toString() == "Done" } && runCatching { driver.view<View>("btn", r) }.isSuccess } }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.signWithPin { done() && answer() != null }
        return answer()!!
    }

    /**
     * 69 O: the debit card on a new account: the marketplace's debit card picked up at the head office, to a new account
     * (the bank's first account type and currency), its account contract (CardStep4NewAccount), the card's terms, the
     * preview signed with the PIN; the bank opens the new BGN account and issues the card on it.
     */
    @Test
    fun requestCardOnNewAccount() {
        val user = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        user.dopkDeclared = true // no declaration step
        val maria = user.main
        debitCardDelivery()
        pickUpAtHeadOffice()
        accountTypesIn()
        driver.clickText(driver.app.getString(R.string.new_account))
        assertTrue(driver.texts().toString(), shown("Current account") && selected("currency_dropdown") == "BGN")
        driver.type("key_word", "Travel")
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "CardStep4NewAccount" in driver.fragments() && driver.server.log.any { "getAccOpenContract" in it } }
        assertTrue(driver.server.log.takeLast(8).toString(), driver.server.log.any { "getAccOpenContract" in it && "failed" !in it })
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "CardStep5" in driver.fragments() && driver.server.log.any { "getAccForDbcContract" in it } }
        driver.clickText(driver.app.getString(R.string.not_a_politician_caption))
        driver.clickText(driver.app.getString(R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { "DebitPreview" in driver.fragments() }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.to_a_new)) && shown("MARIA GEORGIEVA"))
        val accounts = maria.accounts.size
        signPreview { maria.accounts.size == accounts + 1 }
        val doc = driver.server.bank.docs.values.single { it.type == "DB_CARD_REQ" }
        assertEquals(listOf("UP", "N"), listOf(doc.status, (doc.body as JsonObject)["accExistNew"].asString))
        val acc = maria.accounts.last()
        val card = maria.cards.last()
        assertEquals(listOf("BGN", "D", "MARIA GEORGIEVA", acc.iban), listOf(acc.ccy, card.cardType, card.nameOnCard, card.ibanAcNo))
    }

    /** 69 O: the debit card request's delivery step refuses to go on while no city is chosen. */
    @Test
    fun requestCardWithoutCityRefused() {
        debitCardDelivery()
        driver.clickText(driver.app.getString(R.string.in_office))
        driver.clickText(driver.app.getString(R.string.confirm))
        val refused = driver.app.getString(R.string.please_choose_city)
        driver.settle { shown(refused) }
        assertTrue(driver.texts().toString(), shown(refused) && "CardStep3" !in driver.fragments())
    }
}
