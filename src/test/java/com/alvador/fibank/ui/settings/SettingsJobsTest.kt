package com.alvador.fibank.ui.settings

import android.Manifest
import android.app.Activity
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.BANK_BIC
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.Doc
import com.alvador.fibank.bankserver.pageQr
import com.alvador.fibank.bankserver.signOnPage
import com.alvador.fibank.bankserver.SoftToken
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.tokenapp.TokenApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import eu.wellevex.cameradevice.PhoneCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.util.Date

/** The settings, messages and info jobs (74-87, 75-79, 81-82), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun openProfile() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() && shown("Ivan") }
    }

    /** 85 N: the profile header opens the profile with the customer's name and phone, and the settings menu. */
    @Test
    fun openSettings() {
        openProfile()
        assertTrue(driver.texts().toString(), shown("Ivan") && ivan.main.phone in driver.texts() && "Session timeout" in driver.texts())
    }

    /** 78 N: the bell lists the pushed notifications. */
    @Test
    fun notifications() {
        driver.login(Bank.DEMO_USER)
        driver.click("iv_notifications_dashboard")
        driver.settle { shown("Incoming transfer") }
        assertTrue(driver.texts().toString(), shown("Incoming transfer"))
    }

    /** 79 N: the notification settings turn every event off, and the bank keeps it. */
    @Test
    fun notificationSettings() {
        openProfile()
        driver.clickText("Notification settings")
        driver.settle { "NotificationsSettingsFragment" in driver.fragments() && shown("Incoming payment") }
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.select_all))
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_save))
        // The app's message closes when the profile's counts come back (their answer dismisses the dialog by its tag),
        // which may come before a look: the screen is back on the profile.
        driver.settle { ivan.notifications.all { it.notifEnabled == "N" } && "UserProfileFragment" in driver.fragments() && shown("Notification settings") }
        assertTrue(ivan.notifications.all { it.notifEnabled == "N" })
        assertTrue(driver.texts().toString(), "UserProfileFragment" in driver.fragments() && shown("Notification settings"))
    }

    /** Signs what the app saved with the mobile PIN it asks for, and waits for [done]. */

    /** 87 N: a new session timeout (the sheet ticking the user's, one of its own), signed with the PIN, is the user's setting at the bank, and the sheet then ticks it alone. */
    @Test
    fun sessionTimeout() {
        openProfile()
        fun ticked(): List<String> {
            driver.clickText("Session timeout")
            // The sheet's list, not the profile's row (which reads the timeout in minutes too).
            driver.settle { runCatching { driver.view<RecyclerView>("rv_session_time") }.isSuccess }
            val rv = driver.view<RecyclerView>("rv_session_time")
            return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { driver.view<View>("iv_correct_15_min", it).visibility == View.VISIBLE }
                .map { driver.view<TextView>("tv_15_min", it).text.toString() }
        }
        assertEquals(listOf("10 min"), ticked())
        driver.clickText("15 min")
        driver.signWithPin { ivan.setting.sessionTimeOut == 15 }
        driver.settle { "PintFragment" !in driver.fragments() }
        assertTrue(driver.server.log.any { "sywsprocess/authorize" in it && "failed" !in it })
        assertTrue(driver.fragments().toString(), "UserProfileFragment" in driver.fragments() && "PintFragment" !in driver.fragments())
        assertEquals(listOf("15 min"), ticked())
        assertEquals(15, ivan.setting.sessionTimeOut)
    }

    /** 87 N: a pick of 20 min, signed with the PIN, is what the profile's row then reads, as the bank holds it. */
    @Test
    fun sessionTimeoutShowsThePick() {
        openProfile()
        driver.clickText("Session timeout")
        driver.settle { shown("20 min") }
        driver.clickText("20 min")
        driver.signWithPin { ivan.setting.sessionTimeOut == 20 }
        driver.settle { "PintFragment" !in driver.fragments() && shown("20 min") }
        assertTrue(driver.texts().toString(), shown("20 min") && !shown("15 min"))
    }

    /** 88 N: the log-in and signing policy switches to fingerprint, signed with the PIN. */
    @Test
    fun loginPolicy() {
        openProfile()
        driver.clickText("Log-in and signing")
        driver.settle { shown("Authorization type fingerprint") }
        driver.clickText("Authorization type fingerprint")
        driver.signWithPin { driver.server.bank.docs.values.any { it.user == ivan && it.description == "Settings" && it.status != "WP" } }
        driver.settle { "PintFragment" !in driver.fragments() }
        assertTrue(driver.fragments().toString(), "UserProfileFragment" in driver.fragments() && "PintFragment" !in driver.fragments())
    }

    /** 86 N: picking English reloads the user's profile and restarts the main screen in English, on the profile. */
    @Test
    fun language() {
        openProfile()
        val before = driver.server.log.size
        driver.clickText("Language")
        driver.settle { shown("English") }
        driver.clickText("English")
        driver.settle { shown("Language was successfully changed") }
        val old = driver.current
        driver.settle { old.isFinishing }
        driver.follow()
        driver.settle { "UserProfileFragment" in driver.fragments() && shown("EN") }
        assertTrue(driver.server.log.drop(before).any { "getCustQuery" in it })
        assertTrue(old !== driver.current && driver.current.intent.hasExtra("OnLangChange"))
        assertTrue(driver.texts().toString(), shown("EN"))
    }

    /** 90 N: a new 3-D Secure phone, confirmed and signed with the PIN, is the card phone at the bank. */
    @Test
    fun changePhone() {
        openProfile()
        driver.clickText("3-D Secure phone")
        driver.settle { "CardSecurityChangePhoneNewFragment" in driver.fragments() && driver.server.log.any { "get3dPhone" in it } }
        driver.type("phoneNumber", "888123456")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_save))
        driver.clickTextOnceShown(driver.app.getString(com.alvador.fibank.R.string.confim_btn))
        driver.signWithPin { ivan.phone3d == "+359888123456" }
        driver.settle { "PintFragment" !in driver.fragments() && driver.server.log.takeLast(3).any { "get3dPhone" in it } }
        assertTrue(driver.texts().toString(), shown("888123456") && "PintFragment" !in driver.fragments())
    }

    /** 74 N: the current PIN, then a new one twice, change the mobile PIN at the bank. */
    @Test
    fun changePin() {
        openProfile()
        driver.clickText("Change PIN")
        driver.settle { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle { "PinRegistrationFragment" in driver.fragments() }
        driver.keys("7531")
        driver.keys("7531")
        driver.settle { ivan.pin == "7531" && shown("Your PIN was changed.") }
        assertTrue(driver.server.log.any { "pint/change" in it && "failed" !in it })
        assertTrue(driver.texts().toString(), ivan.pin == "7531" && shown("Your PIN was changed."))
    }

    /** 92 N: a user registered for payments by phone leaves the service from its settings, signed with the PIN. */
    @Test
    fun blinkSettings() {
        val bank = driver.server.bank
        val phone = ivan.main.phone
        bank.p2p[phone] = P2PContactStatus(phone, ivan.id, ivan.main.accounts[0].iban, BANK_BIC, ivan.main.name, "Y", "A", Date(), Date(), Date(), "Y")
        openProfile()
        driver.clickText("Pay by phone")
        // The screen takes taps once the bank's answer for the registered account is in.
        driver.settle { "P2PBlinkSettingsNewFragment" in driver.fragments() && shown(ivan.main.accounts[0].iban) }
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.button_deactivate))
        driver.clickTextOnceShown(driver.app.getString(com.alvador.fibank.R.string.confim_btn))
        driver.signWithPin { phone !in bank.p2p }
        driver.settle { "UserProfileFragment" in driver.fragments() && "P2PBlinkSettingsNewFragment" !in driver.fragments() }
        assertTrue(driver.texts().toString(), "UserProfileFragment" in driver.fragments() && !shown("Pay by phone"))
    }

    /** 71 N: where the bank signs by SMS, the code it sends signs the new session timeout. */
    @Test
    fun signWithSmsCode() {
        openProfile()
        ivan.authRule = 123
        driver.clickText("Session timeout")
        driver.settle { shown("20 min") }
        driver.clickText("20 min")
        driver.settle(30) { "OtpCodeSmsFragment" in driver.fragments() && driver.server.lastSmsCode != null }
        assertTrue(driver.texts().toString(), driver.server.log.any { "initSMSAuthorize" in it && "failed" !in it })
        driver.type("activationCodeOTPEditTextView", driver.server.lastSmsCode!!)
        driver.settle { ivan.setting.sessionTimeOut == 20 }
        assertEquals(20, ivan.setting.sessionTimeOut)
        assertTrue(driver.server.log.last { "sywsprocess/authorize" in it }.let { "failed" !in it })
    }

    /** A transfer to Maria the customer orders on the bank's web page, waiting for his signature. */
    private fun webTransfer(amount: Double) = driver.server.webTransfer(ivan,
        driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0].iban, "Maria Georgieva", amount, "Books")

    /**
     * 70 N: Services > Scan QR code: the camera sees the bank's web page, first without a QR code (the scanner waits), then
     * its QR code for a transfer; the token shows the transfer's details and the one-time code, which signs it on the page.
     */
    @Test
    @Config(shadows = [PhoneCamera::class])
    fun otpFromQrCode() {
        PhoneCamera.install()
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        driver.login(Bank.DEMO_USER)
        val doc = webTransfer(35.0)
        driver.click("services")
        driver.settle { driver.texts().contains("Scan QR code") }
        driver.clickText("Scan QR code")
        driver.settle { driver.follow().javaClass.simpleName.endsWith("QrCodeScanner") }
        val scanner = driver.current
        val token = driver.stack[driver.stack.size - 2]
        // The scanner's preview surface comes up, and the camera's frames reach it.
        val surface = driver.findAll(driver.current.window.decorView).filterIsInstance<SurfaceView>().first()
        shadowOf(surface).fakeSurfaceHolder.let { h -> h.callbacks.toList().forEach { it.surfaceCreated(h) } }
        driver.settle(2) { false }
        assertTrue(driver.current.javaClass.simpleName, driver.current.javaClass.simpleName.endsWith("QrCodeScanner") && !driver.current.isFinishing)
        val qr = QRCodeWriter().encode(driver.server.bank.pageQr(doc), BarcodeFormat.QR_CODE, 400, 400)
        PhoneCamera.scene = BufferedImage(qr.width, qr.height, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until qr.width) for (y in 0 until qr.height) setRGB(x, y, if (qr[x, y]) 0 else 0xFFFFFF)
        }
        // The scanner reads the camera's frames until one decodes (slow on a loaded machine), then closes.
        driver.settle(120) { scanner.isFinishing }
        assertTrue("the scanner read no code", scanner.isFinishing)
        // The scanner's result goes back to the token screen that asked for it.
        shadowOf(token).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        driver.settle(30) { driver.follow().javaClass.simpleName == "TokenActivity" && shown("Kam smetka") }
        val code = driver.findAll(driver.view("otpView")).filterIsInstance<TextView>().joinToString("") { it.text.toString() }.trim()
        // The details with the labels in the app's language (Bulgarian here).
        assertTrue(driver.texts().toString(), shown("Suma: 35.00") && shown("Kam smetka: ${doc.crAcc}"))
        assertEquals(code, 6, code.length)
        driver.server.bank.signOnPage(doc, code)
        assertEquals("UP", doc.status)
    }

    /**
     * A pending transfer of Ivan, who signs with the bank's Token app, sent to signing: the app asks the Token app (bound by
     * its Messenger) for its token, which is the one the bank holds, and starts its screen with the order's lines, whose
     * code comes back to the app. Gives the order's number and the code.
     */
    private fun signingWithTokenApp(): Pair<String, String> {
        val token = SoftToken("ST77", "0", status = "A", validated = true, registered = Date()).also { ivan.softTokens += it }
        val tokenApp = TokenApp(token.id, token.key, token.counter).apply { install(driver.app) }
        val id = driver.server.webTransfer(ivan, driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.accounts[0].iban,
            "Maria Georgieva", 30.0, "Concert tickets").refNo
        driver.login(Bank.DEMO_USER)
        ivan.authRule = 8
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.click("card_view_pending_authorizations")
        driver.settle { "PendingOrderedDocumentFragment" in driver.fragments() && shown("Concert tickets") }
        driver.clickText("Concert tickets")
        driver.settle { "PreviewDocumentFragment" in driver.fragments() && shown("Concert tickets") }
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.action_sign_multiple))
        val action = "com.synergygfs.etoken.fibank.authorizeTransaction"
        driver.settle { driver.follow(); driver.outside.any { it.action == action } }
        val request = driver.outside.first { it.action == action }
        val answer = tokenApp.answer(request)
        shadowOf(driver.current).receiveResult(request, Activity.RESULT_OK, answer)
        driver.settle()
        return id to answer.getStringExtra("otp_key")!!
    }

    /** 72 N: the Token app's code, with the PIN typed beside it, signs the pending transfer at the bank. */
    @Test
    fun signWithTokenApp() {
        val (id, code) = signingWithTokenApp()
        assertTrue(driver.server.log.any { "getDocumentQrCode" in it })
        assertTrue(driver.texts().toString(), shown(code))
        driver.type("pin_code", AppDriver.PIN)
        driver.click("save")
        val doc = { driver.server.bank.docs.getValue(id) }
        driver.settle(30) { doc().status == "UP" && shown("Done") }
        assertEquals("UP", doc().status)
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** 72: the Token app's code without the PIN is refused on the phone, and nothing goes to the bank. */
    @Test
    fun signWithTokenAppWithoutPin() {
        val (id, _) = signingWithTokenApp()
        driver.click("save")
        val message = driver.app.getString(com.alvador.fibank.R.string.please_enter_pint)
        driver.settle { shown(message) }
        assertTrue(driver.texts().toString(), shown(message))
        assertTrue(driver.server.log.none { "sywsprocess/authorize" in it })
        assertEquals("WP", driver.server.bank.docs.getValue(id).status)
    }
}
