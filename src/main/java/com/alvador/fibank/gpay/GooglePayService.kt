/*
 * Connects the app's cards to a push-provisioning SDK for Google Pay. On construction it reads the
 * session to decide whether Google Pay is available, and it initializes the SDK only when it is.
 * Pushing a card or checking a wallet by card first asks the bank backend for a card secret
 * through RestManager. The returned external reference and the prefixed card id are then passed to
 * the SDK. Wallet-check results go out as (flag, card id) pairs on cardTokenSubject, and push
 * results are only logged or shown as a toast.
 */
package com.alvador.fibank.gpay

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.gpay.IGooglePayService.FibGooglePayDataChangedListener
import com.alvador.fibank.gpay.IGooglePayService.FibMppCardDataParameters
import com.alvador.fibank.gpay.IGooglePayService.FibMppGooglePayTokenInfo
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.RequestListener
import com.alvador.fibank.rest.request.ebank.GetCardSecretRequest
import com.alvador.fibank.util.logger.FibLog
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.sybetra.mpp.GooglePayTokenInfo
import com.sybetra.mpp.GooglePayTokenListener
import com.sybetra.mpp.MeaPushProvisioning
import com.sybetra.mpp.MppCardDataParameters
import com.sybetra.mpp.MppError
import com.sybetra.mpp.MppException
import com.sybetra.mpp.MppPaymentNetwork
import com.sybetra.mpp.MppPushCardToGooglePayListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class GooglePayService(private val context: Context)  : IGooglePayService {

    companion object {
        const val G_PAY_TAG = "GooglePayService"
    }

    /**
     * PublishSubject replays nothing, so a subscriber sees only the pairs emitted after it
     * subscribes. Every wallet-check path ends by emitting exactly one pair here.
     */
    internal val cardTokenSubject : PublishSubject<Pair<Boolean, FibMppGooglePayTokenInfo>> = PublishSubject.create()

    /**
     * hide() exposes the subject only as an Observable, so consumers can read emissions but cannot
     * push values into it.
     */
    override var cardTokenObservable: Observable<Pair<Boolean, FibMppGooglePayTokenInfo>> = cardTokenSubject.hide()

    /**
     * Computed once at construction from the session and never updated afterwards. A later login
     * or a change of customer is not reflected unless a new instance is created.
     */
    private var googlePayAvailableForClient: Boolean = (ConfigBeans.getInstance().sessionManager.currentCust != null
            && ConfigBeans.getInstance().sessionManager.userInfo != null
            && ConfigBeans.getInstance().sessionManager.userInfo?.isAuthorized() == true
            && ConfigBeans.getInstance().sessionManager.currentCust?.isGooglePayAvailable == true)

    init {
        if (ConfigBeans.getInstance().sessionManager.currentCust != null
            && ConfigBeans.getInstance().sessionManager.userInfo != null
        ) {
            googlePayAvailableForClient =
                ConfigBeans.getInstance().sessionManager.userInfo.isAuthorized() &&
                    ConfigBeans.getInstance().sessionManager.currentCust.isGooglePayAvailable
        }

        // Initialization needs both customer availability and device support. Otherwise the SDK is
        // left uninitialized, and isInitialized() returns false.
        if (googlePayAvailableForClient && ConfigBeans.getInstance().mwSupportDevice()) {
            initialize()
        }
    }

    override fun isInitialized(): Boolean {
        return MeaPushProvisioning.isInitialized()
    }

    override fun initialize() {
        try {
            MeaPushProvisioning.initialize(context)
        } catch (e: MppException) {
            FibLog.e(G_PAY_TAG, "initialize: ${e.mppError.code} <-> ${e.mppError.message}")
            FibLog.logException()
        }
    }

    override fun isDefaultPaymentApp(): Boolean {
        return MeaPushProvisioning.GooglePay.isDefaultPaymentApplication(context)
    }

    override fun setDefaultPaymentApp(activity: Activity, requestCode: Int) {
        MeaPushProvisioning.GooglePay.setAsDefaultPaymentApplication(activity, requestCode)
    }

    override fun pushCard(activity: FragmentActivity, params: FibMppCardDataParameters) {
        // Fetches the card secret first and stores its externalRef in params.cardRef. The private
        // pushCard depends on that value being set. A backend failure is only logged, and nothing
        // is pushed.
        executeFnManageCard(activity, params, { response ->
            params.cardRef = response.externalRef
            pushCard(params, activity)
        }, { e ->
            FibLog.e(G_PAY_TAG, e?.message ?: "Server error from EB_CARD_GET_MW_ACT_CODE")
            FibLog.logException()
        })
    }

    override fun checkWalletForCardToken(activity: FragmentActivity, params: FibMppCardDataParameters) {
        // Emits (false, cardId) without any backend or SDK call when the customer lacks Google Pay
        // or the SDK is not initialized.
        if (!googlePayAvailableForClient || !isInitialized()) {
            cardTokenSubject.onNext(Pair(false, FibMppGooglePayTokenInfo(params.cardId)))
            return
        }
        // This path uses the fresh externalRef directly and does not store it in params.cardRef.
        executeFnManageCard(activity, params, { response ->
            MeaPushProvisioning.GooglePay.checkWalletForCardToken(MppCardDataParameters.withCardSecret(params.cardIdWithPrefix,
                response.externalRef.toString()), object : GooglePayTokenListener {
                override fun onSuccess(tokenInfo: GooglePayTokenInfo) {
                    cardTokenSubject.onNext(Pair(false, FibMppGooglePayTokenInfo(params.cardId)))
                }
                override fun onFailure(error: MppError) {
                    cardTokenSubject.onNext(Pair(true, FibMppGooglePayTokenInfo(params.cardId)))
                }
            })
        }, {
            // A backend failure also emits (false, cardId), so each call produces one emission.
            cardTokenSubject.onNext(Pair(false, FibMppGooglePayTokenInfo(params.cardId)))
        })
    }

    override fun isCardDataEligible(cardData: CardData?): Boolean {
        // For a Visa card, the answer comes from the customer's Visa flag, which assumes
        // currentCust is non-null. Any other card is eligible unless it is Maestro. A null
        // cardData gives null for both comparisons, so it falls through to the else branch and
        // returns true.
        return if (cardData?.cardTypeByTrademark == CardData.CardType.Visa) {
            ConfigBeans.getInstance().sessionManager.currentCust.isGooglePayVisaAvailable
        } else {
            cardData?.brandType != CardData.CardBrandType.Maestro
        }
    }

    override fun checkWalletForToken(params: FibMppCardDataParameters, tokenId: String?) {
        // With no token id, emits (false, cardId) and skips the SDK.
        if (tokenId == null) {
            cardTokenSubject.onNext(Pair(false, FibMppGooglePayTokenInfo(params.cardId)))
            return
        }
        // The payment network passed to the SDK is always MASTERCARD, whatever the card's actual
        // brand.
        MeaPushProvisioning.GooglePay.checkWalletForToken(MppPaymentNetwork.MASTERCARD, tokenId, object : GooglePayTokenListener {
                override fun onSuccess(tokenInfo: GooglePayTokenInfo) {
                    cardTokenSubject.onNext(Pair(true, FibMppGooglePayTokenInfo(params.cardId)))
                }
                override fun onFailure(error: MppError) {
                    FibLog.e(G_PAY_TAG, "MeaPushProvisioning.GooglePay.checkWalletForToken.onFailure(): ${error.code} <-> ${error.message} <-> ${error.googleApiErrorCode}")
                    cardTokenSubject.onNext(Pair(false, FibMppGooglePayTokenInfo(params.cardId)))
                }
            })
    }

    override fun registerDataChangedListener(listener: FibGooglePayDataChangedListener) {
        // The caller's listener is wrapped in a lambda that forwards only the data-changed signal,
        // without arguments.
        MeaPushProvisioning.GooglePay.registerDataChangedListener { listener.onDataChanged() }
    }

    override fun removeDataChangedListener() {
        MeaPushProvisioning.GooglePay.removeDataChangedListener {
            // Not in use.
        }
    }

    private fun pushCard(params: FibMppCardDataParameters, activity: Activity) {
        // The builder sets no address fields before build() is called.
        val address = UserAddress.newBuilder().build()
        // params.cardRef must be set beforehand. The public pushCard sets it from the backend
        // response, and a null value throws here.
        MeaPushProvisioning.GooglePay.pushCard(MppCardDataParameters.withCardSecret(params.cardIdWithPrefix,
            params.cardRef!!), params.cardName, address, activity, object : MppPushCardToGooglePayListener {
            override fun onSuccess(tokenReferenceId: String?, cardLastFourDigits: String?, cardNetwork: MppPaymentNetwork?) {
                FibLog.i(G_PAY_TAG, "Card successfully pushed to wallet.")
            }
            override fun onFailure(error: MppError) {
                // A toast with the code is shown for every error code except 1. Every failure is
                // logged either way.
                if (error.code != 1) {
                    Toast.makeText(activity, "Error: ${error.code}", Toast.LENGTH_SHORT).show()
                }
                FibLog.e(G_PAY_TAG, "MeaPushProvisioning.GooglePay.pushCard.onFailure(): ${error.code} <-> ${error.message} <-> ${error.googleApiErrorCode}")
                FibLog.logException()
            }
        })
    }

    private fun executeFnManageCard(
        fragmentActivity: FragmentActivity,
        card: FibMppCardDataParameters,
        onSuccess: (response: MessageStatus) -> Unit,
        onError: (e: SpiceException?) -> Unit
    ) {
        // The listener binds the request lifecycle to fragmentActivity and routes the result to
        // the given callbacks.
        val listener: RequestListener<MessageStatus> = FnManageCardListener(fragmentActivity, onSuccess, onError)
        val request: GetCardSecretRequest = GetCardSecretRequest(
            GetCardSecretRequest.GetCardSecretPostData(iban = card.cardIdWithPrefix)
        )
        RestManager.execute(request, listener)
    }

    override fun handleOnActivityResult() { }

    override fun requestTokenDeleteDialog() { }

    override fun requestTokenSelectDialog() { }

    private inner class FnManageCardListener(
        activity: FragmentActivity,
        private val callback: ((response: MessageStatus) -> Unit)?,
        private val onError: ((e: SpiceException?) -> Unit)?,
    ) : BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(result: MessageStatus) {
            // The base success handling runs first, and only after it does the caller's callback
            // receive the MessageStatus.
            super.onRequestSuccess(result, true)
            callback?.invoke(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            // The flag is cleared before super runs, so the base failure handling reads it as off.
            // The caller's onError runs after that.
            shouldShowErrorToast = false
            super.onRequestFailure(spiceException)
            onError?.invoke(spiceException)
        }
    }
}
