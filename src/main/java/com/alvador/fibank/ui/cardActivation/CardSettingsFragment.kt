/*
 * Shows the customer's cards in a horizontal pager and, under it, the rows for alias, limits, PIN,
 * renewal, freeze, permanent block and activation of the selected card. Each start loads data in a
 * chain: the card list, then account balances, and only then the pager. Selecting a page asks the
 * server for the card's active state and freeze status, and those replies show or hide the rows.
 * Freeze, block, activation, PIN and sensitive-detail actions go through a
 * DocAuthorizationService. That service is rebuilt after each operation, and its success listener
 * passes results to showCardDetails, which runs them at once or holds them while a PIN fragment is
 * on the back stack. Google Pay wallet checks run each time a non-null card is assigned to
 * cardData.
 */
package com.alvador.fibank.ui.cardActivation

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.digitalcards.DigitalCardsFactoryTP
import com.alvador.fibank.gpay.GooglePayService
import com.alvador.fibank.gpay.IGooglePayService
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardActivationPost
import com.alvador.fibank.rest.request.ebank.CardActivationRequest
import com.alvador.fibank.rest.request.ebank.CardBlockUnblock
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockPost
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockRequest
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.CardSettingsRequest
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetCardBlockUnblockRequest
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPin
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinData
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinRequestModel
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetails
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetailsRequestModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.AccDetailFragment
import com.alvador.fibank.ui.acc.CardLevelsFragment
import com.alvador.fibank.ui.cardActivation.CardSettingsFragment.SensitiveState.SensitiveStateOption
import com.alvador.fibank.ui.cardActivation.cardRenewal.CardRenewalFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.views.horizontalPagerView.PickerViewPager
import com.alvador.fibank.ui.views.horizontalPagerView.PickerViewPager.PickerPagerAdapter
import com.alvador.fibank.ui.virtualCard.credit.pinCode.VirtualCardChangePinView
import com.alvador.fibank.ui.virtualCard.credit.pinCode.VirtualCardPinPresenter
import com.alvador.fibank.ui.widget.PinSensitiveBottomSheetDialogFragment
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Receives clicks on every settings row through onClick, and receives authorization failures from
 * docAuthorizationService through onAuthorizationFail.
 */
class CardSettingsFragment: FibFragment(), View.OnClickListener, OnDocAuthFailListener {

    /**
     * Replaced by initializeDocAuthService after most operations and after every authorize or
     * cancel click, so listeners and messages set on one instance do not carry over to the next.
     */
    private var docAuthorizationService: DocAuthorizationService? = null
    /**
     * Read only by RequestGetCardBlockUnblockListener: when it is true and freezeMessage is
     * non-empty, the next status reply shows freezeMessage once and then resets both fields.
     */
    private var shouldShowALertForSuccess: Boolean = false
    private var freezeMessage = ""
    /**
     * Freeze state last applied to the freeze row: BLOCK, UNBLOCK or "" (freeze unavailable).
     * setCardStatus writes it and cardStatus reads it to pick the next request.
     */
    private var blocked = ""
    /**
     * Cards from the most recent CardInfoForCustRequest. Both RequestCardsListener and
     * RequestCardsActiveListener replace it, and pager positions are used as indexes into it.
     */
    private var listData: Array<CardData>? = null
    /**
     * refNo from the last SHOW result, reused by the copy action without a new request.
     * onPageSelected clears it so a copy never takes the previous card's value.
     */
    private var savedCardDetails: String? = null
    /**
     * Authorization result held while a PIN fragment is on the back stack. It is replayed by
     * loadSpecialDataAfterPinEnter on the next pager scroll.
     */
    private var pendingCardDetails: MessageStatus? = null
    private var isTeenOrKid = false
    /**
     * Assigning a non-null card starts a wallet token check for it. Because getCardStatus and
     * getCardActiveState both assign this field, each card selection triggers that check.
     * Assigning null starts nothing.
     */
    private var cardData: CardData? = null
        set(value) {
            field = value
            value?.let(::updateGPayStatus)
        }
    /**
     * Status sent in the last freeze, unfreeze or block request, or received from the last status
     * reply for the selected card.
     */
    private var cardBlockStatus: String? = null
    /**
     * Balances from AccRequestListener. selectFirstCard needs them to attach the card's account by
     * IBAN.
     */
    private var accInfoList: BalCustMain? = null
    private var keyValuePairImpl: List<KeyValuePairImpl>? = null
    /**
     * Card settings loaded in onStart. isTeenOrKid searches them by cardRef.
     */
    private var cardSettingsData: Array<CardSettingsData>? = null
    /**
     * Set to false by fetchCards and to true by selectFirstCard.
     */
    private var isPassedToFirstCardSelected: Boolean = false
    private var pagerPosition: Int = 0
    private var previousPagerPosition: Int = 0
    private var sensitiveState: SensitiveState = SensitiveState()
    /**
     * A single bottom sheet instance; its labels and callbacks are assigned again each time
     * initAndShowBottomActionSheet shows it.
     */
    private val pinSensitiveBottomSheetDialogFragment = PinSensitiveBottomSheetDialogFragment()
    private var officeData: GetCurrOffData.GetCurrOffDataResponse? = null
    private var cardRedirectSubtext: String? = null
    /**
     * True only when the fragment was opened with a "card_data" argument. It is passed on to the
     * PIN and renewal screens.
     */
    private var isSingleCard: Boolean = false
    /**
     * Guard so a second progress dialog or alias chain is not started while one is running. The
     * request listeners set it back to false.
     */
    private var isLoaderShown: Boolean = false
    /**
     * Delays selectCard work by one second. onDestroyView clears its queue so no pending callback
     * calls requireView after the view is gone.
     */
    private val handler = Handler()
    /**
     * Kept so setHorizontalPicker can detach the previous listener before attaching a new one.
     * Otherwise each pager rebuild would add another listener.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private lateinit var disposables: CompositeDisposable

    private lateinit var googlePayService: IGooglePayService

    /**
     * Moves the current position into previousPagerPosition first; for example, going from 2 to 3
     * leaves previous = 2 and current = 3.
     */
    private fun setPagerPosition(value: Int) {
        previousPagerPosition = pagerPosition
        pagerPosition = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run before cardData is assigned below, because the cardData setter calls
        // updateGPayStatus, which reads this lateinit property.
        googlePayService = GooglePayService(FibApplication.getAppContext())

        arguments?.run {
            if (containsKey("card_data")) {
                // The cast throws if the argument is not a CardData. When it succeeds the fragment
                // runs in single-card mode, and setHorizontalPicker shows only this card.
                cardData = get("card_data") as CardData
                isSingleCard = true
            }
        }
        isLoaderShown = false
        // init docAuthorizationService
        docAuthorizationService = DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS")
        docAuthorizationService!!.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
        // set AuthorizationFragmentListener
        docAuthorizationService!!.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            // Each authorize or cancel click replaces the service with a new instance that gets
            // the default listeners again from initializeDocAuthService.
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {
                initializeDocAuthService()
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()
                initializeDocAuthService()
            }
        })

        // Restores the service state under the key "doc_auth_das". onSaveInstanceState writes the
        // state back through the service, and initializeDocAuthService reuses the same key.
        docAuthorizationService!!.onCreate(savedInstanceState, "doc_auth_das")

        disposables = CompositeDisposable()

        // Each wallet token result shows or hides the Google Pay button on the main thread. Errors
        // are ignored, and onDestroy disposes the subscription.
        disposables.add(
                googlePayService.cardTokenObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ (cardTokenRetrieved, fibMppGooglePayTokenInfo) ->
                            showButtonAndSetPushListener(cardTokenRetrieved)
                        }, { })
        )

        docAuthorizationService?.setAuthFailListener(this)
        // Default success handler; freeze and activation later replace it on the current instance.
        docAuthorizationService?.setAuthSuccessListener { msgStatus, _ -> showCardDetails(msgStatus) }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // Resets the same preference flag that clearSavedData resets.
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cards_settings_list, container, false)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Runs on every start, so coming back from a sub-screen reloads cards and settings and later
     * rebuilds the pager. bindView can find the rows here because the view already exists.
     */
    override fun onStart() {
        super.onStart()
        fetchCards()
        getCardSettData()
        bindView()
        docAuthorizationService!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        actionBar.show()
    }

    /**
     * If sensitive data is shown, it is hidden and the state is reset. The hide for the current
     * page then runs again in every case, so the page is masked when the user comes back.
     */
    override fun onPause() {
        if (sensitiveState.cardOptionsShown) {
            hideCardSensitiveData(pagerPosition)
            sensitiveState = SensitiveState()
        }
        val pagerAdapter = requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter
        pagerAdapter?.notifyDataSetChanged()
        hideCardSensitiveData(pagerPosition)
        view?.requestLayout()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        docAuthorizationService!!.onSaveInstanceState(outState)
    }
    /**
     * Sends each settings row to its action; clicks from views not listed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.card_settings_main_container_alias -> openChangeAlias()
            R.id.card_settings_main_container_limit -> openLevelsInfo()
            R.id.new_card_request_layout -> goToRenewCard()
            R.id.card_settings_main_container_freeze -> openFreezeDialog()
            R.id.card_settings_main_container_activate -> openActivateDialog()
            R.id.card_settings_main_container_block -> openBlockDialog()
            R.id.pin_code_request_layout -> requestPinCode()
        }
    }

    /**
     * Stores the token result on the card. The button is visible only when the card wants it and
     * the service says the card is eligible; INVISIBLE keeps its layout space. The click reads
     * cardData when it happens, not when the listener is set.
     */
    private fun showButtonAndSetPushListener(cardTokenRetrieved: Boolean) {
        cardData?.setShouldShowGPayButton(cardTokenRetrieved)
        requireView().findViewById<View>(R.id.add_to_google_pay_button).visibility = when {
            cardData?.shouldShowGPayButton() == true && googlePayService.isCardDataEligible(cardData) -> {
                requireView().findViewById<View>(R.id.add_to_google_pay_button).setOnClickListener { pushCardToGPay(cardData!!) }
                View.VISIBLE
            }
            else -> {
                View.INVISIBLE
            }
        }
    }

    private fun updateGPayStatus(card: CardData) {
        // The wallet check's result does not come back from this call; it arrives later through
        // googlePayService.cardTokenObservable, which is handled in onCreate.
        val fibMppCardDataParameters = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(card)
        googlePayService.checkWalletForCardToken(requireActivity(), fibMppCardDataParameters)
    }

    private fun pushCardToGPay(cardToTest: CardData) {
        val pushCardDataParameters = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(cardToTest)
        googlePayService.pushCard(requireActivity(), pushCardDataParameters)
    }

    /**
     * Only for an instant card on an authorized device: sets the app-wide PIN_STATUS field on
     * VirtualCardPinPresenter.Constants and changes the PIN row label. For other cards nothing
     * here changes the label or the status.
     */
    private fun setupOptionsForCard() {
        if (cardData!!.isInstant && ETokenGlobals.IS_DEVICE_AUTHORIZED != null && ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {

            VirtualCardPinPresenter.Constants.PIN_STATUS = "O"
            requireView().findViewById<TextView>(R.id.pin_code_tv).text = getString(R.string.card_settings_change_pin_code)
        }
    }

    private fun bindView() {
        requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_alias).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_limit).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_block).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_activate).setOnClickListener(this)

    }

    /**
     * Starts a chain: picklist PL_SETTINGS_IBAN_VIS_TYPE, then PicklistListener stores its values
     * and requests card settings with condition false, then GetCardSettingsListener opens the
     * alias screen. The isLoaderShown guard stops a second tap from starting another chain before
     * a reply sets it back to false.
     */
    private fun openChangeAlias() {
        val list: MutableList<Any> = mutableListOf()
        for (i in listData!!) {
            list.add(i.cardRef)
        }

        val requestListener = PicklistListener(requireActivity())
        if (!isLoaderShown) {
            isLoaderShown = true
            requestListener.setSetCancelable(false)
            requestListener.showProgressDialog(true)
            val picklistRequest = GetPicklistRequest("PL_SETTINGS_IBAN_VIS_TYPE")
            RestManager.execute(picklistRequest, requestListener)
        }
    }

    private fun openLevelsInfo() {
        CardLevelsFragment().arguments = Bundle()
        // Opens the limits screen for the currently selected card; cardData has to be non-null.
        switchContentListener.switchContent(CardLevelsFragment.create(cardData!!), true, null)
    }

    /**
     * Only the main customer of the session may open the PIN screen, which gets the card, its ref
     * and the single-card flag. Any other customer sees the proxy message instead.
     */
    private fun requestPinCode(){
        if (ConfigBeans.getInstance().sessionManager.currentCust.isMainCustomer){
            val cardRefData = VirtualCardChangePinView()
            val bundle = Bundle()
            bundle.putString("cardRef", cardData?.cardRef)
            bundle.putParcelable("cardData", cardData)
            bundle.putBoolean("isSingleCard", isSingleCard)
            cardRefData.arguments = bundle
            switchContentListener.switchContent(cardRefData, true, null)
        } else {
            ProgressDialogFragment.showLoadingProgress(parentFragmentManager, null,
                    requireContext().resources.getString(R.string.proxy_cannot_do_changes),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Picks the action by comparing the freeze row's label with the freeze and unfreeze strings
     * that setCardStatus writes. When the label says freeze is unavailable, neither branch matches
     * and the tap does nothing.
     */
    private fun openFreezeDialog() {
        val list: MutableList<Any> = mutableListOf()
        for (i in listData!!) {
            list.add(i.cardRef)
        }

        if (requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze).text.toString() == getString(R.string.card_freeze)) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.card_freeze_popup_message), ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        // cardStatus runs first to pick the success message from `blocked`.
                        // cardBlockStatus is then set to BLOCK on the next line whatever
                        // cardStatus chose, so the request always asks to freeze.
                        cardStatus()
                        cardBlockStatus = BLOCK
                        docAuthorizationService!!.saveAndAuthorizeDocument(CardBlockUnblockRequest(CardBlockUnblockPost(cardData!!.cardRef, cardBlockStatus.toString())))
                        checkIfTheDeviceIsAuthorized()
                        // From here on, a success on this instance goes to onFreezeCardSucces
                        // instead of showCardDetails.
                        docAuthorizationService!!.setAuthSuccessListener { msgStatus, _ -> onFreezeCardSucces(msgStatus) }
                    },
                    {
                        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                    },
                    getString(R.string.cancel), getString(R.string.confim_btn), true, false)
        } else if (requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze).text == getString(R.string.card_unfreeze)) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.card_unfreeze_popup_message), ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        // For example, with blocked = BLOCK, cardStatus sets the unfreeze success
                        // message, and the request sends UNBLOCK for the card.
                        cardStatus()
                        cardBlockStatus = UNBLOCK
                        docAuthorizationService!!.saveAndAuthorizeDocument(CardBlockUnblockRequest(CardBlockUnblockPost(cardData!!.cardRef, cardBlockStatus.toString())))
                        checkIfTheDeviceIsAuthorized()
                        docAuthorizationService!!.setAuthSuccessListener { msgStatus, _ -> onFreezeCardSucces(msgStatus) }
                    },
                    {
                        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                    },
                    getString(R.string.cancel), getString(R.string.keyboard_go), true, false)
        }
    }

    /**
     * Updates the freeze row from the status that was sent, refreshes the rows for the cached
     * active state and swaps in a new service. The message is held for later if a PIN fragment is
     * on the back stack, and shown with an OK button otherwise.
     */
    private fun onFreezeCardSucces(msgStatus: MessageStatus) {
        setCardStatus(cardBlockStatus)
        changeLimitOnActiveStateOnly(cardData!!.cardActiveState)
        initializeDocAuthService()
        if (activity?.let { Utils.isPintFragmentInBackstack(it) } == true) {
            savePintCardDetails(msgStatus)
        } else {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, msgStatus.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    { },
                    { }, getString(R.string.ok_for_bg_qa), false, false)
        }
    }

    /**
     * Asks for permanent block. The request body always carries BLOCK_PERMANENT, whatever
     * cardStatus does to cardBlockStatus.
     */
    private fun openBlockDialog() {
        val list: MutableList<Any> = mutableListOf()
        for (i in listData!!) {
            list.add(i.cardRef)
        }

        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.card_permanent_block_popup_message), ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    cardBlockStatus = BLOCK_PERMANENT
                    // Called after BLOCK_PERMANENT is assigned, so it can overwrite
                    // cardBlockStatus; with blocked = BLOCK it becomes UNBLOCK. The success
                    // message it sets is replaced by the permanent-block message further down.
                    cardStatus()
                    docAuthorizationService!!.saveAndAuthorizeDocument(CardBlockUnblockRequest(CardBlockUnblockPost(cardData!!.cardRef, BLOCK_PERMANENT)))
                    docAuthorizationService!!.setSaveFailListener {
                        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.general_auth_error),
                                ProgressDialogFragment.ProgressDialogType.UserMessage)
                    }
                    docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_permanent_block_success_message))
                    docAuthorizationService!!.setAuthSuccessListener { msgStatus, _ -> showCardDetails(msgStatus) }
                    // The fail listener, message and success listener above are set on the
                    // instance that received the request. This line points the field at a new
                    // instance for later operations.
                    initializeDocAuthService()
                }, {
                    ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                },
                getString(R.string.cancel), false, true)
    }

    /**
     * Shows an activation dialog in which the first eight mask characters are fixed and the user
     * types the remaining eight.
     */
    private fun openActivateDialog() {
        val list: MutableList<Any> = mutableListOf()
        for (i in listData!!) {
            list.add(i.cardRef)
        }

        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.cards_activation_dialog, null)
        val inputFirst = dialogView.findViewById<View>(R.id.tvFirstDigits) as TextView
        val inputLast = dialogView.findViewById<View>(R.id.lastDigits) as EditText
        // cardMask needs at least eight characters, or substring throws
        // StringIndexOutOfBoundsException.
        inputFirst.text = cardData!!.cardMask.substring(0, 8)
        builder.setView(dialogView)
                .setPositiveButton(R.string.card_activation_send) { _, _ ->
                    if (validateInputDigitsForCardActivation(inputLast.text.toString())) {
                        // Sent only after the typed text passes the length check. The request
                        // pairs the card ref with the typed characters.
                        docAuthorizationService!!.saveAndAuthorizeDocument(CardActivationRequest(CardActivationPost(cardData!!.cardRef, inputLast.text.toString())))
                        docAuthorizationService!!.setSaveFailListener {
                            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, it.message,
                                    ProgressDialogFragment.ProgressDialogType.UserMessage)
                        }

                        docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_activation_success_message))
                        docAuthorizationService!!.setAuthSuccessListener { msgStatus, _ -> showCardDetails(msgStatus) }
                        // The rows are refreshed right away from the cached cardBlockStatus and
                        // cardActiveState; they do not wait for the server's reply.
                        setCardStatus(cardBlockStatus)
                        changeLimitOnActiveStateOnly(cardData!!.cardActiveState)
                        initializeDocAuthService()
                    }
                }
                .setNegativeButton(R.string.card_activation_close) { dialog, _ ->
                    dialog.dismiss()
                    // Close dismisses the dialog and replaces the service so that later operations
                    // start with the default listeners.
                    initializeDocAuthService()
                }
                .setPositiveButton(R.string.card_activation_send) { _, _ ->
                    if (validateInputDigitsForCardActivation(inputLast.text.toString())) {
                        docAuthorizationService!!.saveAndAuthorizeDocument(CardActivationRequest(CardActivationPost(cardData!!.cardRef, inputLast.text.toString())))
                        docAuthorizationService!!.setSaveFailListener {
                            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, it.message,
                                    ProgressDialogFragment.ProgressDialogType.UserMessage)
                        }
                        docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_activation_success_message))
                        docAuthorizationService!!.setAuthSuccessListener { msgStatus, _ -> showCardDetails(msgStatus) }
                        setCardStatus(cardBlockStatus)
                        changeLimitOnActiveStateOnly(cardData!!.cardActiveState)
                        initializeDocAuthService()
                    }
                }
                .setNegativeButton(R.string.card_activation_close) { dialog, _ ->
                    dialog.dismiss()
                    initializeDocAuthService()
                }.show()
    }

    /**
     * Builds a new service with the same tag and state key but no saved state. Failures go to this
     * fragment and successes go to showCardDetails; messages and listeners set on the previous
     * instance are lost.
     */
    private fun initializeDocAuthService() {
        docAuthorizationService = DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS").apply {
            setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
            onCreate(null, "doc_auth_das")
            setAuthFailListener(this@CardSettingsFragment)
            setAuthSuccessListener { msgStatus, _ -> showCardDetails(msgStatus) }
        }
    }

    /**
     * Picks the next status and success message from the current freeze state: "" leads to
     * permanent block, UNBLOCK to BLOCK, and BLOCK to UNBLOCK. setCardStatus writes only these
     * three values to `blocked`.
     */
    private fun cardStatus() {
        when (blocked) {
            "" -> {
                cardBlockStatus = BLOCK_PERMANENT
                docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_permanent_block_success_message))
            }
            UNBLOCK -> {
                cardBlockStatus = BLOCK
                docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_freeze_success_message))
            }
            BLOCK -> {
                cardBlockStatus = UNBLOCK
                docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_unfreeze_success_message))
            }
        }
    }

    /**
     * Accepts server codes or the local constants: "1" or BLOCK means frozen, so the label offers
     * unfreeze; "0" or UNBLOCK offers freeze; "" or null dims the row to 0.5 and disables it. Any
     * other value, for example PERMANENT_BLOCK, matches no branch and leaves both the row and
     * `blocked` unchanged.
     */
    private fun setCardStatus(result: String?) {
        when (result) {
            "1", BLOCK -> {
                blocked = BLOCK
                if (requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze) != null) {
                    requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze).text = getString(R.string.card_unfreeze)
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).alpha = 1f
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).isEnabled = true

                }
            }
            "0", UNBLOCK -> {
                blocked = UNBLOCK
                if (requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze) != null) {
                    requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze).text = getString(R.string.card_freeze)
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).alpha = 1f
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).isEnabled = true

                }
            }
            "", null -> {
                blocked = ""
                if (requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze) != null) {
                    requireView().findViewById<TextView>(R.id.card_settings_text_option_freeze).text = getString(R.string.card_settings_freeze_unavailable)
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).alpha = 0.5f
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze).isEnabled = false
                }
            }
        }
    }

    /**
     * Builds one pager item per card: only the argument card in single-card mode, otherwise every
     * card in listData. A card whose drawable resolves to null gets no item.
     */
    private fun setHorizontalPicker() {
        val selectedCardImages = mutableListOf<PickerPagerAdapter.DrawableItem>()
        val locationOfViewPage = IntArray(2)
        requireView().findViewById<PickerViewPager>(R.id.pager_view).getLocationInWindow(locationOfViewPage)
        // arguments must be non-null here, or the `!!` throws.
        if (arguments!!.containsKey("card_data")) {
            if (arguments!!.containsKey("card_data")) {
                // Context.getDrawable exists from API 21; ContextCompat is used below that level.
                val cardImg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) requireContext().getDrawable(cardData!!.cardImage) else ContextCompat.getDrawable(requireContext(), cardData!!.cardImage)
                if (cardImg != null) {
                    val cardMask = cardData!!.cardMask
                    val expDate = FibUtilities.dateToMonthAndYearShort(cardData?.expDate)
                    val nameOnCard = cardData!!.nameOnCard
                    val instantCard = cardData!!.isInstant
                    selectedCardImages.add(0, PickerPagerAdapter.DrawableItem(cardImg, cardMask, expDate, nameOnCard, false, instantCard))
                }
            }
        } else {
            for ((i, j) in listData!!.withIndex()) {
                val cardImg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) requireContext().getDrawable(j.cardImage) else ContextCompat.getDrawable(requireContext(), j.cardImage)
                if (cardImg != null) {
                    val cardMask = j.cardMask
                    val expDate = FibUtilities.dateToMonthAndYearShort(j.expDate)
                    val nameOnCard = j.nameOnCard
                    val instantCard = j.isInstant
                    selectedCardImages.add(i, PickerPagerAdapter.DrawableItem(cardImg, cardMask, expDate, nameOnCard, false, instantCard))
                }
            }
        }

        // The adapter gets initAndShowBottomActionSheet as a function; in this class nothing else
        // calls it, so the adapter is the only way the options sheet opens.
        val ad = PickerPagerAdapter(requireContext(), selectedCardImages, 0, ::initAndShowBottomActionSheet)
        requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter = ad

        // Detaches the listener from the previous build before the new one is attached, so that
        // each page event runs once.
        pageChangeListener?.let { requireView().findViewById<PickerViewPager>(R.id.pager_view).removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {

            // Called many times during one swipe. Shown sensitive data is hidden and the state
            // reset on the first call; the adapter is refreshed on every call; a result held while
            // the PIN fragment was open is replayed on the first scroll after it was saved.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (sensitiveState.cardOptionsShown) {
                    hideCardSensitiveData(pagerPosition)
                    sensitiveState = SensitiveState()
                }

                ad.notifyDataSetChanged()
                if (cardData != null) {
                    if (isSingleCard) {
                        (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).showVisibilityButton(pagerPosition, cardData!!.isInstant)
                    }
                }
                loadSpecialDataAfterPinEnter()
            }

            // Uses pagerPosition, which onPageSelected updates. For an instant card the
            // virtual-card label is shown only while the pager is idle; for any other card it is
            // always hidden.
            override fun onPageScrollStateChanged(state: Int) {
                if (requireView().findViewById<PickerViewPager>(R.id.pager_view).isInTouchMode) {
                    requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.INVISIBLE
                }
                if (listData?.get(pagerPosition)?.isInstantCard()!!) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.INVISIBLE
                    }
                } else {
                    requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.INVISIBLE
                }

                // The PIN row shows only for an instant card on an authorized device, and only
                // while the pager is idle.
                if (listData?.get(pagerPosition)?.isInstantCard()!! && ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.GONE
                }
                // For a card with a renewal redirect the row is only hidden while scrolling; it
                // comes back when GetCurrentOfficeDataListener replies after selectCard.
                if (listData!![pagerPosition].showCardRedirect == SHOW_REDIRECT) {
                    if(state != ViewPager.SCROLL_STATE_IDLE){
                        requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
                }
            }

            // Runs selectCard, which is debounced, so rapid swipes end in one set of requests for
            // the last card. The progress dialog is dismissed in the same call that shows it.
            override fun onPageSelected(position: Int) {

                ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null,null)
                setPagerPosition(position)
                val item = listData!![position]
                selectCard(item)
                // Clears the cached details so a copy on the new card fetches that card's data.
                savedCardDetails = null
                // isTeenOrKid still holds the previous card's value here;
                // RequestCardsActiveListener evaluates it again for the new card.
                if (isTeenOrKid) {
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_limit).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.shadow_limit).visibility = View.GONE
                }
                ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
            }
        }
        requireView().findViewById<PickerViewPager>(R.id.pager_view).addOnPageChangeListener(pageChangeListener!!)

        // With no argument card, the first card is selected at once, without the one-second delay.
        // listData is non-empty here, because hideSettingsWhenThereAreNoCards requests balances,
        // and so reaches this method, only for a non-empty list.
        if (cardData == null) {
            requireView().findViewById<PickerViewPager>(R.id.pager_view).currentItem = 0
            selectFirstCard(listData!![0])
        } else {
            // Moves the pager to the card whose ref matches; for example, if the argument card is
            // the third in the list, currentItem becomes 2. If no ref matches, the pager stays
            // where it is.
            for ((j, i) in listData!!.withIndex()) {
                if (i.cardRef == cardData?.cardRef) {
                    requireView().findViewById<PickerViewPager>(R.id.pager_view).currentItem = j
                }
            }
            if (cardData?.isInstantCard()!! && ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {
                // When the pager holds fewer than two pages, the PIN row is shown directly here,
                // and a fake drag is begun on the pager.
                if (ad.count < 2) {
                    requireView().findViewById<PickerViewPager>(R.id.pager_view).beginFakeDrag()
                    requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.VISIBLE
                }
            }
            selectCard(cardData)
        }
        isLoaderShown = false
    }

    /**
     * Replays the held result and then clears it along with its preference keys, so each held
     * result is applied at most once.
     */
    private fun loadSpecialDataAfterPinEnter() {
        val pendingDetails = pendingCardDetails
        if (pendingDetails != null) {
            virtialCardExecuteOption(pendingDetails.refNo, pendingDetails.externalRef, pendingDetails.message)
            clearSavedData()
        }
    }

    /**
     * Labels the first option Hide when details are shown and Show otherwise, and wires the three
     * callbacks to the current state.
     */
    private fun initAndShowBottomActionSheet() {
        pinSensitiveBottomSheetDialogFragment.firstOption = if (sensitiveState.cardOptionsShown) requireContext().getString(R.string.action_hide) else requireContext().getString(R.string.action_show)
        pinSensitiveBottomSheetDialogFragment.secondOption = getString(R.string.action_copy)
        pinSensitiveBottomSheetDialogFragment.thirdOption = getString(R.string.action_show_pin)
        // Marks the action as COPY so that a fetched result goes to the clipboard; a cached refNo
        // is copied without a request.
        val onCopy: () -> Unit = {
            sensitiveState.clientAction = SensitiveStateOption.COPY
            getCardSensitiveDetails()
        }
        // The state for the show/hide option is prepared when the sheet is built, not when the option is chosen
        val onShowSensitiveData: () -> Unit
        if (!sensitiveState.cardOptionsShown) {
            // This assignment goes to the old state object, which the next line replaces, so the
            // state in effect afterwards is not shown with action SHOW.
            sensitiveState.clientAction = SensitiveStateOption.PIN
            sensitiveState = SensitiveState(false, SensitiveStateOption.SHOW)
            onShowSensitiveData = {
                getCardSensitiveDetails()
            }
        } else {
            // With no action set, a later result with both refs only refreshes the freeze row and
            // shows its message.
            sensitiveState.clientAction = null
            onShowSensitiveData = {
                hideCardSensitiveData(pagerPosition)
            }
        }
        // The PIN result comes back through showCardDetails and virtialCardExecuteOption, which
        // shows externalRef in the PIN message.
        val onShowPin: () -> Unit = {
            sensitiveState.clientAction = SensitiveStateOption.PIN
            showPinData()
        }
        pinSensitiveBottomSheetDialogFragment.onCopy = onCopy
        pinSensitiveBottomSheetDialogFragment.onShowSensitiveData = onShowSensitiveData
        pinSensitiveBottomSheetDialogFragment.onShowPin = onShowPin
        // The PIN option appears only while the card reports no set PIN, as on the cards dashboard;
        // with no card it shows too.
        pinSensitiveBottomSheetDialogFragment.showPinVisible = cardData?.isPinSet() ?: false
        pinSensitiveBottomSheetDialogFragment.show(childFragmentManager, "pin_options_dialog_fragment")
    }

    private fun copySensitiveData(pan: String) {
        AccDetailFragment.copyToClipboard(context, pan)
    }

    /**
     * Sends the PIN request for the current card's ref and mask through the authorization service;
     * cardData must be non-null.
     */
    private fun showPinData() {
        docAuthorizationService?.saveAndAuthorizeDocumentWithoutRequestCache(GetInstantCardPin(GetInstantCardPinData(GetInstantCardPinRequestModel(cardData!!.cardRef, cardData!!.cardMask))))
    }

    // Only the last selection within one second gets its state and status requested
    private fun selectCard(cardData: CardData?) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Assigns the field through getCardActiveState before setupOptionsForCard reads
            // cardData!! a few lines down. The parameter hides the field inside this lambda.
            cardData?.let { getCardActiveState(it) }
            visibilityButton(cardData)
            // Resets the card's freeze status, so setCardStatus below shows freeze as unavailable
            // until getCardStatus's reply sets the real state.
            cardData?.cardFreezeStatus = ""
            setupOptionsForCard()
            if (cardData != null) {
                if (cardData.isInstantCard()) {
                    requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.GONE
                }
            }

            if (requireView().findViewById<PickerViewPager>(R.id.pager_view) != null && requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter != null && cardData != null) {
                (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).showVisibilityButton(pagerPosition, cardData.isInstant)
            }
            setCardStatus(cardData?.cardFreezeStatus)
            getCardStatus(cardData)
        }, 1000)
    }

    /**
     * Same steps as selectCard but without the delay, plus attaching the card's account from
     * accInfoList by IBAN, so balances must already be loaded. The card's existing
     * cardFreezeStatus is shown until the status reply arrives.
     */
    private fun selectFirstCard(cardData: CardData?) {

        if (cardData != null) {
            (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).showVisibilityButton(pagerPosition, cardData.isInstant)
            getCardActiveState(cardData)
        }
        isPassedToFirstCardSelected = true
        visibilityButton(cardData)
        setCardStatus(cardData?.cardFreezeStatus)
        getCardStatus(cardData)

        val accByIban = accInfoList!!.getAccByIban(cardData?.ibanAcNo)
        cardData?.accInfo = accByIban

        setupOptionsForCard()
        if (cardData?.isInstantCard()!!) {
            requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.VISIBLE
        }
        if (cardData.isInstantCard() && ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {
            requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Three cases: an instant card on an authorized device restores the page's visibility button;
     * an instant card on any other device shows the virtual-card label; any other card hides the
     * label. A null card changes nothing.
     */
    private fun visibilityButton(cardData: CardData?) {
        if (cardData != null) {
            when {
                cardData.isInstant && ETokenGlobals.IS_DEVICE_AUTHORIZED == true -> {
                    setupUnAuthorized()
                }
                cardData.isInstant -> {
                    requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.VISIBLE
                }
                else -> requireView().findViewById<CardView>(R.id.virtual_card_label).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Asks the adapter to show the visible-state button for the current page, if the pager and its
     * adapter exist.
     */
    private fun setupUnAuthorized() {
        if (requireView().findViewById<PickerViewPager>(R.id.pager_view) != null && requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter != null) {
            (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).showVisibleBtn(pagerPosition)
        }
    }

    /**
     * Checks only the length: "12345678" passes, while "1234" shows the validation message and
     * returns false.
     */
    private fun validateInputDigitsForCardActivation(digits: String): Boolean {
        if (digits.length != 8) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.card_activation_validate),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
            return false
        }
        return true
    }

    /**
     * The progress dialog opens only when none is flagged as shown, but the request is sent every
     * time. The reply goes to RequestCardsListener.
     */
    private fun fetchCards() {

        val requestListener = RequestCardsListener(requireActivity())
        if (!isLoaderShown){
            isLoaderShown = true
            requestListener.setSetCancelable(false)
            requestListener.showProgressDialog(true)
        }
        isPassedToFirstCardSelected = false
        val spiceRequest = CardInfoForCustRequest()
        RestManager.execute(spiceRequest, requestListener)
    }

    /**
     * Assigning the field starts a wallet check. The listener keeps the card it was asked for, so
     * a late reply can tell whether that card is still selected. A null card throws at cardRef.
     */
    private fun getCardStatus(cardData: CardData?) {
        this.cardData = cardData

        val requestListener = RequestGetCardBlockUnblockListener(requireActivity(), this.cardData)
        val spiceRequest = GetCardBlockUnblockRequest(cardData!!.cardRef)
        RestManager.execute(spiceRequest, requestListener)
    }

    /**
     * Reloads the whole card list with the same request fetchCards uses; the reply takes the
     * active state of the current card from the fresh list.
     */
    private fun getCardActiveState(cardData: CardData) {
        this.cardData = cardData

        val requestListener = RequestCardsActiveListener(requireActivity())
        val spiceRequest = CardInfoForCustRequest()
        RestManager.execute(spiceRequest, requestListener)
    }

    /**
     * Works only when the pager has an adapter; otherwise cardOptionsShown keeps its value.
     */
    private fun hideCardSensitiveData(pagerPosition: Int) {
        if (requireView().findViewById<PickerViewPager>(R.id.pager_view) != null && requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter != null) {
            (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).hideSensitiveData(pagerPosition)
            sensitiveState.cardOptionsShown = false
            setupUnAuthorized()
        }
    }

    /**
     * Copy with a cached refNo needs no server call. Anything else requests the details again, and
     * the result is handled by virtialCardExecuteOption according to clientAction; for example,
     * after Show, Copy uses the cached value, but after a page change it triggers a new request.
     */
    private fun getCardSensitiveDetails() {
        if (savedCardDetails != null && sensitiveState.clientAction == SensitiveStateOption.COPY) {
            sensitiveState.clientAction = SensitiveStateOption.COPY
            copySensitiveData(savedCardDetails!!)
        } else {
            docAuthorizationService?.saveAndAuthorizeDocumentWithoutRequestCache(GetSensitiveCardDetails(GetSensitiveCardDetailsRequestModel(cardData!!.cardRef)))
        }
    }

    /**
     * Returns early when a reply arrives after the view is gone. "Y" hides the alias, limit, block
     * and freeze rows with their shadows and shows only activation; "N" does the reverse, with the
     * limit row depending on isTeenOrKid. Any other value, null included, changes nothing.
     */
    private fun changeLimitOnActiveStateOnly(result: String?) {
        if (view == null) return

        if (result == "Y") {
            for (settings in arrayOf(
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_alias),
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_limit),
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_block),
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_alias),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_limit),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_block),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_freeze)
            )) {
                settings.visibility = View.GONE
            }
            for (active in arrayOf(
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_activate),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_activate)
            )) {
                active.visibility = View.VISIBLE
            }
        } else if (result == "N") {
            ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
            for (settings in arrayOf(
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_alias),
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_block),
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_freeze),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_alias),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_block),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_freeze)
            )) {
                settings.visibility = View.VISIBLE
            }
            if (isTeenOrKid) {
                requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_limit).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.shadow_limit).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_limit).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.shadow_limit).visibility = View.VISIBLE
            }
            for (active in arrayOf(
                    requireView().findViewById<RelativeLayout>(R.id.card_settings_main_container_activate),
                    requireView().findViewById<RelativeLayout>(R.id.shadow_activate)
            )) {
                active.visibility = View.GONE
            }
        }
    }

    /**
     * An empty list shows the no-cards text and stops the chain, so the pager is never built.
     * Otherwise balances are requested, and their reply builds the pager.
     */
    private fun hideSettingsWhenThereAreNoCards(result: Array<CardData>) {
        if (result.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.settings).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_no_cards).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.settings).visibility = View.VISIBLE

            val requestListener = AccRequestListener(requireActivity())
            requestListener.setSetCancelable(false)
            requestListener.showProgressDialog(true)

            if (cardData != null && cardData!!.isInstantCard() && ETokenGlobals.IS_DEVICE_AUTHORIZED == true ) {
                requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.VISIBLE
            }
            val type = CustBalQueryParamsServ.StmtType.Transaction
            val spiceRequest = CustBalRequest(CustBalQueryParamsServ(type))
            RestManager.execute(spiceRequest, requestListener)
        }
    }

    /**
     * Sets only the save-fail handler: an authorized user sees the server's message, and anyone
     * else sees the general authorization error.
     */
    private fun checkIfTheDeviceIsAuthorized() {
        docAuthorizationService!!.setSaveFailListener {
            if (ConfigBeans.getInstance().sessionManager.userInfo.isAuthorized()) {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, it.message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage)

            } else {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.general_auth_error),
                        ProgressDialogFragment.ProgressDialogType.UserMessage)
            }
        }

    }

    /**
     * officeData is needed; GetCurrentOfficeDataListener is the only place that stores it and the
     * place that enables the renewal row.
     */
    private fun goToRenewCard() {
        val fragment = CardRenewalFragment(cardData!!, officeData!!, isSingleCard)
        switchContentListener.switchContent(fragment, true, CardRenewalFragment::class.java.name)
    }

    /**
     * Selects the first card whose ref equals the "cardRef" argument or CARD_REF. After a match
     * both are cleared, so a later card fetch does not select it again.
     */
    private fun tryToSelectCardByRef() {

        listData?.let {
            val selectedCard: CardData? = it.firstOrNull { it.cardRef == arguments?.get("cardRef") as? String || it.cardRef == CARD_REF }

            selectedCard?.let { data ->
                selectCard(data)
                if (data.isInstantCard() && ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {
                    requireView().findViewById<RelativeLayout>(R.id.shadow_pin_code).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.pin_code_request_layout).visibility = View.VISIBLE
                }
                arguments?.remove("cardRef")
                CARD_REF = ""
            }
        }
    }

    /**
     * Office data is requested only for non-instant cards, so an instant card never receives a
     * renewal subtext from here.
     */
    private fun getCurrentOfficeData() {
        if (!cardData!!.isInstant) {
            val requestListener = GetCurrentOfficeDataListener(requireActivity())
            val spiceRequest = GetCurrOffData(cardData!!.cardRef)

            RestManager.execute(spiceRequest, requestListener)
        }
    }

    /**
     * When a PIN fragment is on the back stack, pressing OK also removes it through Utils;
     * otherwise only the message is shown.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {

        if (activity?.let { Utils.isPintFragmentInBackstack(it) } == true) {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, msgStatus?.message, ProgressDialogFragment.ProgressDialogType.UserMessage, {
                activity?.let {
                    Utils.removePintFragmentIfNecessary(it)
                }
            }, { }, getString(R.string.ok_for_bg_qa), false, false)
        } else {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, msgStatus?.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage, null, { }, getString(R.string.ok_for_bg_qa), false, false)
        }
    }

    /**
     * Handles a sensitive-details result according to clientAction. null refreshes the freeze row
     * and shows any non-empty message; SHOW displays the data on the current page and caches refNo
     * for copy; COPY puts refNo, or "" when it is null, on the clipboard; PIN shows externalRef
     * formatted into the PIN message.
     */
    private fun virtialCardExecuteOption(refNo: String?, externalRef: String?, message: String?) {
        when (sensitiveState.clientAction) {

            null -> {
                setCardStatus(cardBlockStatus)
                if (message != null && message.isNotEmpty()) {
                    ProgressDialogFragment.showLoadingProgress(fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage, { }, false)
                }
            }
            SensitiveStateOption.SHOW -> {
                sensitiveState.clientAction = SensitiveStateOption.SHOW
                sensitiveState.cardOptionsShown = true;
                (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).showHiddenBtn(pagerPosition)
                (requireView().findViewById<PickerViewPager>(R.id.pager_view).adapter as PickerPagerAdapter).showSensitiveData(refNo, externalRef, pagerPosition)
                savedCardDetails = refNo
            }
            SensitiveStateOption.COPY -> {
                sensitiveState.clientAction = SensitiveStateOption.COPY
                copySensitiveData(refNo ?: "")
            }
            SensitiveStateOption.PIN -> {
                sensitiveState.clientAction = SensitiveStateOption.PIN
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, "${String.format(getString(R.string.your_pin_is), externalRef)}", ProgressDialogFragment.ProgressDialogType.UserMessage, { }, false)
            }
        }
    }

    /**
     * A result with both refs is executed, or held if a PIN fragment is on the back stack. A
     * result with only a message is held in that case too. Everything else, including a null
     * status, shows its message in a dialog.
     */
    private fun showCardDetails(msgStatus: MessageStatus?) {
        val isPinFragmentInBackstack = activity?.let { Utils.isPintFragmentInBackstack(it) }

        if (msgStatus?.externalRef != null && msgStatus.refNo != null) {
            if (isPinFragmentInBackstack == true) {
                savePintCardDetails(msgStatus)
            } else {
                virtialCardExecuteOption(msgStatus.refNo, msgStatus.externalRef, msgStatus.message)
            }
        } else if (isPinFragmentInBackstack == true && msgStatus?.message != null) {
            savePintCardDetails(msgStatus)
        } else {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, msgStatus?.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage, { }, { }, getString(R.string.ok_for_bg_qa), false, false)
        }
    }

    private fun savePintCardDetails(messageStatus: MessageStatus) {
        pendingCardDetails = messageStatus
    }

    /**
     * Also blanks the preference flag and stored message fields, so no held result is left behind.
     */
    private fun clearSavedData() {
        pendingCardDetails = null
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", false)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusMessage", "")
        FibPrefsManager.putString(context, "VirtualCardMsgStatusRefNo", "")
        FibPrefsManager.putString(context, "VirtualCardMsgStatusExternalRefNo", "")
    }

    private fun getCardSettData() {
        // Condition true means the reply is only stored in cardSettingsData; no screen opens.
        val getCardSettingsListener = GetCardSettingsListener(requireActivity(), true)
        val getCard = CardSettingsRequest()
        RestManager.execute(getCard, getCardSettingsListener)
    }

    /**
     * Matches the settings entry by cardRef and tests cardSysDesc case-insensitively, so "Teen
     * card" gives true. With no settings or no matching entry the flag keeps its previous value.
     */
    private fun isTeenOrKid(cardData: CardData) {
        if (cardSettingsData?.isNotEmpty() == true){
            val card = cardSettingsData!!.firstOrNull {it.cardRef == cardData.cardRef}
            card?.let {
                isTeenOrKid = it.cardSysDesc.contains("Kids", true) || it.cardSysDesc.contains("Teen", true)
            }
        }
    }

    /**
     * Stores the list, shows or hides the settings (which may start the balance request) and then
     * tries a selection by ref. That selection is delayed one second by selectCard, while the
     * pager is built only after balances arrive.
     */
    private inner class RequestCardsListener(activity: FragmentActivity) : BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {

        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, true)
            listData = QueryFactory.create(result)
            hideSettingsWhenThereAreNoCards(listData!!)
            isLoaderShown = false
            tryToSelectCardByRef()
        }
    }

    /**
     * Replaces listData again and takes the active state from the fresh entry for the current
     * card, falling back to cardData itself when the new list lacks it.
     */
    private inner class RequestCardsActiveListener(activity: FragmentActivity) : BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {

        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, true)
            listData = QueryFactory.create(result)
            cardData?.let { isTeenOrKid(it) }
            changeLimitOnActiveStateOnly((listData?.firstOrNull { it.cardRef == cardData?.cardRef } ?: cardData!!).cardActiveState)
        }
    }


    /**
     * Stores office data, enables the renewal row and shows it unless the card has HIDE_REDIRECT.
     */
    private inner class GetCurrentOfficeDataListener(activity: FragmentActivity) : BaseRequestListener<GetCurrOffData.GetCurrOffDataResponse>(activity, null) {

        override fun onRequestSuccess(result: GetCurrOffData.GetCurrOffDataResponse) {
            super.onRequestSuccess(result, true)

            officeData = result

            // The subtext is the current-office label followed by the first office name of the
            // first data entry when data is non-empty, and the label alone otherwise.
            cardRedirectSubtext = if (result.officeData?.data?.size!! > 0) {
                "${getString(R.string.current_office)} ${result.officeData.data?.get(0)?.offices?.get(0)?.name}"
            } else {
                getString(R.string.current_office)
            }
            requireView().findViewById<TextView>(R.id.new_card_request_subtext).text = cardRedirectSubtext!!
            requireView().findViewById<TextView>(R.id.new_card_request_text).setTextColor(ContextCompat.getColor(context!!, R.color.black))
            requireView().findViewById<TextView>(R.id.new_card_request_subtext).setTextColor(ContextCompat.getColor(context!!, R.color.font_grey))
            requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).isEnabled = true
            requireView().findViewById<ImageView>(R.id.card_redirection_img).alpha = 1f
            requireView().findViewById<ImageView>(R.id.card_redirection_arrow).alpha = 1f

            if (cardData?.showCardRedirect == HIDE_REDIRECT) {
                requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.VISIBLE
            }
            isLoaderShown= false
        }
    }


    /**
     * currentCardData is the card the status was requested for. A reply for a card that is no
     * longer selected updates only that card's cardFreezeStatus; cardBlockStatus and the freeze
     * row stay as they are.
     */
    private inner class RequestGetCardBlockUnblockListener(activity: FragmentActivity, val currentCardData: CardData?) : BaseRequestListener<CardBlockUnblock>(activity, null) {
        override fun onRequestSuccess(result: CardBlockUnblock) {

            super.onRequestSuccess(result, false)

            if (currentCardData == null || currentCardData == cardData) cardBlockStatus = result.cardStatus
            (currentCardData ?: cardData!!).cardFreezeStatus = result.cardStatus

            if (currentCardData == null) {
                setCardStatus(cardBlockStatus)
            }
            if (currentCardData == cardData) {
                setCardStatus(cardBlockStatus)
            }
            // The renewal row is shown only by the office-data reply for SHOW_REDIRECT cards;
            // every other value hides it.
            if (currentCardData?.showCardRedirect == SHOW_REDIRECT) {
                getCurrentOfficeData()
            } else if (currentCardData?.showCardRedirect == HIDE_REDIRECT) {
                requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
            }
            isLoaderShown = false

            if (shouldShowALertForSuccess && freezeMessage != "") {
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                ProgressDialogFragment.showLoadingProgress(this@CardSettingsFragment.activity?.supportFragmentManager, null, freezeMessage, ProgressDialogFragment.ProgressDialogType.UserMessage,{ }, { }, getString(R.string.ok_for_bg_qa), false, false)
                shouldShowALertForSuccess = false
                freezeMessage = ""
            }
        }

        /**
         * On failure the freeze state stays unchanged; only the loader is dismissed and the
         * renewal row is handled as on success.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            dismissLoader()
            if (currentCardData?.showCardRedirect == SHOW_REDIRECT) {
                getCurrentOfficeData()
            } else if (currentCardData?.showCardRedirect == HIDE_REDIRECT) {
                requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.new_card_request_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.shadow_renewal).visibility = View.GONE
            }
            isLoaderShown = false
        }
    }

    /**
     * cardOptionsShown tells whether details are on screen for the current page; clientAction
     * decides what the next sensitive-details result does.
     */
    data class SensitiveState(var cardOptionsShown: Boolean = false, var clientAction: SensitiveStateOption? = null) {
        enum class SensitiveStateOption {
            SHOW, COPY, PIN
        }
    }

    companion object {
        /**
         * Bundle keys read by the alias screen for the card, the picklist values and the card's
         * settings.
         */
        const val CHANGE_ALIAS_KEY_CARD = "CHANGE_ALIAS_KEY_CARD"
        const val CHANGE_ALIAS_KEY_PICK_LIST = "CHANGE_ALIAS_KEY_PICK_LIST"
        const val CHANGE_ALIAS_KEY_CARD_SETTINGS = "CHANGE_ALIAS_KEY_CARD_SETTINGS"

        /**
         * Values sent in CardBlockUnblockPost and compared in cardStatus and setCardStatus.
         */
        private const val BLOCK = "BLOCK"
        private const val BLOCK_PERMANENT = "PERMANENT_BLOCK"
        private const val UNBLOCK = "UNBLOCK"
        const val SHOW_REDIRECT = "Y"
        const val HIDE_REDIRECT = "N"
        /**
         * Shared by all instances; tryToSelectCardByRef sets it to "" after a match.
         */
        var CARD_REF = "cardRef"
    }

    private inner class PicklistListener(activity: FragmentActivity) : BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        /**
         * Takes the values of the first picklist entry, so a null or empty result throws. It then
         * fetches card settings in alias mode.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result, false)

            keyValuePairImpl = result!![0].vals

            val listener = GetCardSettingsListener(this@CardSettingsFragment.activity!!, false)
            val getCard = CardSettingsRequest()
            RestManager.execute(getCard, listener)
        }

        /**
         * Clears the guard so the alias row can be tapped again after a failure.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            isLoaderShown = false
        }
    }

    /**
     * condition false opens the alias screen with the current card, the picklist and that card's
     * settings entry (null if none); true only caches the settings.
     */
    private inner class GetCardSettingsListener(activity: FragmentActivity, condition: Boolean) : BaseRequestListener<Array<CardSettingsData>>(activity, null) {

        val bool = condition

        override fun onRequestSuccess(result: Array<CardSettingsData>) {
            super.onRequestSuccess(result)
            if (!bool) {

                val fragmentChange = CardSettingsChangeAliasFragment()
                val bundle = Bundle()
                bundle.putParcelable(CHANGE_ALIAS_KEY_CARD, cardData)
                bundle.putParcelableArray(CHANGE_ALIAS_KEY_PICK_LIST, keyValuePairImpl!!.toTypedArray())
                bundle.putParcelable(CHANGE_ALIAS_KEY_CARD_SETTINGS, result.firstOrNull { it.cardRef == cardData!!.cardRef })
                fragmentChange.arguments = bundle
                switchContentListener.switchContent(fragmentChange, true, fragmentChange.javaClass.name)
                isLoaderShown = false
            } else {
                cardSettingsData = result
            }
        }

        /**
         * Only the alias flow set isLoaderShown, so only that flow clears it here.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            if (!bool) {
                isLoaderShown = false
            }
        }
    }

    /**
     * Each balance reply rebuilds the pager, which happens after every onStart because fetchCards
     * always runs.
     */
    private inner class AccRequestListener(activity: FragmentActivity) : BaseRequestListener<BalCustMain>(activity, null) {

        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result, false)
            accInfoList = result

            setHorizontalPicker()
        }
    }
}
