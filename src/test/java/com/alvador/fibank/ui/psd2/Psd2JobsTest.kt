package com.alvador.fibank.ui.psd2

import android.view.View
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs with accounts at other banks (PSD2, jobs.md J.93-95), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class Psd2JobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    private fun seen() = "${driver.fragments()} ${driver.texts()} ${driver.server.log.takeLast(4)}"

    private fun tap(name: String) {
        driver.settle { runCatching { driver.view<View>(name) }.getOrNull()?.isShown == true }
        driver.click(name)
    }

    /** Logs in and opens Accounts "+" > another bank's account, once the bank has been asked for the other banks. */
    private fun otherBanks() {
        driver.login(Bank.DEMO_USER)
        driver.click("accounts")
        driver.settle { "AccountFragment" in driver.fragments() && driver.texts().any { "Current account" in it } }
        driver.clickTextOnceShown(driver.app.getString(R.string.add))
        driver.clickTextOnceShown(driver.app.getString(R.string.button_other_bank_account))
        driver.settle { "PSD2AddAccountStep1Fragment" in driver.fragments() && driver.server.log.any { "getAspspInfo" in it } }
    }

    /** 93 N: Accounts "+" > another bank's account: the bank, the IBAN there, and the bank's consent page opens in the browser. */
    @Test
    fun linkAccountAtAnotherBank() {
        otherBanks()
        tap("bank")
        driver.settle { "PSD2Step2AccountRegistration" in driver.fragments() }
        val outer = driver.server.bank.outerAccounts.first()
        driver.type("iban1", outer.iban)
        driver.clickText(driver.app.getString(R.string.button_accept))
        driver.settle { driver.server.log.any { "createConsent" in it } }
        driver.settle { driver.texts().any { it.startsWith("PSD2 redirect") } }
        driver.clickText("OK")
        val consent = driver.server.bank.consents.values.single()
        assertEquals(listOf(outer.iban), consent.ibans)
        assertTrue(seen() + driver.outside, driver.outside.any { it.data.toString().endsWith(consent.id) })
    }

    /** 93 N: the bank lists no other banks: its message, shown again once the phone is turned. */
    @Test
    fun noBanksTurned() {
        driver.server.get("sywspsd2ws/sywspsd2ws/getAspspInfo") {
            PSD2GetAspspInfoServ(httpStatusValue = "200", httpStatusCode = "200", responseBody = PSD2GetAspspInfoServResponseBody(arrayOf()))
        }
        otherBanks()
        val fail = driver.app.getString(R.string.psd2_aspsp_fail)
        driver.settle { fail in driver.texts() }
        driver.turn()
        driver.settle { fail in driver.texts() }
        assertTrue(seen(), "PSD2AddAccountStep1Fragment" in driver.fragments() && fail in driver.texts())
    }
}
