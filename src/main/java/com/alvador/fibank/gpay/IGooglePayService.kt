package com.alvador.fibank.gpay

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.data.query.CardData
import com.sybetra.mpp.MppException
import io.reactivex.Observable

interface IGooglePayService {

    interface FibGooglePayDataChangedListener {

        fun onDataChanged()
    }

    data class FibMppCardDataParameters(
        val cardId: String,
        val cardName: String,
        var cardRef: String?
    ) {
        val cardIdWithPrefix: String
            get() = GOOGLE_PAY_PREFIX + cardId
    }

    data class FibMppGooglePayTokenInfo(
        val cardId: String
    )

    companion object {

        const val GOOGLE_PAY_PREFIX = "GP_"

    }

    var cardTokenObservable: Observable<Pair<Boolean, FibMppGooglePayTokenInfo>>

    fun isInitialized(): Boolean

    fun initialize()

    @Throws(MppException::class)
    fun isDefaultPaymentApp(): Boolean

    fun setDefaultPaymentApp(activity: Activity, requestCode: Int)

    fun requestTokenDeleteDialog()

    fun requestTokenSelectDialog()

    fun handleOnActivityResult()

    @Throws(MppException::class)
    fun registerDataChangedListener(listener: FibGooglePayDataChangedListener)

    @Throws(MppException::class)
    fun removeDataChangedListener()

    /**
     * Checks if the CardData object can be pushed to Google Pay
     *
     * @param cardData - card data
     */
    fun isCardDataEligible(cardData: CardData?): Boolean

    /**
     * Starts a card push
     *
     * @param activity
     * @param params - data needed for identifying the card
     */
    fun pushCard(activity: FragmentActivity, params: FibMppCardDataParameters)

    /**
     * Checks the wallet for a token of the card
     *
     * @param activity
     * @param params - data needed for identifying the card
     */
    fun checkWalletForCardToken(activity: FragmentActivity, params: FibMppCardDataParameters)

    /**
     * Checks if the Wallet has a payment card with a provided token
     *
     * @param params  - data needed for identifying the card
     * @param tokenId - token to look for
     **/
    @Throws(MppException::class)
    fun checkWalletForToken(params: FibMppCardDataParameters, tokenId: String?)

}
