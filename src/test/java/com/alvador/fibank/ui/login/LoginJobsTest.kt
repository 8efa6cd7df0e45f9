package com.alvador.fibank.ui.login

import android.Manifest
import android.view.View
import android.webkit.WebView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.BankServer
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.api.GetTransportKeyRequest.TransportKeyResponseModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The log-in jobs (jobs.md A), from the launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val driver = AppDriver().startServer()

    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    /** The log-in form on a new phone, as [AppDriver.login] reaches it: device activation, the what's-new tutorial. */
    private fun loginForm() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        FibPrefsManager.putBoolean(driver.app, "is_on_boarding_shown_to_user", true)
        driver.launch()
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_device_activation))
        driver.whatsNew()
    }

    /** A4: new terms since the customer's last acceptance show after the log-in; accepting them is signed, and the log-in goes on. */
    @Test
    fun acceptTheTerms() {
        ivan.termsCond = 1.0
        assertEquals("TermsCondActivity", driver.login(Bank.DEMO_USER).javaClass.simpleName)
        // The terms page loads (the accept button shows once it has).
        val page = driver.view<WebView>("terms_and_cond")
        shadowOf(page).webViewClient.onPageFinished(page, page.url)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_accept))
        // Signed with the password, as the bank's rule for a phone not yet activated asks.
        driver.settle(30) { runCatching { driver.view<View>("e_fibank").isShown }.getOrDefault(false) }
        driver.type("et_password", Bank.DEMO_PASSWORD)
        driver.click("e_fibank")
        // The app reloads the user's profile after the signing: the terms now read as accepted, as at the next log-in.
        val profile = { ConfigBeans.getInstance().sessionManager.userInfo?.termsCond }
        driver.settle(30) { ivan.termsCond == Bank.TERMS_ACCEPTED && profile() == 2 }
        assertEquals(Bank.TERMS_ACCEPTED, ivan.termsCond, 0.0)
        assertTrue(driver.server.log.any { it.startsWith("P ") && "saveSettings" in it && "failed" !in it })
        assertEquals(2, profile())
        // Leaving the terms screen, the log-in goes on to the device's activation.
        assertEquals("ClientMigrationActivity", driver.back().javaClass.simpleName)
    }

    /** The forgotten-password screens up to the SMS code: user name and e-mail, then the new password twice. */
    private fun forgottenPassword(newPassword: String) {
        loginForm()
        assertEquals("ForgottenPasswordActivity", driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_forgotten_password)).javaClass.simpleName)
        driver.type("password_username", Bank.DEMO_USER)
        driver.type("password_email", "${Bank.DEMO_USER}@mail.example")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.confirm))
        driver.settle(30) { driver.follow().javaClass.simpleName == "ChangePasswordActivity" }
        driver.type("new_password", newPassword)
        driver.type("confirm_new_password", newPassword)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.confirm))
        driver.settle(30) { driver.follow().javaClass.simpleName == "CodeConfirmationPasswordActivity" }
    }

    /** A5: a forgotten password is changed with the code the bank sends by SMS; the new one logs in. */
    @Test
    fun forgottenPassword() {
        forgottenPassword("Newpass-2025")
        driver.type("confirmationCodeET", driver.server.lastSmsCode!!)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.confirm))
        driver.settle(30) { shown("The password was changed") }
        assertEquals("Newpass-2025", ivan.password)
        driver.click("btn")
        assertEquals("LoginActivity", driver.current.javaClass.simpleName)
        driver.type("et_username", Bank.DEMO_USER)
        driver.type("et_password", "Newpass-2025")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.terms_and_conditions_message))
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_login))
        driver.settle(30) { driver.follow().javaClass.simpleName != "LoginActivity" }
        assertEquals("ClientMigrationActivity", driver.current.javaClass.simpleName)
    }

    /** A5: a new password shorter than the bank's eight characters is refused on the form, with the rule's message, before any code is sent. */
    @Test
    fun forgottenPasswordTooShort() {
        forgottenPassword("Newpas1")
        assertEquals("ChangePasswordActivity", driver.current.javaClass.simpleName)
        val field = driver.findAll(driver.view<View>("new_password")).filterIsInstance<android.widget.EditText>().first()
        assertEquals(driver.app.getString(com.alvador.fibank.R.string.reg_password_error), field.error?.toString())
    }

    /** A5: a wrong SMS code is refused; the password stays. */
    @Test
    fun forgottenPasswordWrongCode() {
        forgottenPassword("Newpass-2025")
        driver.type("confirmationCodeET", "00000000".takeIf { it != driver.server.lastSmsCode } ?: "11111111")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.confirm))
        driver.settle(30) { shown("Wrong code") }
        assertTrue(driver.texts().toString(), shown("Wrong code"))
        assertEquals(Bank.DEMO_PASSWORD, ivan.password)
    }

    /** A1, A3: user name and password on a new phone, the SMS code, a new PIN; the old design's start screen. */
    @Test
    fun logInAndActivateTheDevice() {
        driver.login(Bank.OLD_DESIGN_USER)
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
        assertEquals(AppDriver.PIN, driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.pin)
    }

    /** A3: the bank's answer to the SMS code holds no transport key, so the keys it hands out can't be unwrapped: the new PIN isn't shown as created. */
    @Test
    fun activationWithoutTransportKeyNotShownAsDone() {
        val route = driver.server.routes.getValue("G sywsauthprovws/provision/transportKey")
        driver.server.routes["G sywsauthprovws/provision/transportKey"] =
            BankServer.Route(route.user, route.status, { (route.handler(this) as TransportKeyResponseModel).apply { key = null } })
        loginForm()
        driver.type("et_username", Bank.DEMO_USER)
        driver.type("et_password", Bank.DEMO_PASSWORD)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.terms_and_conditions_message))
        driver.click("btn_login_bg")
        driver.settle(30) { driver.follow().javaClass.simpleName == "ClientMigrationActivity" && "OtpCodeSmsFragment" in driver.fragments() }
        driver.type("activationCodeOTPEditTextView", driver.server.lastSmsCode!!)
        driver.settle(30) { "PinRegistrationFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN + AppDriver.PIN)
        val created = driver.app.getString(com.alvador.fibank.R.string.successful_pin_created)
        val failed = driver.app.getString(com.alvador.fibank.R.string.somthing_went_wrong)
        driver.settle(30) { shown(created) || shown(failed) }
        assertTrue(driver.texts().toString(), shown(failed))
        assertFalse(shown(created))
    }

    /** A2: the phone turned on the PIN screen after the device's activation: the PIN screen comes back and the PIN logs in. */
    @Test
    fun pinLoginTurned() {
        assertEquals("MainActivityNewDesign", driver.login(Bank.DEMO_USER, atPin = { driver.turn() }).javaClass.simpleName)
    }

    /** A wrong password is refused: the log-in screen stays and the bank counts the failure. */
    @Test
    fun wrongPasswordIsRefused() {
        val screen = driver.login(Bank.DEMO_USER, password = "wrong-1234")
        assertEquals("LoginActivity", screen.javaClass.simpleName)
        assertEquals(1, driver.server.bank.users.first { it.username == Bank.DEMO_USER }.failedLogins)
    }

    /** A user name without the password is refused with the password's message. */
    @Test
    fun loginWithoutPassword() {
        loginForm()
        driver.type("et_username", Bank.DEMO_USER)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.terms_and_conditions_message))
        driver.click("btn_login_bg")
        val pswrd = driver.app.getString(com.alvador.fibank.R.string.usr_vld_invalid_pswrd)
        driver.settle(30) { shown(pswrd) || shown(driver.app.getString(com.alvador.fibank.R.string.usr_vld_invalid_usrname)) }
        assertTrue(driver.texts().toString(), shown(pswrd))
    }

    /** A7: the what's-new tutorial on the first run, its pages shown; its button goes on to the log-in form. */
    @Test
    fun whatsNewTutorial() {
        driver.launch()
        assertEquals("TutorialActivity", driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_device_activation)).javaClass.simpleName)
        assertEquals("LoginActivity", driver.whatsNew().javaClass.simpleName)
        driver.view<android.view.View>("et_username")
    }

    /** A8: a new-design user's first log-in shows the intro; confirming saves the chosen default account. */
    @Test
    fun newDesignIntroSavesTheDefaultAccount() {
        assertEquals("LoginTutorialActivity", driver.login(Bank.DEMO_USER, seenIntro = false).javaClass.simpleName)
        repeat(7) { driver.swipe(driver.view("viewPagerLoginTutorials"), -0.8f) }
        driver.click("ivAccountArrow")
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val list = driver.view<androidx.recyclerview.widget.RecyclerView>("rv_my_accounts1", sheet.window!!.decorView)
        // The primary account is listed first: choose the last one.
        driver.touch(driver.findAll(list).last { it.id == com.alvador.fibank.R.id.clMain_one })
        driver.settle()
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.confirm))
        driver.settle(20) { driver.server.log.any { "saveAccountDefault" in it } }
        assertTrue(driver.server.log.any { it.startsWith("P ") && "saveAccountDefault" in it && "failed" !in it })
        assertEquals("N", driver.server.bank.users.first { it.username == Bank.DEMO_USER }.customers[0].accounts[0].defaultAccount)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.ok))
        assertEquals("MainActivityNewDesign", driver.current.javaClass.simpleName)
    }

    /** A11: back on the new design's Home asks to exit; yes ends the session (the app sends no request for it) and closes the screen. */
    @Test
    fun logOutFromHome() {
        val home = driver.login(Bank.DEMO_USER)
        home.onBackPressed()
        driver.settle()
        driver.touch(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        driver.settle()
        assertEquals(false, com.alvador.fibank.ConfigBeans.getInstance().sessionManager.isLoggedIn)
        assertTrue(home.isFinishing)
    }

    /** A13: the e-banking registration, started by its intent: personal details, user name and password, the card; the new user logs in. */
    @Test
    fun eBankingRegistration() {
        val card = ivan.customers[0].cards.first { it.cardRef == "C1001" }
        val expiry = java.util.Calendar.getInstance().apply { time = card.expDate }
        registrationDetails("reg_egn", ivan.customers[0].egn)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.reg_with_card))
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_next))
        driver.settle(30) { "UserAccountStep" in driver.fragments() }
        driver.type("reg_username", "ivan.mobile")
        driver.type("reg_password", "Mobile-2026")
        driver.type("reg_confirm_password", "Mobile-2026")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.btn_lbl_continue))
        driver.settle(30) { "ConfirmationWithCardStep" in driver.fragments() }
        driver.type("reg_card_number", driver.server.bank.pans["C1001"]!!)
        driver.type("reg_cvc", driver.server.bank.cvv("C1001"))
        driver.type("reg_names_on_card", "Ivan Petrov")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_card_validity))
        driver.view<android.widget.DatePicker>("card_date_picker").updateDate(expiry.get(java.util.Calendar.YEAR), expiry.get(java.util.Calendar.MONTH), 1)
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.ok))
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.register))
        driver.settle { "RegistrationSummary" in driver.fragments() }
        assertTrue(driver.texts().toString(), shown("ivan.mobile"))
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.reg_accept_terms))
        driver.click("send_registration")
        driver.settle(30) { shown(driver.app.getString(com.alvador.fibank.R.string.reg_success_save)) }
        val user = driver.server.bank.users.first { it.username == "ivan.mobile" }
        assertEquals("Mobile-2026", user.password)
        assertEquals(ivan.customers[0], user.customers.single())
        // The message's button closes the registration, the only screen open.
        val screen = driver.current
        driver.touch(driver.view<View>("btn"))
        driver.settle()
        assertTrue(screen.isFinishing)
        // The new user logs in on this phone: the SMS code, a new PIN, the new design's home.
        assertEquals("MainActivityNewDesign", driver.login("ivan.mobile", "Mobile-2026").javaClass.simpleName)
    }

    /** A13: a foreigner with no EGN registers with his foreign resident number (LNCh): it is accepted and checked with the bank. */
    @Test
    fun eBankingRegistrationWithLnch() {
        registrationDetails("reg_lnch_number", "1000000001")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_next))
        driver.settle(30) { driver.server.log.any { "checkForExistingCustomer" in it } }
        assertTrue(driver.server.log.takeLast(3).toString(), driver.server.log.any { "checkForExistingCustomer" in it })
    }

    /** Starts the e-banking registration by its intent and types the personal details, [id] in the field [idField]. */
    private fun registrationDetails(idField: String, id: String) {
        driver.start(android.content.Intent(driver.app, com.alvador.fibank.ui.registration.steps.RegistrationActivity::class.java))
        driver.type(idField, id)
        driver.type("reg_names", "Иван Петров")
        driver.type("reg_names_lat", "Ivan Petrov")
        driver.type("reg_phoneNumber", "0888100200")
        driver.type("reg_email", "ivan@mail.example")
        driver.type("reg_address", "1 Vitosha Blvd, Sofia")
    }
}
