package com.sybetra.mpp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.sybetra.mpp.server.CardServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J8: a card is pushed to Google Pay with the card secret the bank handed out, through the card
 * platform's server (stand-in on loopback) and the wallet (tap-and-pay stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushCardToGooglePayTest {

    /** Hands wallet results to the SDK, as the bank's payment activities do. */
    class WalletHostActivity : Activity() {
        @Deprecated("platform callback")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            MeaPushProvisioning.GooglePay.handleOnActivityResult(requestCode, resultCode, data, this)
        }
    }

    private var result: Any? = null

    private val pushListener = object : MppPushCardToGooglePayListener {
        override fun onSuccess(tokenReferenceId: String?, cardLastFourDigits: String?, cardNetwork: MppPaymentNetwork?) {
            result = listOf(tokenReferenceId, cardLastFourDigits, cardNetwork)
        }

        override fun onFailure(error: MppError) {
            result = error
        }
    }

    private fun awaitResult(): Any? {
        val end = System.currentTimeMillis() + 15000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.also { result = null }
    }

    @Before
    fun setUp() {
        val server = CardServer.start()
        server.addCard("GP_4411", "A1B2C3D4", "5100000000004411")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        MeaPushProvisioning.initialize(app)
    }

    @Test
    fun pushCardToGooglePay() {
        val activity = Robolectric.buildActivity(WalletHostActivity::class.java).setup().get()
        val card = MppCardDataParameters.withCardSecret("GP_4411", "A1B2C3D4")

        MeaPushProvisioning.GooglePay.pushCard(card, "Fibank Mastercard", UserAddress.newBuilder().build(), activity, pushListener)
        val pushed = awaitResult() as List<*>
        val tokenId = pushed[0] as String
        assertEquals(listOf(tokenId, "4411", MppPaymentNetwork.MASTERCARD), pushed)

        MeaPushProvisioning.GooglePay.checkWalletForCardToken(card, object : GooglePayTokenListener {
            override fun onSuccess(tokenInfo: GooglePayTokenInfo) {
                result = tokenInfo
            }

            override fun onFailure(error: MppError) {
                result = error
            }
        })
        val token = awaitResult() as GooglePayTokenInfo
        assertEquals(tokenId, token.tokenId)
        assertEquals(GooglePayTokenState.TOKEN_STATE_ACTIVE, token.tokenState)

        // The wallet already holds this card now.
        MeaPushProvisioning.GooglePay.pushCard(card, "Fibank Mastercard", UserAddress.newBuilder().build(), activity, pushListener)
        assertEquals(MppErrorCode.GOOGLE_PAY_TOKEN_ALREADY_EXISTS, (awaitResult() as MppError).code)
    }

    @Test
    fun wrongCardSecretIsRefusedByTheServer() {
        val activity = Robolectric.buildActivity(WalletHostActivity::class.java).setup().get()
        MeaPushProvisioning.GooglePay.pushCard(MppCardDataParameters.withCardSecret("GP_4411", "FFFFFFFF"), "Fibank Mastercard",
                UserAddress.newBuilder().build(), activity, pushListener)
        assertEquals(MppErrorCode.DATA_VALIDATION_ERROR, (awaitResult() as MppError).code)
    }
}
