package com.alvador.fibank.ui.nfc

import android.Manifest
import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.app.AlertDialog
import android.nfc.NfcAdapter
import android.provider.Settings
import android.nfc.cardemulation.CardEmulation
import android.widget.TextView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.BankServer
import com.alvador.fibank.data.query.CardData
import com.google.firebase.iid.FirebaseInstanceId
import com.sybetra.mtp.MeaHceService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCardEmulation

/** The card-wallet jobs (jobs.md K.96-100), run from the app's launcher against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private val driver = AppDriver().startServer()

    /** A phone with NFC and host card emulation, and the push token FCM gave it earlier. */
    @Before
    fun phone() {
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(NfcAdapter.getDefaultAdapter(driver.app)).setEnabled(true)
        // Firebase keeps the token in the store its instance opened (which outlives a test's application).
        FirebaseInstanceId.getInstance()
        val store = FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val prefs = store.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(store) as SharedPreferences
        val sender = driver.app.getString(com.alvador.fibank.R.string.gcm_defaultSenderId)
        prefs.edit().putString("|T|$sender|*", JSONObject(mapOf("token" to "fcm-token-1", "appVersion" to "1", "timestamp" to System.currentTimeMillis())).toString()).commit()
    }

    @After
    fun stop() = driver.stop()

    /** A terminal's SELECT, then GET PROCESSING OPTIONS carrying [amount] (minor units) in BGN on 15.12.2026. */
    private fun tap(amount: Long): ByteArray {
        val hce = Robolectric.setupService(MeaHceService::class.java)
        hce.processCommandApdu(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x07, 0xA0.toByte(), 0, 0, 0, 0x04, 0x10, 0x10), null)
        val bcd = String.format("%012d", amount) + "0975" + "261215"
        val pdol = ByteArray(11) { bcd.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return hce.processCommandApdu(byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0, 0, 13, 0x83.toByte(), 11) + pdol + byteArrayOf(0), null)
    }

    /** A card digitised earlier (K97) in the phone's wallet, its default card, [active] for mobile payments or not. */
    private fun digitisedCard(active: String) {
        val serverCard = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.customers[0].cards.first { it.cardState == "A" }
        val cardData = BankServer.JSON.fromJson(BankServer.JSON.toJson(serverCard), CardData::class.java).apply { mobileCardActive = active }
        val wallet = ConfigBeans.getInstance().digitalCardsWallet
        val card = wallet.digitalCardsFactory.create(cardData.cardRef, cardData.bin, "secret-1", "123")
        card.digitize(null)
        driver.settle { card.id != null }
        wallet.setDefaultCard(card)
        DigitalCardsUtils.saveCardDataToSharedPrefs(cardData)
    }

    /** The login screen's NFC button, with the app made the default payment service as the system asks. */
    private fun openPayment() {
        driver.click("device_activation_button")
        driver.click("migration_btn")
        driver.click("fab")
        // The system asks to make the app the default payment service; the user agrees.
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, driver.outside.last().action)
        ShadowCardEmulation.setDefaultServiceForCategory(ComponentName(driver.app, MeaHceService::class.java), CardEmulation.CATEGORY_PAYMENT)
        driver.click("fab")
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString(" ") { String.format("%02X", it) }

    @Test
    fun payContactless() {
        driver.launch()
        digitisedCard("Y")
        openPayment()
        assertEquals("NfcTouchPhoneFragment", driver.fragments().single())

        assertEquals("77 00 90 00", hex(tap(1250)))
        driver.settle()
        assertEquals("NfcTransactionDetails", driver.fragments().single())
        assertEquals("12.5 BGN", driver.view<TextView>("nfc_transaction_details_amount").text.toString())
    }

    @Test
    fun cardSwitchedOffForMobilePaymentsDoesNotPay() {
        driver.launch()
        digitisedCard("N")
        openPayment()
        assertEquals("NfcNoCardFragment", driver.fragments().single())
    }

    @Test
    fun nfcOffAsksToTurnItOn() {
        driver.launch()
        digitisedCard("Y")
        shadowOf(NfcAdapter.getDefaultAdapter(driver.app)).setEnabled(false)
        openPayment()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        driver.settle()
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(driver.current).nextStartedActivity.action)
    }
}
