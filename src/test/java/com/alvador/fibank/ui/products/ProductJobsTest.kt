package com.alvador.fibank.ui.products

import android.content.Intent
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

/** The product and transport jobs (jobs.md E.55-69), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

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
}
