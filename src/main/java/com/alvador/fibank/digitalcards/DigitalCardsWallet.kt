package com.alvador.fibank.digitalcards

import android.app.Activity
import android.app.Application
import com.alvador.fibank.sybeTra.WalletListener
import com.sybetra.mtp.MeaCard
import com.sybetra.mtp.MeaError

/**
 * Holds the cards, the default card and the last platform errors. Also covers lifecycle, device
 * checks and listener registration.
 */
interface DigitalCardsWallet {
    /**
     * Setting the list of cards inside the wallet
     */
    fun getCards(): List<DigitalCard>
    fun setCards(cards: List<DigitalCard>)
    /**
     * Single default card exist even if it is not ready to be started for contactless payment
     */
    fun getDefaultCard(): DigitalCard?
    fun setDefaultCard(card: DigitalCard)
    /**
     * Factory adapter for injecting
     */
    var digitalCardsFactory: DigitalCardsFactory
    /**
     * Error from the last fail in the wallet platform
     */
    var errorState: MeaError?
    /**
     * Error from the last wallet registration fail
     */
    var walletRegistrationErrorState: MeaError?
    /**
     * Error from the last wallet initialization fail
     */
    var walletInitializationErrorState: MeaError?

    /**
     * Instantiate Digital Cards Wallet using Application context
     */
    fun initializeWithApp(application: Application)

    /**
     * Instantiate Digital Cards Wallet using Activity context
     */
    fun initializeWithActivity(activity: Activity)

    /**
     * Re Initialize Digital Cards Wallet using Application
     */
    fun reInitialize(application: Application)

    /**
     * Status of the wallet readiness for use
     */
    fun isMwPlatformFullyReady(): Boolean

    /**
     * Status of the wallet registration
     */
    fun isMwPlatformRegistered(): Boolean

    /**
     * Load new cards from Digital Cards service
     */
    fun loadCards()

    /**
     * Load default card or stand by card if default is missing
     */
    fun loadDefaultCard()

    /**
     * Re Create Wallet from scratch
     */
    fun recreateCards()

    /**
     * Remove the Wallet storage from the device
     */
    fun deleteWalletStorage()

    /**
     * Check if at least 1 card inside the wallet is ready for contactless payment
     */
    fun hasReadyCards(): Boolean

    /**
     * Getting specific card from the wallet by its internal id
     */
    fun getCard(id: String): DigitalCard?

    /**
     * Register wallet listener (UI or other)
     */
    fun subscribe(listener: WalletListener)

    /**
     * Unregister wallet listener
     */
    fun unsubscribe(listener: WalletListener)

    /**
     * The listener type is nested in DigitalCardsWalletTP, so this interface depends on that
     * implementation class.
     */
    fun subscribeForDismissDialogEvent(_listener: DigitalCardsWalletTP.DismissDialogListener)

    /**
     * Message data arrives as string key-value pairs.
     */
    fun handleRemoteMessage(messageData: Map<String, String>): Boolean


    /**
     * Check if this device have the NFC needed from the digital cards to be used
     */
    fun checkDevice(): Boolean



    /**
     * Check if this device have all settings and permission for the digital cards
     */
    fun isDeviceSupported(): Boolean

    /**
     * Check if this device is not busy and it is set as default NFC payment app
     */
    fun isDefaultPaymentApp(): Boolean

    /**
     * Check if this device supports the consumer device CVM
     */
    fun isCDCVMEligible(): Boolean

    /**
     * Returns platform MeaCard objects, not DigitalCard wrappers.
     */
    fun getReadyCards(): List<MeaCard>

    /**
     * Called once the required permissions have been granted.
     */
    fun onPermissionsGranted()

}
