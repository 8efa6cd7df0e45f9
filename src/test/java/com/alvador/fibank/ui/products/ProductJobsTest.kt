package com.alvador.fibank.ui.products

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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

    /** Logs in and opens the Services tab's tile [name], waiting for its screen [fragment]. */
    private fun service(name: String, fragment: String) {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.settle { driver.texts().contains(name) }
        driver.clickText(name)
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
        driver.type("registrationNumber", "CB1234AB")
        driver.click("checkButton")
        driver.settle { driver.server.log.any { "fnCheckVignetteValidity" in it } && shown("V-1") }
        assertTrue(driver.server.log.any { "fnCheckVignetteValidity" in it && "failed" !in it })
        assertTrue(driver.texts().toString(), shown("V-1") && shown("97 BGN"))
    }

    /** 66 N: Services > Compensatory fees: the car's unpaid toll offence is found and paid with the PIN. */
    @Test
    fun compensatoryFees() {
        service("Compensatory fees", "CompensatoryFeesCheckFragment")
        driver.type("registrationNumber", "CB5678KX")
        driver.click("checkButton")
        driver.settle { "CompensatoryFeesDetailedFragment" in driver.fragments() && shown("CB5678KX") }
        driver.clickText("CB5678KX")
        driver.click("confirm_button")
        driver.settle { "CompensatoryFeesPreviewFragment" in driver.fragments() }
        driver.click("compensatory_terms_and_conditions")
        driver.click("compensatory_confirm_button")
        driver.settle { "CompensatoryFeesPaymentFragment" in driver.fragments() && shown(ivan.main.accounts[0].iban) }
        driver.clickText(ivan.main.accounts[0].iban)
        driver.click("pay_button")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { driver.server.bank.delicts.isEmpty() }
        assertTrue(driver.server.log.any { "fnSavePayCompensatoryFees" in it && "failed" !in it })
        assertTrue(driver.server.bank.delicts.isEmpty())
    }

    /** 63 N: Services > E-vignettes: a week's vignette for a car, bought from an account and signed with the PIN. */
    @Test
    fun buyVignette() {
        service("E-vignette", "ChooseTypeAndVehicleVignetteStep1")
        driver.settle { shown("Week") }
        driver.click("first_radio_button")
        driver.click("option2")
        driver.click("confirm_button")
        driver.settle { "InputRegistrationNumberVignetteStep2" in driver.fragments() && shown("Bulgaria") }
        driver.type("registration_number", "CB9999XY")
        driver.click("drop_down_date")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        driver.click("confirm_button")
        driver.settle { "ListVignettesStep3" in driver.fragments() }
        driver.click("terms_and_conditions")
        driver.click("confirm_button")
        driver.settle { "PayVignettesStep4" in driver.fragments() && shown(ivan.main.accounts[0].iban) }
        assertTrue(driver.view<android.view.View>("tvLblTitle").isShown && driver.view<android.view.View>("ivArrowBack").isShown)
        driver.clickText(ivan.main.accounts[0].iban)
        val before = ivan.main.accounts[0].acyCurrBalance
        driver.click("payButton")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown("The vignettes are valid") }
        assertTrue(driver.texts().toString(), shown("The vignettes are valid"))
        val bought = driver.server.bank.vignettes.single { it.lpn == "CB9999XY" }
        assertEquals("CAR_WEEK", bought.productId)
        assertEquals(before - 15.0, ivan.main.accounts[0].acyCurrBalance, 0.001)
    }

    /** 59 N: Services > Overdraft express: the approved 2 000 BGN overdraft, its agreements accepted and signed with the PIN. */
    @Test
    fun instantOverdraft() {
        val acc = ivan.main.accounts[0]
        val before = acc.acyAvlBal
        service("Overdraft Express", "InstantOverdraftFragment")
        driver.settle { shown(acc.iban) }
        driver.click("confirm_button")
        driver.settle { "InstantOverdraftAgreementsFragment" in driver.fragments() }
        listOf("terms_and_conditions", "declarations", "political_person").forEach { driver.click(it) }
        driver.click("confirm_button")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(driver.app.getString(R.string.iod_save_success)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.iod_save_success)))
        assertTrue(driver.server.log.any { "EB_FN_SAVE_IOV_REQ" in it && "failed" !in it })
        assertEquals(before + 2000, acc.acyAvlBal, 0.001)
        assertTrue(driver.server.bank.overdraftOffers.isEmpty())
    }

    /** 59: the bank's check refuses the overdraft while an account is overdrawn; its message shows and nothing is saved. */
    @Test
    fun overdraftRefusedWhileOverdrawn() {
        ivan.main.accounts[1].acyCurrBalance = -10.0
        service("Overdraft Express", "InstantOverdraftFragment")
        driver.settle { shown(ivan.main.accounts[0].iban) }
        driver.click("confirm_button")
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
    fun closeAccount() {
        val usd = ivan.main.accounts.first { it.ccy == "USD" }
        val balance = usd.acyCurrBalance
        driver.login(Bank.DEMO_USER)
        driver.click("accounts")
        driver.settle(30) { shown(usd.iban) || driver.texts().any { usd.description in it } }
        driver.clickText(driver.texts().first { usd.iban in it || usd.description in it })
        driver.settle { "AccountDetailsFragment" in driver.fragments() && shown(usd.iban) }
        driver.click("btn_close_account")
        driver.settle { "CloseAccountDepositFragment" in driver.fragments() && selected("closureRelatedAccountText").isNotEmpty() }
        val to = ivan.main.accounts.first { it.iban == selected("closureRelatedAccountText") }
        val before = to.acyCurrBalance
        driver.type("reasonForClosureText", "Not needed")
        driver.click("closure_continue_button")
        driver.click("btn")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { shown(driver.app.getString(R.string.success_closed_account)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.success_closed_account)))
        assertTrue(usd !in ivan.main.accounts)
        assertEquals(before + balance * driver.server.bank.rate("USD") / driver.server.bank.rate(to.ccy), to.acyCurrBalance, 0.01)
    }

}
