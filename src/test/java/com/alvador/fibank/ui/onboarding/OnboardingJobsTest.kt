package com.alvador.fibank.ui.onboarding

import com.alvador.fibank.AppDriver
import android.widget.TabHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs that start at the launcher without logging in: becoming a customer, the language, offices and ATMs. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    /** A6: a new customer signs up from the launcher, answers the questionnaire, takes the contract and is identified on video. */
    @Test
    fun becomeACustomerOnline() {
        driver.launch()
        driver.click("new_registration_button")
        driver.follow()
        driver.type("egn_input_field", "9002024564")
        driver.type("cardNumberInputField", "640000001")
        driver.click("continue_button")
        driver.settle { "InfoAndConsentFragment" in driver.fragments() }
        println(driver.fragments())
        driver.click("agreed_to_everything")
        driver.click("continue_button")
        driver.settle { "PersonalDataFragment" in driver.fragments() }
        println(driver.fragments())
        driver.dump()
    }

    /** A12: the launcher's language button restarts it in the other language. */
    @Test
    fun changeLanguageBeforeLogin() {
        val first = driver.launch()
        driver.click("change_language_button")
        val again = driver.follow()
        assertTrue(first.isFinishing)
        assertEquals("OnBoardingActivity", again.javaClass.simpleName)
        assertEquals("bg", again.resources.configuration.locales[0].language)
        driver.click("change_language_button")
        assertEquals("en", driver.follow().resources.configuration.locales[0].language)
    }

    /** H80: offices and ATMs from the launcher, listed by city from the bank's server. */
    @Test
    fun findOfficeOrAtm() {
        val launcher = driver.launch()
        driver.click("offices_button")
        driver.follow()
        listTab()
        driver.settle { "Head office" in driver.texts() }
        assertTrue(driver.texts().containsAll(listOf("Sofia", "Head office", "37 Dragan Tsankov Blvd")))
        driver.current = launcher
        driver.click("atms_button")
        driver.follow()
        listTab()
        driver.settle { "Airport Terminal 2" in driver.texts() }
        assertTrue(driver.texts().containsAll(listOf("Airport Terminal 2", "12 Vitosha Blvd")))
    }

    /** The "list" tab (Robolectric's tab host keeps the tabs' indicators out of its tab widget, so the tab is chosen as a tap on it chooses it). */
    private fun listTab() {
        driver.current.findViewById<TabHost>(android.R.id.tabhost).currentTab = 2
        driver.settle()
    }
}
