package com.alvador.fibank.ui.login

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun aWrongPasswordIsRefused() {
        val screen = driver.login(Bank.DEMO_USER, password = "wrong-1234")
        assertEquals("LoginActivity", screen.javaClass.simpleName)
        assertEquals(1, driver.server.bank.users.first { it.username == Bank.DEMO_USER }.failedLogins)
    }
}
