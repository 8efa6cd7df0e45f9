/*
 * Wraps the MeaTokenPlatform token SDK as the app's digital card wallet. It initializes and
 * registers the platform, keeps an in-memory list of DigitalCard objects plus a default card id,
 * and relays SDK callbacks as WalletTransactionEvent values. Setup has two steps: initialize or
 * reInitialize with the Application, then register. Registration needs the READ_PHONE_STATE
 * permission and a Firebase push token, and is attempted again through onPermissionsGranted. Card
 * lists come from two REST requests whose listeners rebuild the list through digitalCardsFactory
 * and publish refresh events. publish first lets the recreate manager consume card creation and
 * deployment events; otherwise it delivers non-null event data to subscribed listeners on the main
 * thread.
 */
package com.alvador.fibank.digitalcards

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.data.picklist.MwCardInfo
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.sybeTra.WalletListener
import com.alvador.fibank.sybeTra.WalletListener.WalletTransactionEvent
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.MwKeysNumberRequest
import com.alvador.fibank.rest.request.ebank.MwReadyCardsRequest
import com.alvador.fibank.ui.nfc.DigitalCardsUtils
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.logger.FibLog
import com.google.firebase.iid.FirebaseInstanceId
import com.sybetra.mtp.InitializationFailedException
import com.sybetra.mtp.MeaCard
import com.sybetra.mtp.MeaCardProvisionListener
import com.sybetra.mtp.MeaCardReplenishListener
import com.sybetra.mtp.MeaCardState
import com.sybetra.mtp.MeaError
import com.sybetra.mtp.MeaListener
import com.sybetra.mtp.MeaTokenPlatform
import java.io.File

/**
 * Serves as the provision and replenish listener for the SDK, so SDK callbacks end up in publish.
 * It is also passed to DigitalCardsFactoryTP and used as eventBus for cards rebuilt from prefs.
 */
class DigitalCardsWalletTP(val context: Context) : DigitalCardsWallet, DigitalCardsBus, MeaCardProvisionListener, MeaCardReplenishListener {

    /**
     * Holds either a card id or, after a restore from prefs, a card reference; getCard matches
     * both.
     */
    private var defaultCardId: String? = null
    /**
     * Single slot: a new subscription replaces the previous one. It is called only when publish
     * consumes an event locally.
     */
    private var dismissDialogListener: DismissDialogListener? = null

    interface DismissDialogListener {
        fun onDismissDialog()
    }

    /**
     * Counts retried init failures for the lifetime of this instance; only reInitialize increments
     * it, and nothing here resets it.
     */
    private var retryCount = 0
    override var walletInitializationErrorState: MeaError? = null
    override var walletRegistrationErrorState: MeaError? = null
    override var digitalCardsFactory: DigitalCardsFactory = DigitalCardsFactoryTP(this)

    /**
     * The getter derives its value from the two specific error states. Initialization errors take
     * priority over registration errors, and the result is null once both are cleared.
     */
    override var errorState: MeaError? = null
        set(value) {
            field = value
        }
        get() {
            if (walletInitializationErrorState != null) {
                return walletInitializationErrorState
            }
            if (walletRegistrationErrorState != null) {
                return walletRegistrationErrorState
            }
            return null
        }

    /**
     * Duplicates are kept as added, so subscribing the same listener twice delivers each event to
     * it twice.
     */
    private val listeners: MutableList<WalletListener> = mutableListOf()
    /**
     * Working set for getCard and getDefaultCard. setCards and loadCards replace it, and
     * setDefaultCard and getDefaultCard append to it.
     */
    private var digitalCards: MutableList<DigitalCard> = mutableListOf()

    /**
     * Its running flag decides whether handleLocally consumes CARD_CREATED and CARD_DEPLOYED.
     */
    private val recreateManager = RecreateCardsManagerTP(this)

    /**
     * Ignores the activity and only attempts registration; initialization happens in
     * initializeWithApp or reInitialize.
     */
    override fun initializeWithActivity(activity: Activity) {
        register()
    }

    override fun initializeWithApp(application: Application) {
        initialize(application)
    }

    override fun reInitialize(application: Application) {
        FibLog.log("reInitialize()")
        // When the platform is already initialized and registered, register only re-attaches the
        // replenish listener.
        if (isMwPlatformFullyReady()) {
            FibLog.log("MeaTP already initialized")
            register()
            return
        }

        try {
            MeaTokenPlatform.initialize(application)
            // A successful init clears the stored error but does not register; registration is a
            // separate step.
            walletInitializationErrorState = null
            FibLog.log("reInitialize success")
        } catch (e: InitializationFailedException) {
            walletInitializationErrorState = e.meaError
            FibLog.log("reInitialize failure: ${e.meaError?.code} <-> ${e.meaError?.message}")
            FibLog.logException()
            // Only these error codes are retried, after wiping the wallet storage
            if (e.meaError?.code == 306 || e.meaError?.code == 501) {
                // With MEA_INIT_RETRY_LIMIT = 1, the first matching failure sets retryCount to 1,
                // wipes storage and recurses. A second failure sets it to 2 and returns with the
                // error still stored. Other codes keep the error and are not retried.
                retryCount++
                if (retryCount > MEA_INIT_RETRY_LIMIT) {
                    return
                }
                deleteWalletStorage()
                reInitialize(application)
                return
            }
        }
    }

    /**
     * Unlike reInitialize, it records no error state and never retries; a failure is only logged,
     * so errorState keeps its previous value.
     */
    private fun initialize(application: Application) {
        FibLog.log("initialize()")
        if (isMwPlatformFullyReady()) {
            FibLog.log("MeaTP already initialized")
            register()
            return
        }

        try {
            MeaTokenPlatform.initialize(application)
            FibLog.log("initialize success")
        } catch (e: InitializationFailedException) {
            FibLog.log("initialize failure: ${e.message}")
            FibLog.logException()
        }
    }

    /**
     * When already registered, the replenish listener is swapped to this instance by removing it
     * first and then setting it. Otherwise registration proceeds only if READ_PHONE_STATE is
     * granted and a push token exists; if either is missing it silently does nothing.
     */
    private fun register() {
        FibLog.log("register()")
        if (isMwPlatformRegistered()) {
            FibLog.log("MeaTP already registered")
            MeaTokenPlatform.removeCardReplenishListener()
            MeaTokenPlatform.setCardReplenishListener(this)
            return
        }
        val pushToken = FirebaseInstanceId.getInstance().token
        FibLog.log("is token null: " + (pushToken == null))
        FibLog.log("got permission: " + ActivityCompat.checkSelfPermission(FibApplication.getAppContext(), android.Manifest.permission.READ_PHONE_STATE))
        if (ActivityCompat.checkSelfPermission(FibApplication.getAppContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && pushToken != null) {
            FibLog.log("registering..")
            try {
                MeaTokenPlatform.register(pushToken, DeviceParameters.getISO2Language(), object : MeaListener {
                    override fun onSuccess() {
                        FibLog.log("registered")
                        // The provision listener is attached only after a successful registration.
                        // The replenish listener is attached only on the already-registered path
                        // of a later register call.
                        MeaTokenPlatform.setCardProvisionListener(this@DigitalCardsWalletTP)
                        walletRegistrationErrorState = null
                    }

                    override fun onFailure(error: MeaError) {
                        walletRegistrationErrorState = error
                        FibLog.log("registration failure: ${error.code} <=> ${error.message}")
                        FibLog.logException()
                    }
                })
            } catch (e: Exception) {
                FibLog.log("registration crash: $e")
                FibLog.logException()
            }

        }
    }

    /**
     * Any exception from the SDK checks counts as not ready.
     */
    override fun isMwPlatformFullyReady(): Boolean {
        try {
            val ready = MeaTokenPlatform.isInitialized() && isMwPlatformRegistered()
            FibLog.log("isMwPlatformFullyReady: $ready")

            return ready
        } catch (e: Exception) {
            FibLog.log("isMwPlatformFullyReady throws: ${e.message}")
        }
        return false
    }

    /**
     * Queries isRegistered twice, once for the log and once for the result; an exception yields
     * false.
     */
    override fun isMwPlatformRegistered(): Boolean {
        try {
            FibLog.log("isMwPlatformRegistered(): ${MeaTokenPlatform.isRegistered()}")

            return MeaTokenPlatform.isRegistered()
        } catch (e: Exception) {
            FibLog.log("isMwPlatformRegistered: ${e.message}")
        }
        return false
    }

    /**
     * A card without an id is ignored entirely: it is neither cached nor saved.
     */
    override fun setDefaultCard(card: DigitalCard) {
        FibLog.log("setDefaultCard()")
        val cardId = card.id ?: return
        FibLog.log("cardId found")
        val cardFound = getCard(cardId)
        // Cards not yet in the list (matched by id or reference) are appended so that later
        // getCard calls find them.
        if (cardFound == null) {
            FibLog.log("card found")
            digitalCards.add(card)
        }
        defaultCardId = cardId
        writeDefaultCard(card)
        FibLog.log("default card set and saved in shared prefs")
    }

    /**
     * Persists only the reference, under the key "reference"; apply writes asynchronously.
     */
    private fun writeDefaultCard(card: DigitalCard) {
        val prefs = context.getSharedPreferences(DEFAULT_CARD_PREFS_TAG, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("reference", card.reference)
        editor.apply()
    }

    private fun readDefaultCard(): DigitalCard? {
        FibLog.log("readDefaultCard()")
        val prefs = context.getSharedPreferences(DEFAULT_CARD_PREFS_TAG, Context.MODE_PRIVATE)
        val cardReference = prefs.getString("reference", null)
        return if (cardReference != null) {
            FibLog.log("readDefaultCard() success")
            // The rebuilt card carries only the reference; the other fields keep their defaults,
            // and id is null.
            DigitalCardTp(reference = cardReference, eventBus = this)
        } else {
            FibLog.log("readDefaultCard() card not found, returning null")
            null
        }
    }

    /**
     * With a cached id, the result comes only from the in-memory list. After setCards replaces
     * that list, it can be null even though prefs still hold a reference.
     */
    override fun getDefaultCard(): DigitalCard? {
        FibLog.log("getDefaultCard(): started")
        if (defaultCardId != null) {
            FibLog.log("getDefaultCard(): return ${defaultCardId?.let { getCard(it) }}")
            return defaultCardId?.let { getCard(it) }
        }

        val fromPrefs = readDefaultCard()
        if (fromPrefs != null) {
            FibLog.log("getDefaultCard(): read from shared prefs")
            // The rebuilt card has a null id, so its reference is cached instead. Because getCard
            // matches on reference, later calls find the card appended below.
            defaultCardId = fromPrefs.id ?: fromPrefs.reference
            // Appends even if a card with the same reference is already listed; getCard then
            // returns the first match.
            digitalCards.add(fromPrefs)
            return fromPrefs
        }

        FibLog.log("getDefaultCard(): return null")
        return null
    }

    override fun onPermissionsGranted() {
        register()
    }

    override fun checkDevice(): Boolean {
        // Requires both an NFC adapter and the mwSupportDevice flag from ConfigBeans, whereas
        // isDeviceSupported checks NFC and API level.
        val nfcManager: NfcManager = FibApplication.getAppContext().getSystemService(Context.NFC_SERVICE) as NfcManager
        val configBeans = ConfigBeans.getInstance()
        val isMPushSupported = configBeans.mwSupportDevice()

        val supported = nfcManager.defaultAdapter != null && isMPushSupported
        FibLog.log("checkDevice(): $supported")
        return supported
    }

    override fun setCards(cards: List<DigitalCard>) {
        FibLog.log("setCards()")
        this.digitalCards.clear()
        this.digitalCards.addAll(cards)
        // An empty list also drops the cached default id and the DigitalCardsUtils data. The
        // DEFAULT_CARD_PREFS_TAG entry is left, so getDefaultCard can still rebuild a card from
        // it.
        if (cards.isEmpty()) {
            this.defaultCardId = null
            DigitalCardsUtils.saveCardDataToSharedPrefs(null)
        }
    }

    override fun getCards(): List<DigitalCard> {
        FibLog.log("getCards()")
        // Returns a new list, so changes made to it do not reach the wallet.
        return this.digitalCards.toList()
    }

    override fun getCard(id: String): DigitalCard? {
        FibLog.log("getCard(): id <-> $id")
        // The first card whose id or reference equals the argument wins; the return inside run
        // exits getCard with null.
        return this.digitalCards.find { it.id == id || it.reference == id }?.apply {
            FibLog.log("getCard(): card found, return it")
        }
                ?: run {
                    FibLog.log("getCard(): card not found, return null")
                    return null
                }
    }

    /**
     * Reads the SDK directly without checking isMwPlatformFullyReady, and counts only ACTIVE
     * cards, unlike getReadyCards.
     */
    override fun hasReadyCards(): Boolean {
        FibLog.log("hasReadyCards()")
        val cards: MutableList<MeaCard> = mutableListOf()
        cards.addAll(MeaTokenPlatform.getCards())
        if (cards.any { it.state == MeaCardState.ACTIVE }) {
            FibLog.log("hasReadyCards() return true")
            return true
        }

        FibLog.log("hasReadyCards() return false")
        return false
    }

    /**
     * Returns true for any Mea message, even when onMessageReceived throws, so the caller treats
     * it as handled; false leaves the message to other handlers.
     */
    override fun handleRemoteMessage(messageData: Map<String, String>): Boolean {
        FibLog.log("handleRemoteMessage()")
        if (MeaTokenPlatform.Rns.isMeaRemoteMessage(messageData)) {
            if (MeaTokenPlatform.Rns.isMeaTransactionMessage(messageData)) {
                MeaTokenPlatform.Rns.parseTransactionMessage(messageData)
                FibLog.log("handleRemoteMessage(): transactionmessage parsed")
            } else {
                try {
                    MeaTokenPlatform.Rns.onMessageReceived(messageData)
                    FibLog.log("onMessageReceived() called successfully")
                } catch (e: Exception) {
                    val ex = e.localizedMessage
                    val initState = walletInitializationErrorState
                    val regState = walletRegistrationErrorState
                    FibLog.log("MeaTokenPlatform.Rns.onMessageReceived(messageData) thrown: $ex, InitState: $initState, RegStatE: $regState")
                    FibLog.logException()
                }
            }
            return true
        }
        return false
    }

    override fun isDefaultPaymentApp(): Boolean {
        return MeaTokenPlatform.isDefaultPaymentApplication(context)
    }

    override fun recreateCards() {
        FibLog.log("Before startRecreate(): digitalCardsCount: ${digitalCards.size}")
        // startRecreate sits inside the loop, so it is called once per listed card after that card
        // is checked, and not at all for an empty list.
        for (card in digitalCards) {
            if (card.status == DigitalCard.Status.TO_BE_CREATED) {
                recreateManager.addCard(card)
            }

            recreateManager.startRecreate()
        }
    }

    override fun subscribeForDismissDialogEvent(_listener: DismissDialogListener) {
        dismissDialogListener = _listener
    }

    override fun subscribe(listener: WalletListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: WalletListener) {
        listeners.remove(listener)
    }

    /**
     * A locally handled event only dismisses the dialog and never reaches listeners. Otherwise
     * each listener is called directly on the main thread, or posted to it from other threads.
     * When eventData is null, no listener is called; this applies to SUK_ERROR, CARD_DEPLOYED and
     * CARDS_REFRESHED as published here.
     */
    override fun publish(event: WalletTransactionEvent, eventData: Any?) {
        FibLog.log("Send event: ${event.name}")

        if (handleLocally(event, eventData)) {
            dismissDialogListener?.onDismissDialog()
        } else {
            listeners.forEach { listener ->
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    eventData?.let { listener.onTransactionEvent(event, it) }
                } else {
                    eventData?.let { data ->
                        Handler(Looper.getMainLooper())
                                .post {
                                    listener.onTransactionEvent(event, data)
                                }
                    }
                }
            }
            if (listeners.size == 0) {
                FibLog.log("Did not fire any event no listener registered")
            }
        }
    }

    /**
     * Consumes the two recreate events only while the recreate manager is running; every other
     * event, and these two while it is idle, go to listeners.
     */
    private fun handleLocally(event: WalletTransactionEvent, eventData: Any?): Boolean {
        return when (event) {
            WalletTransactionEvent.CARD_CREATED -> {
                if (recreateManager.running) {
                    recreateManager.cardCreated()
                    true
                } else {
                    false
                }
            }
            WalletTransactionEvent.CARD_DEPLOYED -> {
                if (recreateManager.running) {
                    recreateManager.cardDeployed()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Calls sukReplenished on failure too, so the card's replenish step ends either way. SUK_ERROR
     * carries null data and so reaches no listener.
     */
    override fun onReplenishFailed(meaCard: MeaCard, meaError: MeaError) {
        FibLog.log("onReplenishFailed(): ${meaCard.id} <-> ${meaError.code} <-> ${meaError.message}")
        val cardId = meaCard.id
        val card = getCard(cardId)
        if (card is DigitalCardTp) {
            card.sukReplenished()
        }
        publish(WalletTransactionEvent.SUK_ERROR, null)
    }

    override fun onReplenishCompleted(meaCard: MeaCard, i: Int) {
        FibLog.log("onReplenishCompleted()")
        val cardId = meaCard.id
        val card = getCard(cardId)
        if (card is DigitalCardTp) {
            card.sukReplenished()
        }
        // The event data is the card's transaction credentials count as reported by the SDK.
        publish(WalletTransactionEvent.SUK_CHANGED, meaCard.getTransactionCredentialsCount())
    }

    override fun onCardProvisionCompleted(meaCard: MeaCard) {
        FibLog.log("onCardProvisionCompleted()")
        // Has an effect only while the recreate manager is running, in which case handleLocally
        // advances it; otherwise the null data means no listener is called.
        publish(WalletTransactionEvent.CARD_DEPLOYED, null)
    }

    /**
     * Only logs; no event is published and no error state changes.
     */
    override fun onCardProvisionFailure(meaCard: MeaCard, meaError: MeaError) {
        FibLog.log("onCardProvisionFailure(): ${meaCard.id} <-> ${meaError.code} <-> ${meaError.message}")
        meaError.message?.let {
            FibLog.log("onCardProvisionFailure(): ${meaError.code} <=> ${meaError.message}")
        }
    }

    override fun loadCards() {
        FibLog.log("loadCards() fired")
        // Asynchronous; the result arrives in DigitalCardsListener.
        RestManager.execute(MwReadyCardsRequest(), DigitalCardsListener(context))
    }

    private inner class DigitalCardsListener internal constructor(context: Context): BaseRequestListener<Array<MwCardInfo>>(context, null) {

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            FibLog.log("loadCards() onRequestFailure: ${spiceException?.localizedMessage}}")
        }

        override fun onRequestSuccess(mwCardInfos: Array<MwCardInfo>) {
            super.onRequestSuccess(mwCardInfos)
            FibLog.log("loadCards() onRequestSuccess: cardsCount: ${mwCardInfos.size}")
            val prefs = FibPrefsManager.getPreferences(context)
            val shouldRefresh = prefs.getBoolean("refresh_digital_cards_flag", false)
            // With the refresh flag set, refreshDigitalCards rebuilds the list and the flag is
            // cleared, with no event published. Otherwise the list is replaced here and
            // CARDS_REFRESHED is published.
            if (shouldRefresh) {
                refreshDigitalCards(mwCardInfos)
                FibPrefsManager.putBoolean(context, "refresh_digital_cards_flag", false)
            } else {
                digitalCards.clear()
                digitalCards.addAll(digitalCardsFactory.create(mwCardInfos))
                publish(WalletTransactionEvent.CARDS_REFRESHED, null)
            }
        }
    }

    override fun loadDefaultCard() {
        FibLog.log("loadDefaultCard() fired")
        // Asynchronous; the response is handled in DefaultCardListener.
        RestManager.execute(MwKeysNumberRequest(), DefaultCardListener())
    }

    private inner class DefaultCardListener internal constructor(): BaseRequestListener<MwCardInfo>(context, null) {

        override fun onRequestSuccess(result: MwCardInfo?, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)
            FibLog.log("loadDefaultCard() returned.")
            FibLog.log("loadDefaultCard() will enter in if: ${result != null && result.insId != null}")
            // Only a result with an insId becomes the default card, built and set through the
            // wallet held by ConfigBeans. Either way, DEFAULT_CARD_REFRESHED is published with
            // whatever getDefaultCard now returns, which may be null.
            if (result != null && result.insId != null) {
                val card = ConfigBeans.getInstance().digitalCardsWallet.digitalCardsFactory.create(result)
                ConfigBeans.getInstance().digitalCardsWallet.setDefaultCard(card)
            }
            publish(WalletTransactionEvent.DEFAULT_CARD_REFRESHED, getDefaultCard())
        }
    }

    override fun getReadyCards(): List<MeaCard> {
        val cards: MutableList<MeaCard> = mutableListOf()

        // The list stays empty until the platform is initialized and registered; after that it
        // holds every SDK card, whatever its state.
        if (!isMwPlatformFullyReady()) {
            return cards
        }

        cards.addAll(MeaTokenPlatform.getCards())
        return cards
    }

    override fun deleteWalletStorage() {
        val filesDir = context.filesDir
        for (meaRelatedPath in MEA_RELATED_FILES) {
            // filesDir.parent is the app data directory. With filesDir at <data>/files, each entry
            // resolves to a path such as <data>/shared_prefs/mtp_preferences.xml.
            FibUtilities.deleteDirectory(File(filesDir.parent + meaRelatedPath))
        }
    }

    override fun isCDCVMEligible(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        FibLog.log("isCDCVMEligible(): $sdkVersion")
        // VERSION_CODES.M is API level 23; the value read above is used only for logging.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun isDeviceSupported(): Boolean {
        val isCDCVM = isCDCVMEligible()
        val isDeviceSupported = DeviceParameters.getNFCAdapter() != null
        FibLog.log("isDeviceSupported(): isCDCVMEligible: $isCDCVM, isDeviceSupported: $isDeviceSupported")
        // Recomputes both checks instead of reusing the logged values; the result is the same.
        return isCDCVMEligible() && DeviceParameters.getNFCAdapter() != null
    }

    /**
     * Works on the wallet held by ConfigBeans. A single resulting card becomes the default; with
     * several cards the default is left as is, and an empty result clears it through setCards.
     */
    private fun refreshDigitalCards(loadedMwCards: Array<MwCardInfo>) {
        FibLog.log("Refresh cards start.")
        try {
            val cards = ConfigBeans.getInstance().digitalCardsWallet.digitalCardsFactory.create(loadedMwCards)
            ConfigBeans.getInstance().digitalCardsWallet.setCards(cards.asList())
            val walletCards = ConfigBeans.getInstance().digitalCardsWallet.getCards()
            if (walletCards.size == 1) {
                val digiCard = walletCards[0]
                ConfigBeans.getInstance().digitalCardsWallet.setDefaultCard(digiCard)
            }
        } catch (e: Exception) {
            //this happens when user is logged out of the app, cards will be refreshed upon login
            FibLog.log("Refresh cards exception, user is logged out, cards will be refreshed on next login.")
            e.printStackTrace()
        }

        FibLog.log("Refresh cards end.")
    }

    companion object {
        /**
         * Allows one retry after the first qualifying failure in reInitialize.
         */
        private const val MEA_INIT_RETRY_LIMIT = 1
        /**
         * Preferences file name shared by writeDefaultCard and readDefaultCard.
         */
        private const val DEFAULT_CARD_PREFS_TAG = "DefaultDigitalCard"

        /**
         * Paths relative to the app data directory, removed by deleteWalletStorage.
         */
        private val MEA_RELATED_FILES: List<String> = listOf(
                "/shared_prefs/mtp_preferences.xml",
                "/files/LDE",
                "/files/mtp_native")
    }
}
