/*
 * Shows the NFC "touch phone" screen for one wallet card, chosen by an instance id in the fragment
 * arguments, as a single card image with its details in a picker pager. onCreateView first works
 * out fallback card data, taken from the wallet's default card or from shared preferences.
 * onActivityCreated then looks the card up by id and builds the pager from it. If no card has that
 * id, the screen is replaced by a no-card fragment chosen by login state. Wallet events reach this
 * fragment only between onStart and onStop, and a CARD_DID_STOP event pops the back stack.
 */
package com.alvador.fibank.ui.nfc.payment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.digitalcards.DigitalCard
import com.alvador.fibank.sybeTra.WalletError
import com.alvador.fibank.sybeTra.WalletListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.nfc.DigitalCardsUtils
import com.alvador.fibank.ui.nfc.NfcNoCardFragment
import com.alvador.fibank.ui.nfc.NfcNoCardFragmentLogged
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities
import com.alvador.fibank.ui.views.horizontalPagerView.PickerViewPager
import com.alvador.fibank.util.FibUtilities

class NfcTouchPhoneFragment : FibFragment(), WalletListener {
    private lateinit var inflater: LayoutInflater

    private var tvTouchPhone: TextView? = null

    private var tvCardNo: AppCompatTextView? = null

    private var ivCard: ImageView? = null

    /**
     * Wallet card found by the instance id in onActivityCreated; it stays null when the arguments
     * carry no id.
     */
    private var card: DigitalCard? = null

    /**
     * Set in onCreateView, which runs before onActivityCreated, so it is ready when the card
     * itself has no data.
     */
    private var defaultCardData: CardData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val digitalCardsWallet = ConfigBeans.getInstance().digitalCardsWallet

        val defaultCard = digitalCardsWallet.getDefaultCard()
        // Uses the default card's data when a default card exists and has data; in every other
        // case it reads the data saved in shared preferences.
        defaultCardData = if (defaultCard?.cardData != null) {
            defaultCard.cardData
        } else {
            DigitalCardsUtils.readCardDataFromSharedPrefs()
        }

        this.inflater = inflater
        return inflater.inflate(R.layout.nfc_touch_phone, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val digitalCardsWallet = ConfigBeans.getInstance().digitalCardsWallet

        // arguments!! throws if the fragment was created without arguments; if the id key is
        // missing, all card setup is skipped and the pager is left without an adapter.
        val instanceIdForEnteredPan = arguments!!.getString(NfcRegUtilities.NFC_INST_ID, null)
        if (instanceIdForEnteredPan != null) {
            card = digitalCardsWallet.getCard(instanceIdForEnteredPan)


            // An id that the wallet does not know leaves this screen for a no-card screen instead
            // of showing an empty pager.
            if (card == null) {
                showNfcNoCardsFragment()
                return
            }

            // Prefers the looked-up card's data over the default card's data; the cardData!! below
            // throws if both are null.
            val cardData = card?.cardData ?: defaultCardData

            // set picker pager data
            val picnterData = ArrayList<PickerViewPager.PickerPagerAdapter.DrawableItem>()

            // Picks the drawable lookup by SDK level: the context method from Lollipop on, and the
            // deprecated Resources method below it.
            val drawableImage =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    context!!.getDrawable(cardData!!.cardImage)!!
                } else {
                    @Suppress("DEPRECATION")
                    resources.getDrawable(cardData!!.cardImage)!!
                }
            val mask = cardData.cardMask
            val expDate = FibUtilities.dateToMonthAndYearShort(cardData.expDate)
            val nameOnCard = cardData.nameOnCard
            val instant = cardData.isInstant

            val drawableItem = PickerViewPager.PickerPagerAdapter.DrawableItem(
                drawableImage,
                mask,
                expDate,
                nameOnCard,
                false,
                instant
            )

            // The pager holds exactly one item, at index 0, which is also the start position given
            // to the adapter.
            picnterData.add(0, drawableItem)

            // view!! is non-null here because onActivityCreated runs after onCreateView has
            // returned the inflated layout.
            val pickerViewPager = view!!.findViewById<PickerViewPager>(R.id.pager_view)
            pickerViewPager.adapter = PickerViewPager.PickerPagerAdapter(requireContext(), picnterData, 0, null)
        }
    }


    private fun showNfcNoCardsFragment() {
        val fragment = if (ConfigBeans.getInstance().sessionManager.isLoggedIn) {
            NfcNoCardFragmentLogged()
        } else {
            NfcNoCardFragment()
        }

        // backStack is false, so switchContent clears the whole back stack instead of recording
        // this change.
        switchContent(fragment, true, false, fragment.javaClass.name)
    }

    /**
     * Replaces whatever is in flFragment, tagging the new fragment "cards_tag"; backStackId is
     * used only when backStack is true.
     */
    private fun switchContent(fragment: Fragment, showBack: Boolean, backStack: Boolean, backStackId: String?) {
        val f = activity!!.supportFragmentManager.beginTransaction()
        f.replace(R.id.flFragment, fragment, "cards_tag")
        if (backStack) {
            f.addToBackStack(backStackId)
        } else {
            activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        f.commit()
    }

    override fun onStart() {
        super.onStart()
        // Subscribes here and unsubscribes in onStop, so wallet callbacks arrive only while the
        // fragment is started.
        ConfigBeans.getInstance().digitalCardsWallet.subscribe(this)
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_nfc_title)
    }

    override fun onStop() {
        super.onStop()
        ConfigBeans.getInstance().digitalCardsWallet.unsubscribe(this)
    }

    /**
     * Wallet failures are ignored on this screen.
     */
    override fun onFailure(walletError: WalletError) {}

    override fun onTransactionEvent(transactionEvent: WalletListener.WalletTransactionEvent, data: Any) {
        // Only CARD_DID_STOP has an effect; every other event and its data are ignored.
        if (transactionEvent == WalletListener.WalletTransactionEvent.CARD_DID_STOP) {
            fragmentManager!!.popBackStack()
        }
    }
}
