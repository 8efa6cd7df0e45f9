package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.digitalcards.DigitalCardsFactoryTP
import com.alvador.fibank.gpay.IGooglePayService
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.ebank.GetIDCAvlCards
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPin
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinData
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinRequestModel
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetails
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetailsRequestModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.RequestNewCardAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments.RequestDebitCardFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.SelectCardTypeFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog

class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener, RequestNewCardInterface,
    VirtualCardBottomSheetInterface {

    private lateinit var mBinding: DebitCardFragmentBinding

    private val IS_USER_LOGGED: String = "IS_USER_LOGGED"
    private lateinit var bottomSheetAddCard: View
    private lateinit var dialog: BottomSheetDialog
    private lateinit var requestNewCardAdapter: RequestNewCardAdapter
    private var menuItemsNew: MutableList<TypCardReqMenuItem> = mutableListOf()
    private var savedCardDetails: String? = null

    private var cardData: CardData? = null
    private var debReqInfo: DebitCardsReqInfo? = null

    private var menuItems: Array<TypCardReqMenuItem?>? = null
    private var docAuthorizationService: DocAuthorizationService? = null

    private lateinit var googlePayService: IGooglePayService

    private var sensitiveState = SensitiveState(false, null)

    /* show or hide the button and set a listener to push cards to GPay */
    private fun showButtonAndSetPushListener(status: Boolean, tokenInfo: IGooglePayService.FibMppGooglePayTokenInfo) {
        // check if token matches the current card page
        val cardIdentifier = tokenInfo.cardId

        // Token callbacks can arrive for any card in the wallet, so only a token whose cardId
        // equals the card on this page may change the button; with no current card a non-null
        // cardId never matches.
        if (cardIdentifier != cardData?.cardRef) return

        // The wallet status is stored on the card first; the button is shown only when that status
        // is true and the card is also eligible.
        cardData?.setShouldShowGPayButton(status)
        mBinding.llGPay.apply {
            if (cardData?.shouldShowGPayButton() == true) {
                if (googlePayService.isCardDataEligible(cardData)) {
                    // cardData is read when the button is tapped, not when the listener is set, so
                    // the push uses whichever card is current at that moment.
                    setOnClickListener { pushCardToGPay(cardData!!) }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun updateGPayStatus(card: CardData) {
        val gpayCardData = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(card)
        googlePayService.checkWalletForCardToken(requireActivity(), gpayCardData)
    }

    private fun pushCardToGPay(cardToTest: CardData) {
        val gpayCardData = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(cardToTest)
        googlePayService.pushCard(requireActivity(), gpayCardData)
    }

    private fun openAddCardBottomSheet() {
        val layoutInflater: LayoutInflater = this.layoutInflater
        // Inflated with no parent, so layout params from the root of the layout are not applied;
        // each call builds a new dialog.
        bottomSheetAddCard = layoutInflater.inflate(R.layout.bottomsheet_request_a_card, null)
        dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialog.setContentView(bottomSheetAddCard)
        dialog.show()
        bottomAddCardClickEvents()
    }

    private fun bottomAddCardClickEvents() {
        // Cleared first because the sheet can be opened again and the list would otherwise hold
        // each item twice.
        menuItemsNew.clear()
        // This list sets the order of the grid, and types not listed here are left out. Matching
        // is exact and case-sensitive, duplicates are kept, and menuItems or any null entry in it
        // throws.
        val cardTypeOrder = listOf("NCC", "NDC", "ICC", "ICCALL", "IDC")

        for (cardType in cardTypeOrder) {
            menuItemsNew.addAll(menuItems!!.filter { it!!.cardType.equals(cardType) }.map { it!! })
        }

        val rvCardRequestList = bottomSheetAddCard.findViewById<RecyclerView>(R.id.rv_request_new_card)
        requestNewCardAdapter = RequestNewCardAdapter(requireContext(), menuItemsNew, this@CardFragment)
        // Two columns, filled in the order built above.
        rvCardRequestList.layoutManager = GridLayoutManager(requireContext(), 2)
        rvCardRequestList.adapter = requestNewCardAdapter
    }

    private fun showPinData() {
        docAuthorizationService?.let { docAuthorizationService ->
            docAuthorizationService.saveAndAuthorizeDocumentWithoutRequestCache(
                GetInstantCardPin(
                    GetInstantCardPinData(
                        GetInstantCardPinRequestModel(
                            cardData!!.cardRef,
                            cardData!!.cardMask
                        )
                    )
                )
            )
        }
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // Failures are handled only while the PIN fragment is in the back stack; otherwise, or
        // with no activity, they are dropped.
        if (activity?.let { Utils.isPintFragmentInBackstack(it) } != true) return
        Utils.removePintFragmentIfNecessary(requireActivity())

        // The message is shown one second after the PIN fragment is removed. msgStatus and its
        // message must be non-null, or the posted task throws.
        Handler(Looper.getMainLooper()).postDelayed({
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                msgStatus!!.message!!,
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }, 1000L)
    }

    /**
     * cardName is compared with the localized label strings, so the adapter must pass the label
     * text exactly as these resources give it.
     */
    override fun requestNewCardClickListener(cardName: String) {
        val virtCreditCard = getString(R.string.tv_lbl_credit_card)
        val virtDebitCard = getString(R.string.tv_lbl_debit_card)
        val virCreditCard = getString(R.string.tv_lbl_virtual_credit_card)
        val virDebitCard = getString(R.string.tv_lbl_virtual_debit_card)

        if (cardName == virtCreditCard) {
            dialog.dismiss()
            val sb = "https://cards.example/EBank/public/pub-card-request/%7BcardType%7D"
            val url = Uri.parse(sb)
            val intent = Intent(Intent.ACTION_VIEW, url)
            requireActivity().startActivity(intent)
        } else if (cardName == virtDebitCard) {
            dialog.dismiss()
            if (activity is MainActivityNewDesign) {
                // Requires debReqInfo to be set before this item can be tapped.
                val requestNewDebitCardFragment = RequestDebitCardFragment(debReqInfo!!)
                (activity as MainActivityNewDesign).switchContent(
                    requestNewDebitCardFragment,
                    true,
                    requestNewDebitCardFragment.javaClass.name
                )
            }
        } else if (cardName == virCreditCard) {
            dialog.dismiss()

            // When an ICCALL item exists, its limit is fetched first behind a loading dialog;
            // otherwise type selection opens at once.
            if (menuItems!!.any { it!!.cardType == "ICCALL" }) {
                GlobalDialogFragment.showLoadingProgress(childFragmentManager, null, null)

                RestManager.execute(
                    GetInstantCardLimit("ICCALL"),
                    GetInstantCardLimitRequestForAllListener(requireActivity())
                )
            } else {
                val selectCardTypeFragment = SelectCardTypeFragment()
                if (activity is MainActivityNewDesign) {
                    val virtCreditCardArgs = Bundle()
                    virtCreditCardArgs.putBoolean(IS_USER_LOGGED, true)
                    selectCardTypeFragment.arguments = virtCreditCardArgs

                    (activity as MainActivityNewDesign).switchContent(
                        selectCardTypeFragment,
                        true,
                        selectCardTypeFragment.javaClass.name
                    )
                }
            }

        } else if (cardName == virDebitCard) {
            dialog.dismiss()
            RestManager.execute(GetIDCAvlCards(), IsVisaVisibleRequestListener(context))
        }
    }

    private fun getCardSensitiveDetails() {
        // The saved number is reused only when the last action was COPY; any other case sends a
        // new request that must be authorized again.
        if (savedCardDetails != null && sensitiveState.clientAction == SensitiveState.SensitiveStateOption.COPY) {
            // Keeps cardOptionsShown and sets the action to COPY.
            sensitiveState =
                SensitiveState(sensitiveState.cardOptionsShown, SensitiveState.SensitiveStateOption.COPY)
            copySensitiveData(savedCardDetails!!) // return the already saved data
        } else if (docAuthorizationService != null) {
            docAuthorizationService!!.saveAndAuthorizeDocumentWithoutRequestCache(
                GetSensitiveCardDetails(
                    GetSensitiveCardDetailsRequestModel(
                        cardData!!.cardRef
                    )
                )
            )
        }
    }

    private fun loadSpecialDataAfterPinEnter() {
        // run the saved virtual card option once the PIN has been authorized
        if (FibPrefsManager.getPreferences(context).getBoolean("VirtualCardSpecialDataIsAuth", false)) {
            virtialCardExecuteOption(
                FibPrefsManager.getPreferences(context).getString("VirtualCardMsgStatusRefNo", ""),
                FibPrefsManager.getPreferences(context)
                    .getString("VirtualCardMsgStatusExternalRefNo", ""),
                FibPrefsManager.getPreferences(context).getString("VirtualCardMsgStatusMessage", "")
            )
            // Cleared after running so the saved option runs only once per authorization.
            clearSavedData()
        }
    }

    private fun copySensitiveData(pan: String?) {
        CommonUtilities.copyPopup(
            requireActivity(),
            getString(R.string.tv_lbl_card_number_copied),
            pan
        )
    }

    companion object {

    }
}
