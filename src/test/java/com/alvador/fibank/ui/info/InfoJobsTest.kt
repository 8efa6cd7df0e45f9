package com.alvador.fibank.ui.info

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.db.FibPrefsManager
import com.google.android.play.playstoredevice.PlayStorePhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The info jobs (jobs.md H.81-84), each from the launcher through the log-in. */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    /** 81 N: the home screen's exchange-rates tile lists the bank's rates. */
    @Test
    fun exchangeRates() {
        driver.login(Bank.DEMO_USER)
        driver.settle { shown("Exchange rates") }
        driver.clickText("Exchange rates")
        driver.settle { "RateFragment" in driver.fragments() && shown("US dollar") }
        assertTrue(driver.server.log.any { "getrate" in it })
        assertTrue(driver.texts().toString(), shown("1.95583") && shown("Euro"))
    }

    /** 82 N: the Services tab shows the bank's offers in its carousel. */
    @Test
    fun newsAndOffers() {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.settle { shown("Card offer") }
        assertTrue(driver.server.log.any { "getMobileNews" in it })
        assertTrue(driver.texts().toString(), shown("Card offer"))
    }

    /** 83 N: contact from the messages screen: the bank's number goes to the dialer, its address to the mail app. */
    @Test
    fun contactTheBank() {
        driver.login(Bank.DEMO_USER)
        driver.click("constraint_profile")
        driver.settle { "UserProfileFragment" in driver.fragments() }
        driver.click("card_view_messages")
        driver.settle { "NewMessagesListFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.contact_us_w53a))
        driver.settle { "NewContactUsFragment" in driver.fragments() }
        driver.click("clCallUs")
        driver.click("clEmailUs")
        assertEquals(listOf("android.intent.action.DIAL tel:0700 00 000", "android.intent.action.SENDTO mailto:support@bank.example"),
            driver.outside.map { it.action + " " + it.data?.scheme + ":" + it.data?.schemeSpecificPart })
    }

    private fun showing(name: String) = runCatching { driver.view<View>(name) }.getOrNull()?.isShown == true

    /**
     * 84 N: the bank asks the customer to rate the app (the profile's appRateEnable): closing a signed order's success
     * message (a card frozen, signed with the PIN) brings the rating prompt; five stars send him to the app's page in the
     * Play Store.
     */
    @Test
    fun rateTheApp() {
        driver.server.bank.users.first { it.username == Bank.DEMO_USER }.rateApp = true
        driver.login(Bank.DEMO_USER)
        driver.click("cards")
        // The card's Freeze shows its word once the card's settings are in (tv_freeze is shown before it has one).
        driver.settle(30) { driver.server.log.any { "getCardSettings" in it } && showing("tv_freeze") }
        driver.clickTextOnceShown(driver.app.getString(R.string.tv_lbl_freeze))
        // The message's own Freeze button, above the card's.
        driver.settle { showing("btn") }
        driver.clickText(driver.app.getString(R.string.tv_lbl_freeze))
        driver.signWithPin { driver.server.bank.freeze["C1001"] == "BLOCK" && shown(driver.app.getString(R.string.card_temporarily_freeze_success_message)) }
        driver.clickText(driver.app.getString(R.string.ok))
        driver.settle { showing("dialog_rating_rating_bar") }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.rate_msg_title)))
        // A finger on the fifth star.
        val bar = driver.view<RatingBar>("dialog_rating_rating_bar")
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, bar.width - bar.paddingRight - 2f, bar.height / 2f, 0).also { bar.dispatchTouchEvent(it) }.recycle()
        driver.settle { driver.follow(); driver.outside.isNotEmpty() }
        assertEquals(5f, bar.rating)
        assertEquals("android.intent.action.VIEW play.google.com", driver.outside.single().let { it.action + " " + it.data?.host })
        assertTrue(!showing("dialog_rating_rating_bar"))
    }

    /**
     * 84: the phone's Play Store has a version of the app three past the installed one and the bank requires it
     * (appUpdateModalEnbl): the log-in stops (no device activation) at the update message. The message's button isn't
     * pressed: the app's last Google Pay answer closes the log-in's loader by its tag, which the message shares, so the
     * message stays only when that answer comes before the one that ends the log-in (README, H84).
     */
    @Test
    @Config(shadows = [PlayStorePhone::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun mandatoryUpdate() {
        PlayStorePhone.versionInStore = driver.app.packageManager.getPackageInfo(driver.app.packageName, 0).longVersionCode.toInt() + 3
        driver.server.bank.users.first { it.username == Bank.DEMO_USER }.updateModal = true
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        FibPrefsManager.putBoolean(driver.app, "is_on_boarding_shown_to_user", true)
        driver.launch()
        driver.clickText(driver.app.getString(R.string.button_device_activation))
        driver.whatsNew()
        driver.type("et_username", Bank.DEMO_USER)
        driver.type("et_password", Bank.DEMO_PASSWORD)
        driver.view<CheckBox>("terms_check_box_in_login").isChecked = true
        // The messages the log-in screen shows, as they open.
        val shownMessages = mutableListOf<String?>()
        (driver.current as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is DialogFragment) shownMessages += f.arguments?.getString("message") }
        }, false)
        driver.clickText(driver.app.getString(R.string.button_login))
        val message = driver.app.getString(R.string.new_version_message)
        driver.settle(30) { message in shownMessages && driver.server.log.count { "EB_USER_CUST_GOOGLE_PAY" in it } == 2 }
        assertTrue("$shownMessages ${driver.server.log.takeLast(3)}", message in shownMessages)
        assertTrue(driver.server.log.any { "getCustQuery" in it } && driver.server.log.none { "provisionUser" in it })
        assertEquals("LoginActivity", driver.current.javaClass.simpleName)
    }
}
