package com.alvador.fibank.ui.settings

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings, messages and info jobs (74-87, 75-79, 81-82), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    /** 85 N: the profile header opens the profile with the customer's name and the settings menu. */
    @Test
    fun openSettings() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() && shown("Ivan") }
        assertTrue(driver.texts().toString(), shown("Ivan"))
    }

    /** 78 N: the bell lists the pushed notifications. */
    @Test
    fun notifications() {
        driver.login(Bank.DEMO_USER)
        driver.click("iv_notifications_dashboard")
        driver.settle { shown("Incoming transfer") }
        assertTrue(driver.texts().toString(), shown("Incoming transfer"))
    }
}
