/*
 * Wraps one card on MeaTokenPlatform: digitize creates the platform token, start and stop select
 * it for contactless payment, and results go out as events on the injected eventBus. After
 * digitization, every operation looks the platform card up by id, which is saved to
 * FibPrefsManager under reference and reloaded lazily. Until digitize succeeds or a saved id
 * exists, start and stop do nothing, status is TO_BE_CREATED, sukCount is 0 and panSuffix is null.
 * Payment callbacks arrive only after a successful start registers this object as the card's
 * listener.
 */
package com.alvador.fibank.digitalcards

import com.alvador.fibank.FibApplication
import com.alvador.fibank.data.nfc.CardType
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.sybeTra.WalletListener
import com.alvador.fibank.util.logger.FibLog
import com.sybetra.mtp.InvalidInputException
import com.sybetra.mtp.MeaCard
import com.sybetra.mtp.MeaCardListener
import com.sybetra.mtp.MeaCardState
import com.sybetra.mtp.MeaCompleteDigitizationListener
import com.sybetra.mtp.MeaContactlessTransactionData
import com.sybetra.mtp.MeaContactlessTransactionListener
import com.sybetra.mtp.MeaEligibilityReceipt
import com.sybetra.mtp.MeaError
import com.sybetra.mtp.MeaException
import com.sybetra.mtp.MeaInitializeDigitizationListener
import com.sybetra.mtp.MeaInitializeDigitizationParameters
import com.sybetra.mtp.MeaTokenPlatform
import com.sybetra.mtp.NotInitializedException
import com.sybetra.mtp.NotRegisteredException
import com.sybetra.mtp.PaymentNetwork
import java.text.SimpleDateFormat
import java.util.Date

class DigitalCardTp (
        val secret: String = "",
        override var reference: String = "",
        var active: Boolean? = false,
        override var cardSettings: CardSettingsData? = null,
        override var cardData: CardData? = null,
        val cardBin: String = "",
        val cardCvc: String = "000",
        internal val eventBus: DigitalCardsBus
        ) : DigitalCard, MeaContactlessTransactionListener {

    /**
     * Set by sukCount when it requests replenishment and cleared only by sukReplenished, so at
     * most one replenishment request is issued between those calls.
     */
    private var replenishing = false


    companion object {
        /**
         * Credential count below which sukCount asks the platform to replenish payment tokens.
         */
        const val MAX_SUK_COUNT = 10
    }


    /**
     * Runs a two-step platform flow. initializeDigitization yields an eligibility receipt, then
     * completeDigitization gets the receipt value, the returned terms asset id, the current time
     * in milliseconds and cardCvc. A failure in either step publishes CARD_CREATE_ERROR with the
     * MeaError.
     */
    override fun digitize(cardType: CardType?) {
        val digParams = MeaInitializeDigitizationParameters.withCardSecret(reference, secret, cardBin)
        // Only VISA sets the payment network explicitly; any other or null card type leaves the
        // parameters as withCardSecret built them.
        cardType?.let {cT ->
            if (cT == CardType.VISA)
                digParams.setPaymentNetwork(PaymentNetwork.VISA)
        }
        MeaTokenPlatform.initializeDigitization(digParams, object : MeaInitializeDigitizationListener {
            override fun onSuccess(eligibilityReceipt: MeaEligibilityReceipt, termId: String?, isTermsApplicable: Boolean) {
                // Completion starts only when a terms asset id is returned.
                termId?.let { termsAssetId ->
                    MeaTokenPlatform.completeDigitization(eligibilityReceipt.value, termsAssetId, System.currentTimeMillis(), cardCvc, object : MeaCompleteDigitizationListener {
                        // Only logged; no event is published for this case.
                        override fun onRequireAdditionalAuthentication(meaCard: MeaCard) {
                            FibLog.log("completeDigitization -> onRequireAdditionalAuthentication()")
                        }

                        override fun onFailure(meaError: MeaError) {
                            eventBus.publish(WalletListener.WalletTransactionEvent.CARD_CREATE_ERROR, meaError)
                            FibLog.log("completeDigitization -> onFailure(): ${meaError.code} <=> ${meaError.message}")
                        }

                        override fun onSuccess(meaCard: MeaCard) {
                            FibLog.log("completeDigitization() -> onSuccess()")
                            // Assigning through the id setter also persists the token id under
                            // reference, so later sessions find it.
                            this@DigitalCardTp.id = meaCard.id
                            eventBus.publish(WalletListener.WalletTransactionEvent.CARD_CREATED, meaCard.id)
                        }
                    })
                }
            }

            override fun onFailure(meaError: MeaError) {
                FibLog.log("initializeDigitization -> onFailure: ${meaError.code} <=> ${meaError.message}")
                eventBus.publish(WalletListener.WalletTransactionEvent.CARD_CREATE_ERROR, meaError)
            }

        })
    }

    /**
     * Lazily loaded from FibPrefsManager on first read; while no value is stored, the lookup
     * repeats on every read. The setter ignores null, so a known id cannot be cleared through it.
     */
    override var id: String? = null
        get() {
            if (field == null) field = FibPrefsManager.getCardInstanceId(FibApplication.getAppContext(), reference)
            return field
        }
        set(value)  {
            if (value != null) {
                field = value
                FibPrefsManager.putCardInstanceId(FibApplication.getAppContext(), reference, value)
            }
        }

    /**
     * Nothing happens and no event is published when id is null or the platform has no card with
     * it. On success, this object becomes the card's transaction listener, which the
     * onContactlessPayment callbacks depend on.
     */
    override fun start() {
        id?.let {tokenId ->
            FibLog.log("DigitalCardTp start() fired")
            MeaTokenPlatform.getCardById(tokenId)?.selectForContactlessPayment(object: MeaCardListener {
                override fun onSuccess(meaCard: MeaCard) {
                    FibLog.log("start() -> onSuccess()")
                    meaCard.setContactlessTransactionListener(this@DigitalCardTp)
                    eventBus.publish(WalletListener.WalletTransactionEvent.CARD_DID_START, this@DigitalCardTp)
                }
                override fun onFailure(meaError: MeaError) {
                    FibLog.log("onFailure(): ${meaError.code} <=> ${meaError.message}")
                    eventBus.publish(WalletListener.WalletTransactionEvent.CARD_START_ERROR, meaError)
                }
            })
        }
    }

    /**
     * Undoes start directly and publishes no event.
     */
    override fun stop() {
        id?.let {
            val meaCard = MeaTokenPlatform.getCardById(it)
            meaCard?.deselectForContactlessPayment()
            meaCard?.removeContactlessTransactionListener()
        }
    }

    /**
     * Maps platform state as follows: no id, no card, or any state other than ACTIVE gives
     * TO_BE_CREATED; ACTIVE gives READY; an exception from the lookup gives ERROR.
     */
    override val status: DigitalCard.Status
        get() {
            id?.let {
                return try {
                    val meaCard = MeaTokenPlatform.getCardById(it)
                    FibLog.log("meaCardStatus: ${meaCard?.state}")
                    when {
                        meaCard == null -> DigitalCard.Status.TO_BE_CREATED
                        meaCard.state == MeaCardState.ACTIVE -> DigitalCard.Status.READY
                        else -> DigitalCard.Status.TO_BE_CREATED
                    }
                } catch (e: Exception) {
                    FibLog.log("meaCardStatus: ${e.message}")
                    DigitalCard.Status.ERROR
                }
            }
            return DigitalCard.Status.TO_BE_CREATED
        }

    /**
     * Reading this has a side effect. For example, with 4 credentials and no replenishment
     * pending, it requests replenishment, sets replenishing and returns 4; later reads return the
     * current count without asking again until sukReplenished is called. No id or an exception
     * yields 0.
     */
    override val sukCount: Int
        get() {
            return try {
                id?.let {
                    val meaCard = MeaTokenPlatform.getCardById(it)
                    val count = meaCard?.transactionCredentialsCount ?: 0
                    if (count < MAX_SUK_COUNT && !replenishing) {
                        replenishing = true
                        meaCard?.replenishPaymentTokens()
                    }
                    count
                } ?: 0
            } catch (e: Exception) {
                FibLog.log("sukCount crashed: ${e.localizedMessage}")
                0
            }
        }

    fun sukReplenished() {
        replenishing = false
    }

    /**
     * Null when there is no id or no platform card; otherwise the platform's accountPanSuffix,
     * with lookup exceptions passed to the caller.
     */
    @get:Throws(InvalidInputException::class, MeaException::class, NotInitializedException::class, NotRegisteredException::class)
    override val panSuffix: String?
        get() {
            return id?.let {tokenId ->
                MeaTokenPlatform.getCardById(tokenId)?.tokenInfo?.accountPanSuffix
            }
        }

    /**
     * Publishes TRANSACTION_DATA_RECEIVED with currency, amount and a dd-MM-yyyy date, using the
     * current date when the platform gives none.
     */
    override fun onContactlessPaymentSubmitted(card: MeaCard, meaTransactionData: MeaContactlessTransactionData) {
        val df = SimpleDateFormat("dd-MM-yyyy")
        val date = if (meaTransactionData.date == null) {
            FibLog.log("meaTransactionData.date returned null")
            Date()
        } else meaTransactionData.date!!
        val stringDate = df.format(date)
        val currency = meaTransactionData.currency.toString()
        val amount = meaTransactionData.amount.toString()
        val transactionData = TransactionData(currency, amount, stringDate)
        eventBus.publish(WalletListener.WalletTransactionEvent.TRANSACTION_DATA_RECEIVED, transactionData)
        FibLog.log("onContactlessPaymentSubmitted()")
    }

    override fun onContactlessPaymentStarted(card: MeaCard) {
        FibLog.log("onContactlessPaymentStarted()")
    }

    override fun onContactlessPaymentFailure(card: MeaCard, meaError: MeaError, meaTransactionData: MeaContactlessTransactionData) {
        FibLog.log("onContactlessPaymentFailure(): ${meaError.code} <-> ${meaError.message}")
    }

    override fun onAuthenticationRequired(card: MeaCard, meaTransactionData: MeaContactlessTransactionData) {
        FibLog.log("onAuthenticationRequired()")
        // Asks the platform to run cardholder authentication; the outcome is not handled here.
        MeaTokenPlatform.requestCardholderAuthentication()
    }

}
