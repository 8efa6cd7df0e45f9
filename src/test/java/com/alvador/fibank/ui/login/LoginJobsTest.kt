package com.alvador.fibank.ui.login

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The log-in jobs (jobs.md A), from the launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    /** A1, A3: user name and password on a new phone, the SMS code, a new PIN; the old design's start screen. */
    @Test
    fun logInAndActivateTheDevice() {
        driver.login(Bank.OLD_DESIGN_USER)
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
        assertEquals(AppDriver.PIN, driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.pin)
    }

    /** A wrong password is refused: the log-in screen stays and the bank counts the failure. */
    @Test
    fun wrongPasswordIsRefused() {
        val screen = driver.login(Bank.DEMO_USER, password = "wrong-1234")
        assertEquals("LoginActivity", screen.javaClass.simpleName)
        assertEquals(1, driver.server.bank.users.first { it.username == Bank.DEMO_USER }.failedLogins)
    }

    /** A7: the what's-new tutorial on the first run, its pages shown; its button goes on to the log-in form. */
    @Test
    fun whatsNewTutorial() {
        driver.launch()
        assertEquals("TutorialActivity", driver.click("device_activation_button").javaClass.simpleName)
        assertEquals("LoginActivity", driver.click("migration_btn").javaClass.simpleName)
        driver.view<android.view.View>("et_username")
    }

    /** A8: a new-design user's first log-in shows the intro; confirming saves the chosen default account. */
    @Test
    fun newDesignIntroSavesTheDefaultAccount() {
        assertEquals("LoginTutorialActivity", driver.login(Bank.DEMO_USER, seenIntro = false).javaClass.simpleName)
        driver.view<androidx.viewpager.widget.ViewPager>("viewPagerLoginTutorials").currentItem = 7
        driver.settle()
        driver.click("ivAccountArrow")
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val list = driver.view<androidx.recyclerview.widget.RecyclerView>("rv_my_accounts1", sheet.window!!.decorView)
        // The primary account is listed first: choose the last one.
        driver.findAll(list).last { it.id == com.alvador.fibank.R.id.clMain_one }.performClick()
        driver.settle()
        driver.click("btnConfirm")
        driver.settle(20) { driver.server.log.any { "saveAccountDefault" in it } }
        assertTrue(driver.server.log.any { it.startsWith("P ") && "saveAccountDefault" in it && "failed" !in it })
        assertEquals("N", driver.server.bank.users.first { it.username == Bank.DEMO_USER }.customers[0].accounts[0].defaultAccount)
        driver.click("btnConfirm")
        assertEquals("MainActivityNewDesign", driver.current.javaClass.simpleName)
    }

    /** A11: back on the new design's Home asks to exit; yes ends the session (the app sends no request for it) and closes the screen. */
    @Test
    fun logOutFromHome() {
        val home = driver.login(Bank.DEMO_USER)
        home.onBackPressed()
        driver.settle()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        assertEquals(false, com.alvador.fibank.ConfigBeans.getInstance().sessionManager.isLoggedIn)
        assertTrue(home.isFinishing)
    }
}
