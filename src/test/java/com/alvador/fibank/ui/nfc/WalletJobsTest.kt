package com.alvador.fibank.ui.nfc

import android.Manifest
import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.app.AlertDialog
import android.app.KeyguardManager
import android.nfc.NfcAdapter
import android.provider.Settings
import android.nfc.cardemulation.CardEmulation
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.AppDriver
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.BankServer
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.widget.ListViewWithSearch
import com.google.firebase.iid.FirebaseInstanceId
import com.sybetra.mpp.GooglePayTokenInfo
import com.sybetra.mpp.GooglePayTokenListener
import com.sybetra.mpp.GooglePayTokenState
import com.sybetra.mpp.MeaPushProvisioning
import com.sybetra.mpp.MppCardDataParameters
import com.sybetra.mpp.MppError
import com.sybetra.mpp.server.CardServer
import com.sybetra.mtp.MeaCardState
import com.sybetra.mtp.MeaHceService
import com.sybetra.mtp.MeaTokenPlatform
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /** The demo user's cards, and the first, which may be used for mobile payments. */
    private val demoCards get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }.customers[0].cards
    private val serverCard get() = demoCards.first { it.cardState == "A" }

    /** A card digitised earlier (K97) in the phone's wallet, its default card, [active] for mobile payments or not. */
    private fun digitisedCard(active: String) {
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
        driver.whatsNew()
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

    /** 96: a payment over the limit without a PIN, on a locked phone: the phone asks to be unlocked; unlocked, the next tap pays. */
    @Test
    fun payOverTheLimitAfterUnlocking() {
        driver.launch()
        digitisedCard("Y")
        openPayment()
        val keyguard = shadowOf(driver.app.getSystemService(KeyguardManager::class.java))
        keyguard.setIsKeyguardSecure(true)
        keyguard.setIsDeviceSecure(true)
        keyguard.setIsDeviceLocked(true)
        keyguard.setKeyguardLocked(true)
        assertEquals("69 86", hex(tap(7500)))
        driver.settle()
        // The user unlocks the phone.
        keyguard.setIsDeviceLocked(false)
        keyguard.setKeyguardLocked(false)
        driver.settle()
        assertEquals("77 00 90 00", hex(tap(7500)))
        driver.settle()
        assertEquals("NfcTransactionDetails", driver.fragments().single())
        assertEquals("75.0 BGN", driver.view<TextView>("nfc_transaction_details_amount").text.toString())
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
        driver.touch(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(Settings.ACTION_NFC_SETTINGS, driver.outside.last().action)
    }

    @Test
    fun nfcOffOnAPhoneWithoutNfcSettingsStaysOnThePayment() {
        driver.launch()
        digitisedCard("Y")
        shadowOf(NfcAdapter.getDefaultAdapter(driver.app)).setEnabled(false)
        openPayment()
        // This phone has no screen for the NFC settings.
        shadowOf(driver.app).checkActivities(true)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        driver.touch(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("NfcPaymentActivity", driver.current.javaClass.simpleName)
        assertFalse(driver.current.isFinishing)
    }

    /** 99 N: the Cards tab's Google Pay button pushes the card to the wallet, with the card secret the bank hands out. */
    @Test
    fun addCardToGooglePay() {
        // The card platform knows the bank's cards by the secrets the bank hands out.
        val cards = CardServer.start()
        val bank = driver.server.bank
        cards.addCard("GP_C1001", bank.cardSecret("C1001"), bank.pans.getValue("C1001"))
        driver.login(Bank.DEMO_USER)
        driver.click("cards")
        // The button offers the push once the wallet was found to hold no token for the card.
        driver.settle(15) { driver.view<View>("ll_g_pay").hasOnClickListeners() }
        val secrets = driver.server.log.count { it.endsWith("EB_CARD_GET_MW_ACT_CODE") }
        driver.clickText(driver.app.getString(R.string.button_g_pay))
        driver.settle(15) { tokenOf("GP_C1001") != null }
        assertEquals(secrets + 1, driver.server.log.count { it.endsWith("EB_CARD_GET_MW_ACT_CODE") })
        assertEquals(GooglePayTokenState.TOKEN_STATE_ACTIVE, tokenOf("GP_C1001")!!.tokenState)
    }

    /**
     * 97 N: Services > NFC payment: requirements, terms, a card for mobile payments, the summary signed with the PIN;
     * the bank registers the card for the wallet and the phone's wallet digitises it.
     */
    @Test
    fun digitiseCard() {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        driver.clickText("NFC payments")
        next("NfcRegistrationFragment", "Next")
        driver.clickText(driver.app.getString(R.string.nfc_requirements_caption))
        next("NfcStep1RequirementsFragment", "Next")
        // The terms page loads.
        driver.settle { "NfcStep3TermsConditionsFragment" in driver.fragments() }
        val terms = driver.view<WebView>("nfc_registration_terms_cond_wv")
        shadowOf(terms).webViewClient.onPageFinished(terms, shadowOf(terms).lastLoadedUrl)
        next("NfcStep3TermsConditionsFragment", com.alvador.fibank.ui.nfc.registration.NfcRegUtilities.ACCEPT_BG_BTN_TEXT) // the phone's language isn't English: the code's own word
        val cards = driver.view<ListViewWithSearch>("acc_list").listView
        // Only the cards that may be used for mobile payments are offered.
        val offered = { (0 until cards.count).mapNotNull { (cards.getItemAtPosition(it) as CardData?)?.cardRef } }
        driver.settle { offered().isNotEmpty() }
        assertEquals(demoCards.filter { it.mobileCard == "Y" }.map { it.cardRef }, offered())
        driver.touch(cards.getChildAt(0))
        next("NfcStep2ChooseAccountFragment", "Next")
        // The summary shows the chosen card.
        assertTrue(driver.texts().toString(), serverCard.cardMask in driver.texts())
        driver.clickText("Next")
        driver.settle(30) { "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { FibPrefsManager.getCardInstanceId(driver.app, serverCard.cardRef) != null }
        assertTrue(driver.server.log.toString(), serverCard.insId != null && "P /EMobile/api/v1/sywssave/sywssave/saveMwCardReq" in driver.server.log)
        // The phone's wallet holds the card under the card's ref, ready to pay.
        assertEquals(MeaCardState.ACTIVE, MeaTokenPlatform.getCardById(FibPrefsManager.getCardInstanceId(driver.app, serverCard.cardRef))!!.state)
    }

    /** Presses the button that reads [button] on [screen] and waits for the next screen (the app switches screens after a short delay). */
    private fun next(screen: String, button: String) {
        driver.settle { screen in driver.fragments() || screen in childFragments() }
        driver.clickText(button)
        driver.settle { screen !in driver.fragments() && screen !in childFragments() }
    }

    private fun childFragments() = (driver.current as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.map { it.javaClass.simpleName }

    /** Logs in with the card registered (97) in the bank and the phone's wallet, and opens Services > NFC payment. */
    private fun openWallet() {
        serverCard.apply { insId = "ins-1"; mobileCardActive = "Y" }
        driver.login(Bank.DEMO_USER)
        digitisedCard("Y")
        driver.click("services")
        driver.clickText("NFC payments")
        driver.settle { "NfcMainPayFragment" in childFragments() && driver.view<View>("stngs_img_bttn").isEnabled }
    }

    /** 98 N: the NFC payment screen lists the wallet's cards; a card's settings give its PIN, shown on the bank's page. */
    @Test
    fun manageDigitalCards() {
        openWallet()
        // The cards list once the bank's card data is in too (the settings button waits only for their settings).
        driver.settle { serverCard.cardMask in driver.texts() }
        assertTrue(driver.texts().toString(), serverCard.cardMask in driver.texts())
        driver.clickText("Settings")
        val settings = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        settings.clickOnItem(settings.items.indexOf(driver.app.getString(R.string.virtual_card_settings_receive_pin)))
        driver.settle { "NfcGetPINFragment" in driver.fragments() && shadowOf(driver.view<WebView>("pinCode_webView")).lastLoadedUrl != null }
        assertTrue(driver.server.log.toString(), "P /EMobile/api/v1/sywssave/sywssave/manageCard" in driver.server.log)
        val page = shadowOf(driver.view<WebView>("pinCode_webView")).lastLoadedUrl
        assertEquals("<html><body>PIN ${driver.server.bank.cardPins[serverCard.cardRef]}</body></html>", URL(page).readText())
    }

    /** 100 N: the NFC payment screen's menu opens the NFC tutorial. */
    @Test
    fun nfcTutorial() {
        openWallet()
        shadowOf(driver.current).clickMenuItem(R.id.tutorial_option)
        assertEquals("TutorialActivity", driver.follow().javaClass.simpleName)
        assertTrue(driver.texts().toString(), driver.app.getString(R.string.nfc_tutorial_title_1) in driver.texts())
    }

    /** 15 O: the old design's start screen on a phone without host card emulation whose wallet keeps a default card. */
    @Test
    fun oldDesignStartWithAWalletCardOnAPhoneWithoutCardEmulation() {
        driver.launch()
        digitisedCard("Y")
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, false)
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        assertTrue(driver.fragments().toString(), "StartFragment" in driver.fragments())
    }

    /** The wallet's token for a card, as the card platform's SDK finds it. */
    private fun tokenOf(cardId: String): GooglePayTokenInfo? {
        var found: GooglePayTokenInfo? = null
        var done = false
        MeaPushProvisioning.GooglePay.checkWalletForCardToken(MppCardDataParameters.withCardSecret(cardId, driver.server.bank.cardSecret(cardId.removePrefix("GP_"))), object : GooglePayTokenListener {
            override fun onSuccess(tokenInfo: GooglePayTokenInfo) { found = tokenInfo; done = true }
            override fun onFailure(error: MppError) { done = true }
        })
        driver.settle { done }
        return found
    }
}
