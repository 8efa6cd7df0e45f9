package com.alvador.fibank.ui.onboarding

import com.alvador.fibank.AppDriver
import android.Manifest
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.KycQuestionnaireFragment
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import eu.wellevex.cameradevice.PhoneCamera
import eu.wellevex.microphonedevice.PhoneMicrophone
import eu.wellevex.videoidserver.Session
import eu.wellevex.videoidserver.VideoIdServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** The onboarding screens driven from the launcher, with the stand-in bank server (the test classes inherit its runner and devices). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneCamera::class, PhoneMicrophone::class])
abstract class OnboardingDriving {
    protected val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    /** Waits for the registration's next step after a request to the bank. */
    protected fun step(name: String) {
        driver.settle { name in driver.fragments() && "ProgressDialogFragment" !in driver.fragments() }
        later()
        println(driver.fragments())
        assertTrue("$name expected, showing ${driver.fragments()}", name in driver.fragments())
    }

    /** Lets the screens' short delays (a sheet closing after a pick) run. */
    protected fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    protected fun dialog(tag: String): View = ((driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /** Taps row [i] of a list. */
    protected fun row(list: RecyclerView, i: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        driver.touch(list.getChildAt(i))
        driver.settle()
    }
}

/** The jobs that start at the launcher without logging in: the language, offices and ATMs. */
class OnboardingJobsTest : OnboardingDriving() {
    /** The app refuses a personal number whose check digit is wrong, before asking the bank. */
    @Test
    fun aWrongPersonalNumberIsRefused() {
        driver.launch()
        driver.clickText(driver.app.getString(R.string.button_new_registration))
        driver.follow()
        driver.type("egn_input_field", "9002024567")
        driver.type("cardNumberInputField", "640000001")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        assertEquals(listOf("EgnInputFragment"), driver.fragments())
        val egn = driver.view<FloatLabelEditTextNoLines>("egn_input_field")
        assertEquals(Color.RED, egn.editText.currentTextColor)
        driver.touch(egn.button)
        driver.settle()
        assertTrue(dialog("Dialog wrong info input " + driver.app.getString(R.string.wrong_info)).findViewById<TextView>(R.id.descriptionText).text.isNotEmpty())
    }

    /** The bank finds a mobile-banking user with this personal number: the app sends him to log in instead. */
    @Test
    fun aCustomerWithMobileBankingIsSentToLogIn() {
        driver.launch()
        driver.clickText(driver.app.getString(R.string.button_new_registration))
        driver.follow()
        driver.type("egn_input_field", "8001011236")
        driver.type("cardNumberInputField", "640000001")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle { (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag("Dialog wrong egn input") != null }
        val answer = dialog("Dialog wrong egn input")
        assertEquals(driver.app.getString(R.string.onboarding_active_user), answer.findViewById<TextView>(R.id.dialog_single_option_header).text)
        assertEquals("LoginActivity", driver.touch(answer.findViewById<View>(R.id.dialog_single_option_button)).javaClass.simpleName)
        assertTrue(driver.server.bank.prospects.isEmpty())
    }

    /** A6's consents ticked one by one, the declaration of no public office left unticked: the app ticks neither it nor "agree to everything" for her, and the sign-up waits. */
    @Test
    fun theDeclarationOfNoPublicOfficeIsLeftToTheUser() {
        driver.launch()
        driver.clickText(driver.app.getString(R.string.button_new_registration))
        driver.follow()
        driver.type("egn_input_field", "9002024564")
        driver.type("cardNumberInputField", "640000001")
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        step("InfoAndConsentFragment")
        listOf("local_person", "info_personal_data", "eid_privacy_policy", "eid_terms", "kep_policy", "agreed_explicitly").forEach { driver.click(it) }
        driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
        driver.settle()
        assertEquals(listOf(false, false), listOf("non_politic", "agreed_to_everything").map { driver.view<CheckBox>(it).isChecked })
        assertEquals(listOf("InfoAndConsentFragment"), driver.fragments())
    }

    /** A12: the launcher's language button restarts it in the other language. */
    @Test
    fun changeLanguageBeforeLogin() {
        val first = driver.launch()
        driver.clickText(driver.app.getString(R.string.button_change_language))
        val again = driver.follow()
        assertTrue(first.isFinishing)
        assertEquals("OnBoardingActivity", again.javaClass.simpleName)
        assertEquals("en", again.resources.configuration.locales[0].language)
        driver.click("change_language_button")
        assertEquals("bg", driver.follow().resources.configuration.locales[0].language)
    }

    /** H80: offices and ATMs from the launcher, listed by city from the bank's server. */
    @Test
    fun findOfficeOrAtm() {
        val launcher = driver.launch()
        driver.clickText(driver.app.getString(R.string.button_offices))
        driver.follow()
        listTab()
        driver.settle { "Head office" in driver.texts() }
        assertTrue(driver.texts().containsAll(listOf("Sofia", "Head office", "37 Dragan Tsankov Blvd")))
        driver.stack.removeAt(driver.stack.lastIndex)
        assertEquals(launcher, driver.current)
        driver.clickText(driver.app.getString(R.string.button_atms))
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

/** A6 in a JVM of its own, as the identification runs once per start of the app. */
class OnlineCustomerJobTest : OnboardingDriving() {
    /** A6: a new customer signs up from the launcher, answers the questionnaire, takes the contract and is identified on video. */
    @Test
    fun becomeACustomerOnline() {
        val identification = VideoIdServer()
        System.setProperty("fibank.videoid.url", identification.start())
        driver.server.bank.videoIdSession = { identification.newSession("VideoID").token }
        try {
            PhoneCamera.install()
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c3e9b2d4e71")
            shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            driver.launch()
            driver.click("new_registration_button")
            val registration = driver.follow()
            step("EgnInputFragment")
            driver.type("egn_input_field", "9002024564")
            driver.type("cardNumberInputField", "640000001")
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            step("InfoAndConsentFragment")
            driver.clickText(driver.app.getString(R.string.onb_agreed_to_everything))
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            step("PersonalDataFragment")
            driver.type("username_input_field", "newcustomer1")
            driver.type("password_input_field", "Start2024")
            driver.type("confirm_password_input_field", "Start2024")
            driver.type("email_input_field", "new@mail.example")
            driver.type("phone_number_input_field", "887000111")
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            step("BankPackageSelectionFragment")
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            step("ProductSelectionFragment")
            driver.clickText(driver.app.getString(R.string.button_visa_card))
            driver.click("money_account_bgn_button")
            driver.type("card_holder_input_field", "IVAN NOVAK")
            driver.type("keyword_input_field", "falcon")
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            step("CourierOptionsFragment")
            driver.click("delivery_office_button")
            driver.touch(driver.view<FloatLabelEditTextNoLines>("office_city_input_field").editText)
            later()
            driver.touch(dialog("Bottom cities dialog").findViewById<View>(R.id.first_most_popular_city_button))
            later()
            driver.touch(driver.view<FloatLabelEditTextNoLines>("office_office_input_field").editText)
            later()
            row(dialog("Bottom offices dialog").findViewById(R.id.offices_recyclerView), 0)
            later()
            driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            step("KycQuestionnaireFragment")
            val kyc = (registration as FragmentActivity).supportFragmentManager.fragments.first { it is KycQuestionnaireFragment }
            repeat(2) {
                row(driver.view<QuestionnaireView>("questionnaireView").findViewById(R.id.recyclerView), 1)
                later()
                row((kyc.childFragmentManager.findFragmentByTag("QUEST_BOTTOM_DLG") as DialogFragment).requireView().findViewById(R.id.recycler_view), 1)
                later()
                driver.clickText(driver.app.getString(R.string.btn_lbl_continue))
            }
            step("ContractAndGeneralConditionsFragment")
            driver.settle { driver.app.getExternalFilesDir(driver.app.filesDir.absolutePath)!!.list()!!.any { it.startsWith("FibAdvice") } }
            driver.clickText(driver.app.getString(R.string.onb_consent_open_bank_services))
            driver.clickText(driver.app.getString(R.string.onb_consent_online_banking))
            driver.clickText(driver.app.getString(R.string.confim_btn))
            val prospect = driver.server.bank.prospects.getValue("9002024564")
            assertEquals("PKG_START", prospect.application!!["packageName"].asString)
            assertEquals("VISA", prospect.application!!["cardRequest"].asJsonObject["cardBrand"].asString)
            assertEquals(2, prospect.kyc!!["pages"].asJsonArray.size())
            // The registration started the identification for its result; the driver followed it.
            val call = driver.current
            assertEquals("CustomVideoIdActivity", call.javaClass.simpleName)
            driver.settle(90) { call.isFinishing }
            val session = identification.session(prospect.videoToken!!)!!
            assertEquals(Session.State.COMPLETED, session.state)
            assertEquals(listOf("Front", "Back", "Face"), session.phasesCompleted)
            shadowOf(registration).receiveResult(call.intent, shadowOf(call).resultCode, shadowOf(call).resultIntent)
            assertEquals(session.videoId, OnBoardingUtils.onBoardingModel.videoIDResult)
            assertTrue(registration.isFinishing)
        } finally {
            identification.stop()
            System.clearProperty("fibank.videoid.url")
        }
    }
}
