/*
 * Shows the customer's payment cards in a swipeable pager and runs the actions on the shown card:
 * statement details, pay-off, freeze and permanent block, activation, renaming, PIN and sensitive
 * data, Google Pay and requesting a new card. When the view is created, several REST calls start,
 * and their listeners fill shared fields: the card list, card settings, name-format picklist,
 * request menu and debit request info. Selecting a page copies that entry of listData into
 * cardData and redraws the panels from it. Confirmed actions go through DocAuthorizationService;
 * its success listener passes the returned MessageStatus through showCardDetails to
 * virtialCardExecuteOption, which branches on sensitiveState.clientAction or, when that is null,
 * on cardBlockStatus. When a PIN screen is still on the back stack, the result is parked in
 * preferences and replayed on the next pager scroll.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.debitcards.IdcAvlCards
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.databinding.BottomsheetShowDetailsBinding
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.digitalcards.DigitalCardsFactoryTP
import com.alvador.fibank.gpay.GooglePayService
import com.alvador.fibank.gpay.IGooglePayService
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetDebitCardRequest
import com.alvador.fibank.rest.request.ebank.CardActivationPost
import com.alvador.fibank.rest.request.ebank.CardActivationRequest
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockPost
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockRequest
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.CardSettingsRequest
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetCreditCardMenu
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.GetIDCAvlCards
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPin
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinData
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinRequestModel
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetails
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetailsRequestModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTabHost
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.ViewModel.CommonViewModel
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardAliasNameAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.RequestNewCardAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment.Companion.dismissLoadingProgress
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment.Companion.showLoadingProgress
import com.alvador.fibank.ui.newDesign.dialogs.RenameDialog
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments.RequestDebitCardFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.SelectCardTypeFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment.CardTypeFragment
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitView
import com.alvador.fibank.ui.virtualCard.credit.lowerLimit.NDLowerCreditLimitOfferView
import com.alvador.fibank.ui.virtualCard.credit.pinCode.VirtualCardChangePinView
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Passed as the callback to CardsAdapterNew.CardAdapter and to RequestNewCardAdapter, which call
 * openEyeButtonBottomSheet and requestNewCardClickListener. It also implements the doc-auth fail
 * and success listener interfaces, but only the fail side is registered as an object; success
 * always goes through lambdas. The class is open and debReqInfo is protected, so subclasses can
 * read the debit request info.
 */
open class CardFragment : FibFragment(),
    OnDocAuthFailListener, OnDocAuthSuccessListener, RequestNewCardInterface,
    VirtualCardBottomSheetInterface {

    companion object {
        /**
         * setCardStatus writes these same codes into CardData.cardState after an unfreeze ("A") or
         * a freeze ("ABU"), so the stored card state stays in step with the freeze label without a
         * reload.
         */
        const val cardStateBlockedByUser = "ABU"
        const val cardStateActive = "A"

        /**
         * cardActiveState is compared against these literals: "N" draws the full debit or credit
         * panel with its actions, "Y" switches the page to the activation block, and any other
         * value leaves the panels as they were.
         */
        const val CARD_ACTIVE_STATE_TRUE = "Y"
        const val CARD_ACTIVE_STATE_FALSE = "N"

        const val SHOW_REDIRECT = "Y"
        const val HIDE_REDIRECT = "N"

        /**
         * requestNewCardClickListener looks for this card type in the request menu to decide
         * whether a virtual credit card request first asks for the instant card limit.
         */
        const val INSTANT_CREDIT_CARD_FOR_ALL = "ICCALL"

        const val FLAG_KEY_ZERO = "0"
        const val FLAG_KEY_ONE = "1"

        private const val LOG_TAG = "DEBIT_CARD_FRAGMENT_TAG"
    
    }

    /**
     * The card on the shown page. Each non-null assignment asks the wallet for this card's token;
     * the answer arrives later on cardTokenObservable and is accepted only if it matches cardRef.
     * The setter reaches requireActivity through updateGPayStatus, so assignment must happen while
     * the fragment is attached. Assigning null skips the check, which is why onPageSelected can
     * clear it and then set the new card with just one check.
     */
    var cardData: CardData? = null
        set(card) {
            field = card
            if (card != null) {
                updateGPayStatus(card)
            }
        }
    /**
     * Index into listData of the page on screen. onPageSelected keeps it current, and most actions
     * read listData!![cardPosition], so it must stay inside the list bounds whenever the list is
     * replaced.
     */
    var cardPosition: Int = 0
    private var isLoaderShown = false
    private lateinit var mBinding: DebitCardFragmentBinding
    /**
     * Built by DebitCardsFactory from the GetDebitCardRequest response. It stays null until that
     * response arrives, and requestNewCardClickListener needs it to open the debit card request
     * screen.
     */
    protected var debReqInfo: DebitCardsReqInfo? = null

    /**
     * Set to true in onViewCreated and not changed anywhere else in this class, so the redirection
     * and virtual PIN screens always receive true once the view exists.
     */
    private var isSingleCard = false
    /**
     * Full card list in pager order, built by QueryFactory in RequestCardsListener and replaced
     * after a rename by RenameCardsListener. Account links (accInfo) and freeze states (cardState)
     * are written straight into its entries.
     */
    private var listData: Array<CardData>? = null
    /**
     * The session account whose IBAN equals the shown card's ibanAcNo. It is overwritten only when
     * a match is found, so a card without a match keeps the previous value; the pay-off flow
     * replaces it from a fresh balance query. Installments and pay-off read it with !!.
     */
    private var accountRelatedToCard: BalCustAcc? = null

    // Used to create a bottom sheet drawer
    private lateinit var dialog: BottomSheetDialog
    /**
     * Rebuilt on every openEyeButtonBottomSheet call; the row handlers dismiss whichever instance
     * the field holds when their 400 ms delay ends.
     */
    private lateinit var dialogEyeBottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBinding: BottomsheetShowDetailsBinding

    private lateinit var rvAliasType: RecyclerView
    /**
     * Name format picked in the rename flow. It starts as cardTypePreview, changes when a row of
     * the alias list is tapped, and save() acts only on "IBAN_SYNONYM" and "IBAN_SYSTEM_NAME".
     */
    private var aliasTypeString: String? = null
    /**
     * Custom card name typed in the rename dialog, copied from commonViewModel only when the
     * chosen format is "IBAN_SYNONYM"; save() writes it into the card settings.
     */
    private var etAliasTypePseudonymValue: String? = null
    /**
     * Last action confirmed in the freeze or block dialogs: "BLOCK", "UNBLOCK" or
     * "PERMANENT_BLOCK". It stays null until one of them is confirmed. setCardStatus and the
     * fallback branch of virtialCardExecuteOption read it to decide which labels and success
     * message to show.
     */
    private var cardBlockStatus: String? = null

    /**
     * Created in onCreate before anything else uses it; the cardData setter and onResume ask it
     * for the token status, and pushCardToGPay adds the shown card to the wallet.
     */
    private lateinit var googlePayService: IGooglePayService

    /**
     * Content view of the add-card sheet. Like bottomSheetAlias, it is shown in the shared dialog
     * field, so opening one sheet replaces the reference to the other.
     */
    private lateinit var bottomSheetAddCard: View
    private lateinit var bottomSheetAlias: View

    /**
     * Keeps a second eye sheet from being shown while one is up. It is cleared by the sheet's
     * dismiss listener and by each row handler after it closes the sheet.
     */
    private var isBottomSheet: Boolean = false

    /**
     * Holds the wallet token subscription made in onCreate; onDestroy disposes it, so token
     * results stop arriving once the fragment is destroyed.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Replaced several times: in onCreate, again in onViewCreated, after each authorize or cancel
     * in the auth dialog, and by initializeDocAuthService after an action. Listeners are set per
     * instance, so every action sets its own success and fail listeners on the instance it submits
     * to.
     */
    private var docAuthorizationService: DocAuthorizationService? = null
    /**
     * Pending pay-off kind: 0 none, 1 minimum, 2 full. Any pager scroll, page selection or
     * scroll-state change resets it to 0, and payOffRepayment treats every value other than 1 as
     * the full amount.
     */
    private var payOffFlag = 0

    /**
     * When true, loadInfo jumps the pager to the first page once and then clears the flag, so a
     * later reload keeps the pager where it is.
     */
    var isFromDashboardMenu = false
    /**
     * Card types the customer may request, from GetCreditCardMenu. bottomAddCardClickEvents and
     * requestNewCardClickListener read it with !!, so the add-card sheet expects this response to
     * have arrived.
     */
    private var menuItems: Array<TypCardReqMenuItem>? = null
    private lateinit var cardsAdapterNew: CardsAdapterNew.CardAdapter
    /**
     * Office data for the shown card, set by GetCurrentOfficeDataListener. The redirection cards
     * that lead to goToRenewCard become visible only after this has been stored.
     */
    private var officeData: GetCurrOffData.GetCurrOffDataResponse? = null
    /**
     * All card settings from CardSettingsRequest, refreshed after each successful rename. The
     * rename flow finds the shown card's entry in it by cardRef.
     */
    private var cardSettingsResponse: Array<CardSettingsData>? = null
    /**
     * Name-format choices from the "PL_SETTINGS_IBAN_VIS_TYPE" picklist, in reversed order and
     * without the "IBAN_CCY" entry. It feeds both the rename dialog and the alias list; both read
     * it with !!.
     */
    private var keyValuePairImpl: MutableList<KeyValuePairImpl>? = null
    private var requestNewCardAdapter: RequestNewCardAdapter? = null
    /**
     * PIN value from the last PIN result. While isCardPinShow is true, onShowPin shows it again
     * without a new request.
     */
    private var temporarySavePin: String? = null
    /**
     * Settings entry of the shown card, found by getSelectedCardTypePreview. It is cleared on
     * every page selection, and save() edits and sends this same object.
     */
    private var currentCardSettingsData: CardSettingsData? = null
    /**
     * True once a PIN has been shown for the current card; any pager scroll or page selection
     * resets it, so the next PIN tap requests the PIN again.
     */
    private var isCardPinShow = false
    /**
     * refNo from the last SHOW result. getCardSensitiveDetails copies it without a new request
     * when the user asks to copy. It is cleared on page selection and whenever details are hidden.
     */
    private var savedCardDetails: String? = null

    /**
     * Action ids from the customer's cards menu, rebuilt only by setUpCardsMenu, which runs only
     * when a card with cardActiveState "N" is drawn. Until then it is empty, and the activation,
     * redirection and eye-sheet checks that read it find nothing.
     */
    private var mMenuList: ArrayList<String> = ArrayList()
    /**
     * Name format of the shown card as found by getSelectedCardTypePreview. It is lateinit, so
     * reading it before any settings entry has matched a card throws.
     */
    private lateinit var cardTypePreview: String
    private var blocked : String = ""
    private var currentCardPseudonym=""
    private var lastEightDigits=""
    /**
     * Bundle keys. IS_USER_LOGGED holds "not_logged", the same literal the instant limit listener
     * writes; CATEGORY_TYPE_KEY and INFO_KEY go to the installments screen.
     */
    val IS_USER_LOGGED = "not_logged"
    val CATEGORY_TYPE_KEY = "cat_type"
    val INFO_KEY = "card_data"
    val CARD_LIST = "card_list"
    /**
     * Request menu ordered for the add-card sheet; it is cleared and refilled each time the sheet
     * opens.
     */
    var menuItemsNew: MutableList<TypCardReqMenuItem> = mutableListOf()
    /**
     * Row actions of the eye bottom sheet. They are reassigned on every openEyeButtonBottomSheet
     * call so that they match the sensitiveState at the time the sheet opened.
     */
    var onShowSensitiveData: (() -> Unit)? = null
    var onShowPin: (() -> Unit)? = null
    /**
     * cardOptionsShown says whether the card face currently shows revealed details; clientAction
     * picks what virtialCardExecuteOption does with the next authorized result.
     */
    private var sensitiveState = SensitiveState(false, null)
    var onCopy: (() -> Unit)? = null
    /**
     * Scoped to the host activity, so every fragment of that activity shares it. The rename accept
     * callbacks read the typed custom name from its mRenameAccountAcDescUserValue.
     */
    val commonViewModel: CommonViewModel<String> by activityViewModels()

    /**
     * Creates the wallet service and a first authorization service whose state is restored under
     * "doc_auth_das", and subscribes to token results for the fragment's whole life. onViewCreated
     * replaces this service, and the replacement's listeners are the ones the view's actions use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Google pay init
        googlePayService = GooglePayService(FibApplication.getAppContext())

        // doc auth service init
        docAuthorizationService = (DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS"))
        docAuthorizationService!!.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))

        // Each authorize or cancel in the auth dialog swaps in a fresh service instance; these
        // lambdas only build the instance and set no listeners on it.
        docAuthorizationService!!.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?,
                                          password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {

                docAuthorizationService = (DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS"))
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()
                docAuthorizationService = (DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS"))
            }
        })
        // Restores the service's saved state from the bundle given to onCreate, under the same key
        // that onViewCreated uses.
        docAuthorizationService!!.onCreate(savedInstanceState, "doc_auth_das")

        // Rx subscriptions
        disposables = CompositeDisposable()
        // Token work runs on the io scheduler, and results come back on the main thread so the
        // button can be shown from the success callback; errors go to onCreateError instead of
        // breaking the stream.
        disposables?.add(
            googlePayService
                .cardTokenObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {pair-> showButtonAndSetPushListener(pair.first,pair.second) },
                    { error -> onCreateError(error) })
        )

        // Failures go to onAuthorizationFail, which acts only when the PIN screen is on the back
        // stack.
        docAuthorizationService?.setAuthFailListener(this)

        // Show card details once authorization succeeds
        docAuthorizationService?.setAuthSuccessListener{ status : MessageStatus, s : String? -> showCardDetails(status) }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the root is returned
     * unattached for the fragment manager to place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DebitCardFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }


    /**
     * Stores the card types the customer may request. On failure it only dismisses the loader and
     * leaves menuItems null.
     */
    private inner class RequestListenerForCardRequest(context: Context?) :
        BaseRequestListener<Array<TypCardReqMenuItem>>(context, null) {
        override fun onRequestSuccess(result: Array<TypCardReqMenuItem>?) {
            super.onRequestSuccess(result)
            menuItems = result
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Shows the default loader text while running and turns the response into debReqInfo through
     * DebitCardsFactory; a failure only dismisses the loader.
     */
    private inner class AccountRequestListener(context: Context?) :
        BaseRequestListener<DebitCardReqInfoServ?>(
            context,
            getString(R.string.loader_dflt_message)
        ) {
        override fun onRequestSuccess(result: DebitCardReqInfoServ?) {
            super.onRequestSuccess(result, true)
            debReqInfo = DebitCardsFactory.create(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Wires the click handlers, rebuilds the authorization service with onCardStatusReceived as
     * success listener, then starts the loads: picklist, card list, card settings, debit request
     * info and request menu. Their responses arrive in any order, and the handlers that read them
     * with !! expect the matching response to be stored first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSingleCard = true
        isLoaderShown = false

        // Collapses the credit statement block by hiding the repayment rows and swapping the arrow
        // icons; the listener on ivDownCredit below undoes exactly this.
        mBinding.ivUpCredit.setOnClickListener{

            mBinding.viewOne.visibility = View.GONE
            mBinding.tvLblAmountToFullRepayment.visibility = View.GONE
            mBinding.tvAmountToFullRepayment.visibility = View.GONE
            mBinding.tvLblMinimumRepayment.visibility = View.GONE
            mBinding.tvMinimumRepayment.visibility = View.GONE
            mBinding.tvLblStatementPeriod.visibility = View.GONE
            mBinding.tvStatementPeriod.visibility = View.GONE
            mBinding.tvLblRepaymentDueDate.visibility = View.GONE
            mBinding.tvRepaymentDueDate.visibility = View.GONE
            mBinding.ivDownCredit.visibility = View.VISIBLE
            mBinding.ivUpCredit.visibility = View.GONE
        }
        mBinding.ivDownCredit.setOnClickListener{

            mBinding.viewOne.visibility = View.VISIBLE
            mBinding.tvLblAmountToFullRepayment.visibility = View.VISIBLE
            mBinding.tvAmountToFullRepayment.visibility = View.VISIBLE
            mBinding.tvLblMinimumRepayment.visibility = View.VISIBLE
            mBinding.tvMinimumRepayment.visibility = View.VISIBLE
            mBinding.tvLblStatementPeriod.visibility = View.VISIBLE
            mBinding.tvStatementPeriod.visibility = View.VISIBLE
            mBinding.tvLblRepaymentDueDate.visibility = View.VISIBLE
            mBinding.tvRepaymentDueDate.visibility = View.VISIBLE
            mBinding.ivDownCredit.visibility = View.GONE
            mBinding.ivUpCredit.visibility = View.VISIBLE
        }

        // Each card action has three tap targets (row, icon and label), and all three call the
        // same handler.
        mBinding.llFreeze.setOnClickListener { onFreezeClickOne() }
        mBinding.ivFreeze.setOnClickListener { onFreezeClickTwo() }
        mBinding.tvFreeze.setOnClickListener { onFreezeClickThree() }

        mBinding.llAlias.setOnClickListener { onAliasClickOne() }
        mBinding.ivAlias.setOnClickListener { onAliasClickTwo() }
        mBinding.tvAlias.setOnClickListener { onAliasClickThree() }
        mBinding.ivAddCard.setOnClickListener { onAddCardClickOne() }
        mBinding.ivAddCardEmpty.setOnClickListener { onAddCardClickTwo() }
        mBinding.llBlock.setOnClickListener { onBlockClickOne() }
        mBinding.ivBlock.setOnClickListener { onBlockClickTwo() }
        mBinding.tvBlock.setOnClickListener { onBlockClickThree() }

        // Enabled again each time the view is built, because the history click handlers disable
        // their card view before navigating away.
        mBinding.cardViewTransactionHistoryCredit.isEnabled = true
        mBinding.cardViewTransactionHistoryCredit.setOnClickListener { onCreditHistoryClick() }

        mBinding.cardViewCreditCardInstallment.isEnabled = true
        mBinding.cardViewCreditCardInstallment.setOnClickListener { onCreditCardInstallmentClick() }
        mBinding.llLimits.setOnClickListener { onLimitClickOne() }
        mBinding.ivLimit.setOnClickListener { onLimitClickTwo() }
        mBinding.tvLimits.setOnClickListener { onLimitClickThree() }
        mBinding.cardViewTransactionHistoryDebit.isEnabled = true
        mBinding.cardViewTransactionHistoryDebit.setOnClickListener { onDebitHistoryClick() }
        mBinding.btnPayOffRemainingFullPayment.setOnClickListener { onPayOffFullClick() }
        mBinding.btnPayOffRemainingMinPayment.setOnClickListener { onPayOffMinimumClick() }

        // Replaces the instance built in onCreate; this one sends success to onCardStatusReceived,
        // which draws sensitive data or the result of a block action.
        docAuthorizationService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "GET_CARD_FREEZE_STATUS"
        )
        docAuthorizationService!!.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
        docAuthorizationService!!.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {
                docAuthorizationService = DocAuthorizationService(
                    childFragmentManager,
                    requireActivity(),
                    "GET_CARD_FREEZE_STATUS"
                )
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()

                docAuthorizationService = DocAuthorizationService(
                    childFragmentManager,
                    requireActivity(),
                    "GET_CARD_FREEZE_STATUS"
                )
            }
        })
        // Restores saved state into this new instance as well, under the same key as in onCreate.
        docAuthorizationService!!.onCreate(savedInstanceState, "doc_auth_das")
        docAuthorizationService?.setAuthSuccessListener { status, s -> onCardStatusReceived(status, s) }

        docAuthorizationService?.setAuthFailListener(this);

        // These requests run independently. fetchCards shows its own progress dialog, and its
        // listener builds the pager and draws the first card.
        loadData()
        fetchCards()
        getCardsSettings()
        val listener: AccountRequestListener = AccountRequestListener(activity as Context?)
        RestManager.execute(GetDebitCardRequest(), listener)
        docAuthorizationService!!.onStart()

        RestManager.execute(GetCreditCardMenu(), RequestListenerForCardRequest(activity as Context?))

        // The redirection cards are made visible only by GetCurrentOfficeDataListener; their click
        // handlers turn off clickability before the delayed move to goToRenewCard.
        mBinding.cardViewCreditCardRedirection.isClickable = true
        mBinding.cardViewCreditCardRedirection.setOnClickListener { onRedirectionCreditClick() }

        mBinding.cardViewCardRedirection.isClickable = true
        mBinding.cardViewCardRedirection.setOnClickListener { onRedirectionCardClick() }

        // The activation button's look follows the typed digits; exactly 8 make it active.
        mBinding.lastEightDigits.livedata.observe(viewLifecycleOwner, Observer { updateActivationButton(it) })

        // Passes this fragment in; the handler reaches every view and service through that
        // argument.
        mBinding.btnActivation.setOnClickListener { handleActivationClick(this) }
    }

    private fun onAddCardClickOne(){
        openAddCardBottomSheet()
    }

    private fun onAddCardClickTwo(){
        openAddCardBottomSheet()
    }

    /**
     * Expands the credit statement block, giving the same result as tapping ivDownCredit.
     */
    private fun showCreditDetails() {
        mBinding.viewOne.visibility = View.VISIBLE

        mBinding.tvLblAmountToFullRepayment.visibility = View.VISIBLE
        mBinding.tvAmountToFullRepayment.visibility = View.VISIBLE

        mBinding.tvLblMinimumRepayment.visibility = View.VISIBLE
        mBinding.tvMinimumRepayment.visibility = View.VISIBLE

        mBinding.tvLblStatementPeriod.visibility = View.VISIBLE
        mBinding.tvStatementPeriod.visibility = View.VISIBLE

        mBinding.tvLblRepaymentDueDate.visibility = View.VISIBLE
        mBinding.tvRepaymentDueDate.visibility = View.VISIBLE

        mBinding.ivDownCredit.visibility = View.GONE
        mBinding.ivUpCredit.visibility = View.VISIBLE
    }

    private fun onBlockClickOne(){
        openBlockDialog()
    }

    private fun onBlockClickTwo(){
        openBlockDialog()
    }

    private fun onBlockClickThree(){
        openBlockDialog()
    }

    /**
     * Opens the transaction history with the card reference, mask, trademark and the card itself.
     * onDebitHistoryClick builds the same bundle for debit cards.
     */
    private fun onCreditHistoryClick() {
        // Disable view click listener
        mBinding.cardViewTransactionHistoryCredit.isEnabled = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.llTransactionHistoryCredit, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({

            val fragment = CardsTransactionFragment()

            val arguments = Bundle()
            // cardData must still be set when the delayed task runs 400 ms after the tap.
            arguments.putString("currentCardRef", cardData!!.cardRef)
            arguments.putString("CURRENT_CARD_MASK", cardData!!.cardMask)
            arguments.putString("CURRENT_CARD_TREDMARK", cardData!!.trademark)
            arguments.putParcelable("CARD_DATA", cardData!!)
            fragment.arguments = arguments

            val activity = activity as MainActivityNewDesign
            activity.switchContent(fragment, true, fragment.javaClass.name)
        }, 400)
    }

    /**
     * Opens installments with the linked account, the shown card and the whole card list.
     * accountRelatedToCard must be set, since its categoryType ordinal is read with !! and passed
     * under CATEGORY_TYPE_KEY.
     */
    private fun onCreditCardInstallmentClick() {
        // Disable view click listener
        mBinding.cardViewCreditCardInstallment.isEnabled = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.llCreditCardInstallment, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({

            (InstallmentsTabHost()).apply {
                arguments = Bundle().apply {
                    // The ordinal of the enum value is stored as an int, so the receiving screen
                    // must read it back with the same enum order.
                    putInt(CATEGORY_TYPE_KEY, accountRelatedToCard!!.categoryType.ordinal)
                    putParcelable("info", accountRelatedToCard)
                    putParcelable(INFO_KEY, cardData)
                    putParcelableArray("card_list", this@CardFragment.listData)
                }
                this@CardFragment.switchContentListener.switchContent(this, true, this.javaClass.name)
            }
        }, 400)
    }

    private fun onLimitClickOne(){
        openLimitFragment()
    }

    private fun onLimitClickTwo(){
        openLimitFragment()
    }

    private fun onLimitClickThree(){
        openLimitFragment()
    }

    /**
     * Same navigation and bundle as onCreditHistoryClick, started from the debit card panel.
     */
    private fun onDebitHistoryClick(){
        // Disable view click listener
        mBinding.cardViewTransactionHistoryDebit.isEnabled = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.llTransactionHistoryDebit, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({
            val fragment = CardsTransactionFragment()

            val arguments = Bundle()
            arguments.putString("currentCardRef", cardData!!.cardRef)
            arguments.putString("CURRENT_CARD_MASK", cardData!!.cardMask)
            arguments.putString("CURRENT_CARD_TREDMARK", cardData!!.trademark)
            arguments.putParcelable("CARD_DATA", cardData!!)
            fragment.arguments = arguments

            val activity = activity as MainActivityNewDesign
            activity.switchContent(fragment, true, fragment.javaClass.name)
        }, 400)
    }

    /**
     * Marks a full pay-off and refreshes balances; the payment itself is built in
     * RequestListenerCardAcc after the balance query returns, and only if payOffFlag has not been
     * reset by a pager move meanwhile.
     */
    private fun onPayOffFullClick(){
        payOffFlag = 2
        getAccountRelatedToCard()
    }

    /**
     * Marks a minimum pay-off; payOffRepayment takes totalInvoiced as the amount when payOffFlag
     * is 1.
     */
    private fun onPayOffMinimumClick(){
        payOffFlag = 1
        getAccountRelatedToCard()
    }

    /**
     * Success listener of the services built in onViewCreated and initializeDocAuthService; the
     * title argument is not used.
     */
    private fun onCardStatusReceived(msgStatus: MessageStatus, title: String?) {
        showCardDetails(msgStatus)
    }

    /**
     * Both redirection entry points end in goToRenewCard; this one marks the selection through
     * CommonUtilities, the other by setting a border drawable directly.
     */
    private fun onRedirectionCreditClick(){
        // Disable view click listener
        mBinding.cardViewCreditCardRedirection.isClickable = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.clCreditCardRedirection, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({
            goToRenewCard()
        }, 400)
    }

    private fun onRedirectionCardClick(){
        // Disable view click listener
        mBinding.cardViewCardRedirection.isClickable = false

        // Set selected background on the tapped view:
        mBinding.clCardRedirection.setBackgroundResource(R.drawable.card_redirection_blue_border)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({
            goToRenewCard()
        }, 400)
    }

    private fun onFreezeClickOne(){
        openFreezeDialog()
    }

    private fun onFreezeClickTwo(){
        openFreezeDialog()
    }

    private fun onFreezeClickThree(){
        openFreezeDialog()
    }

    private fun onAliasClickOne(){
        changeAliasNew()
    }

    private fun onAliasClickTwo(){
        changeAliasNew()
    }

    private fun onAliasClickThree(){
        changeAliasNew()
    }

    /**
     * Changes only the look; the button stays clickable, and handleActivationClick checks the
     * length again. Example: "1234567" keeps the grey disabled look, "12345678" turns it blue with
     * white text.
     */
    private fun updateActivationButton(text: String) {
        if (text.length == 8) {
            mBinding.btnActivation.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnActivation.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            mBinding.btnActivation.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnActivation.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
        }
    }

    /**
     * Keeps the card settings list for the rename flow. A failure is only logged and leaves
     * cardSettingsResponse as it was, so an earlier list, if any, stays in use.
     */
    private inner class GetCardSettingsListener(activity: FragmentActivity) : BaseRequestListener<Array<CardSettingsData>>(activity, null) {

        override fun onRequestSuccess(result: Array<CardSettingsData>) {
            super.onRequestSuccess(result)
            cardSettingsResponse = result
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.i("DEBIT_CARD_FRAGMENT_TAG", spiceException!!.message.toString())
        }

    }

    /**
     * Opens the limits screen for the shown card's reference through the host activity, which must
     * be MainActivityNewDesign.
     */
    private fun openLimitFragment() {
        val cardsLimitFragment = CardsLimitFragment(cardData!!.cardRef)
        (activity as MainActivityNewDesign?)!!.switchContent(cardsLimitFragment, true, cardsLimitFragment::class.java.name)
    }

    /**
     * Called when the view is created and again after a successful rename, so the next rename
     * starts from the saved format and name.
     */
    private fun getCardsSettings() {
        val listener = GetCardSettingsListener(requireActivity())
        RestManager.execute(CardSettingsRequest(), listener)
    }

    // The first click reveals the card number input; the next one validates it and submits the activation.
    private fun handleActivationClick(fragment: CardFragment) {
        // The activation message card is visible only before the first tap; hiding it here makes
        // every later tap take the else branch that validates and submits.
        if (fragment.mBinding.cardViewActivationMessage.visibility == View.VISIBLE) {
            fragment.mBinding.cardViewActivationMessage.visibility = View.GONE
            fragment.mBinding.btnActivation.setBackgroundResource(R.drawable.disable_button_background)
            fragment.mBinding.btnActivation.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tab_bar))
            fragment.mBinding.tvLblCardActivation.visibility = View.VISIBLE
            fragment.mBinding.tvLblCardActivationDescription.visibility = View.VISIBLE
            fragment.mBinding.cardViewCardNumber.visibility = View.VISIBLE
        } else {

            // Only the length of the widget's text is checked: fewer or more than eight characters
            // marks an error and nothing is sent.
            if (fragment.validateInputDigitsForCardActivation(fragment.mBinding.lastEightDigits.text)) {

                // Submits activation with the card reference and the typed digits; the listeners
                // below are set on the same service instance that took the request.
                fragment.docAuthorizationService!!.saveAndAuthorizeDocument(CardActivationRequest(CardActivationPost(fragment.cardData!!.cardRef, fragment.mBinding.lastEightDigits.text.toString())))

                // On a failed save, shows the server message; when that dialog closes, the input
                // is cleared and marked as an error with the hint text.
                fragment.docAuthorizationService!!.setSaveFailListener {
                    GlobalDialogFragment.showLoadingProgress(fragment.fragmentManager, null, it.message, GlobalDialogFragment.ProgressDialogType.UserMessage) {
                        fragment.mBinding.lastEightDigits.setEmptyText()
                        fragment.mBinding.lastEightDigits.setErrorState(fragment.getString(R.string.hint_last_8_digits),
                                fragment.getString(R.string.hint_last_8_digits))
                    }
                }

                fragment.docAuthorizationService!!.setAuthSuccessMsg(fragment.getString(R.string.card_activation_success_message))
                // Success draws a message only when the PIN screen is on the back stack; the PIN
                // screen is removed first and the pending transactions run before the dialog is
                // shown.
                fragment.docAuthorizationService!!.setAuthSuccessListener { messageStatus, _ ->
                    if (Utils.isPintFragmentInBackstack(fragment.requireActivity())) {
                        Utils.removePintFragmentIfNecessary(fragment.requireActivity())
                        // The pop runs now, so this fragment is started again before its dialog is shown.
                        fragment.requireActivity().supportFragmentManager.executePendingTransactions()
                        GlobalDialogFragment.showLoadingProgress(fragment.childFragmentManager, messageStatus.message.toString(),
                                null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true)
                    }
                }
                // Swaps the field for a fresh service right after the listeners above were set on
                // the old one, so later actions start with the default success and fail routes.
                fragment.initializeDocAuthService()
                // cardBlockStatus still holds the last freeze or block action, or null if none
                // ran, in which case setCardStatus changes nothing. changeLimitOnActiveStateOnly
                // then gets the card's stored active state, which is the value from before
                // activation.
                fragment.setCardStatus(fragment.cardBlockStatus)
                fragment.changeLimitOnActiveStateOnly(fragment.cardData!!.cardActiveState)
            }


        }
    }

    /**
     * Example: "1234567" fails and shows the hint as error text, "12345678" passes. The characters
     * themselves are not checked here.
     */
    private fun validateInputDigitsForCardActivation(digits: String): Boolean {
        if (digits.length != 8) {
            mBinding.lastEightDigits.setErrorState(getString(R.string.hint_last_8_digits),
                    getString(R.string.hint_last_8_digits))
            return false
        }
        return true
    }

    /**
     * The authorization service saves its own state into the same bundle as the fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        docAuthorizationService!!.onSaveInstanceState(outState)
    }

    /**
     * Clears the parked-result flag so that loadSpecialDataAfterPinEnter in a later instance does
     * not replay a result this instance stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", false)
    }

     /**
      * Restarts the service and reapplies the activation input setup on every start, including
      * returns from the back stack.
      */
     override fun onStart() {
        super.onStart()
        docAuthorizationService!!.onStart()
        setWidgetEditTextForActivationCard()

    }

    /**
     * The card number field is display only; it receives the masked number when the activation
     * block is shown. The digits field is editable and gets its input filter and hint.
     */
    private fun setWidgetEditTextForActivationCard() {
        mBinding.tvCardNumber.setHintText(getString(R.string.reg_card_number))
        mBinding.tvCardNumber.state = EditTextWidget.EdittextType.NONEDITTABLE
        mBinding.tvCardNumber.setInputType()

        mBinding.lastEightDigits.setFilter()
        mBinding.lastEightDigits.setHintText(getString(R.string.hint_last_8_digits))
        mBinding.lastEightDigits.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.lastEightDigits.setInputType()

    }

    /**
     * Each return to the screen clears the typed digits, gives the activation button its active
     * look again and re-checks the wallet token for the shown card.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        mBinding.lastEightDigits.setEmptyText()
        mBinding.lastEightDigits.setHintText(getString(R.string.hint_last_8_digits))
        mBinding.btnActivation.setBackgroundResource(R.drawable.blue_button_background)
        mBinding.btnActivation.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        cardData?.let {
            updateGPayStatus(it)
        }
    }

    /**
     * Hides revealed card data whenever the fragment pauses. The state is reset only when details
     * were marked as shown, but the adapter is told to hide them in every case, as long as a card
     * list exists.
     */
    override fun onPause() {
        super.onPause()
        listData?.let {
            if (sensitiveState.cardOptionsShown) {
                hideCardSensitiveData(cardPosition)
                sensitiveState = SensitiveState(false, null)
            }

            hideCardSensitiveData(cardPosition)
        }
    }

    /**
     * Needs both cardData and officeData; the redirection cards that lead here are shown only
     * after the office data for a card has been stored.
     */
    private fun goToRenewCard() {

        val cardRedirectionFragment = CardRedirectionFragment(cardData!!, officeData!!, isSingleCard)
        switchContentListener.switchContent(cardRedirectionFragment, true, cardRedirectionFragment::class.java.name)
    }

    /**
     * Requests the name-format picklist; PicklistListener fills keyValuePairImpl for the rename
     * dialog.
     */
    fun loadData() {
        val listener = PicklistListener(requireActivity())
        RestManager.execute(GetPicklistRequest("PL_SETTINGS_IBAN_VIS_TYPE"), listener)
    }

    /**
     * Builds a new adapter over listData each time the card list arrives, with this fragment as
     * callback for the eye sheet. The dots indicator is bound after the adapter is set so it
     * counts the new pages.
     */
    private fun loadInfo() {
        cardsAdapterNew = CardsAdapterNew.CardAdapter(requireActivity(), listData, "", this)
        mBinding.viewPagercard.adapter = cardsAdapterNew
        mBinding.dotsIndicator.setViewPager(mBinding.viewPagercard)
        if (isFromDashboardMenu) {
            mBinding.viewPagercard.currentItem = 0
            isFromDashboardMenu = false
        }
    }

    // Wires a page-change listener to the card pager and refreshes the shown card's details, buttons and menus.
    private fun setupCarousel() {
        mBinding.viewPagercard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Runs for every scroll step while cardPosition still points at the page being left,
            // so that card's revealed details are hidden and its adapter options reset. Each call
            // also replays any result parked while the PIN screen was open.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                isCardPinShow = false
                payOffFlag = 0
                if (sensitiveState.cardOptionsShown) {
                    hideCardSensitiveData(cardPosition)
                    sensitiveState = SensitiveState(false, null)
                }
                // The adapter gets the card's isInstant flag together with its index.
                cardsAdapterNew.showVisibilityOptions(cardPosition, listData!![cardPosition].isInstant)
                loadSpecialDataAfterPinEnter()
            }
            // Rebuilds all card-dependent state for the new page. Values tied to the previous
            // card, such as the settings entry, saved details, PIN flag and pay-off flag, are
            // cleared first.
            override fun onPageSelected(position: Int) {
                currentCardSettingsData=null
                savedCardDetails=null
                cardPosition = position
                // Setting null first and then the new card means the setter runs its wallet check
                // only for the new card.
                cardData = null
                cardData = listData!![cardPosition]
                isCardPinShow = false
                // The freeze label is set from the card's state category before the panels are
                // drawn.
                setCardFreezeUnfreezeStatus(cardData!!.cardStateCategory.toString())
                payOffFlag = 0
                val notAvailable = getString(R.string.not_available)
                // Links the card to the session account with the same IBAN. With several matches
                // the last one wins; with none, accInfo and accountRelatedToCard keep their
                // earlier values.
                ConfigBeans.getInstance().sessionManager.accountsList?.acc?.forEach { acc ->
                    if (acc.iban == listData!![position].ibanAcNo) {
                        listData!![position].accInfo = acc
                        accountRelatedToCard=acc
                    } }
                // The add-card icon is shown on the first page only.
                if(cardPosition==0){
                    mBinding.ivAddCard.visibility=View.VISIBLE
                }
                else{
                    mBinding.ivAddCard.visibility=View.GONE
                }
                // Hidden until the wallet answers for this card; showButtonAndSetPushListener may
                // show it again.
                mBinding.llGPay.visibility = View.GONE
                // "N" draws the full debit or credit panel; "Y" falls to the else branch and shows
                // the activation block.
                if (cardData!!.cardActiveState == "N") {
                    mBinding.cardActivationBlock.visibility = View.GONE

                    if (cardData!!.cardType==CardData.CardType.Debit) {
                        mBinding.clDebitCard.visibility = View.VISIBLE
                        mBinding.clCreditCard.visibility=View.GONE
                        if (cardData!!.isInstant) mBinding.ivDebitCard.setImageResource(com.alvador.fibank.R.drawable.ic_instant_card_blue_border_background)
                        else mBinding.ivDebitCard.setImageResource(com.alvador.fibank.R.drawable.ic_debit_card_blue_border_background)
                        (cardData!!.pseudonym ?: cardData!!.cardDescr).also { mBinding.tvLblDebitCard.text = it }
                        // The balance is shown only when an account was linked above; otherwise
                        // the not-available text is shown.
                        if (cardData!!.accInfo != null) {
                            mBinding.tvLblDebitAmount.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                                    cardData!!.acyAvlBalance!!), cardData!!.accountCcy)
                        } else {
                            mBinding.tvLblDebitAmount.text = notAvailable
                        }
                        mBinding.tvLblDebitCardNumber.setText(cardData!!.ibanAcNo.toString())
                        // Refreshes the redirection cards and office name for this card.
                        getCurrentOfficeData()

                    }
                    else if (cardData!!.cardType==CardData.CardType.Credit){
                        mBinding.clDebitCard.visibility=View.GONE
                        mBinding.clCreditCard.visibility=View.VISIBLE
                        if (cardData!!.isInstant) mBinding.ivCreditCard.setImageResource(com.alvador.fibank.R.drawable.ic_instant_card_blue_border_background)
                        else mBinding.ivCreditCard.setImageResource(com.alvador.fibank.R.drawable.ic_debit_card_blue_border_background)
                        (cardData!!.pseudonym ?: cardData!!.cardDescr).also { mBinding.tvLblCreditCard.text = it }
                        mBinding.tvLblCreditCardNumber.setText(cardData!!.ibanAcNo.toString())
                        if (cardData!!.accInfo != null) {
                            mBinding.tvLblCreditAmount.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.acyAvlBalance!!), cardData!!.accountCcy)
                            mBinding.tvCreditLimit.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.accInfo!!.todLimit), cardData!!.accountCcy)
                        } else {
                            mBinding.tvLblCreditAmount.text = notAvailable
                            mBinding.tvCreditLimit.text = notAvailable
                        }
                        // The remaining amounts use totalInvoiced and totalOutstanding, the
                        // statement rows use the Per variants. While isCalculating is "Y", the
                        // full-repayment row shows a calculating text instead of an amount.
                        mBinding.tvRemainingMinPayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalInvoiced), cardData!!.accountCcy)
                        mBinding.tvRemainingFullPayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalOutstanding), cardData!!.accountCcy)
                        mBinding.tvMinimumRepayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalInvoicedPer), cardData!!.accountCcy)
                        if(cardData!!.isCalculating=="Y") mBinding.tvAmountToFullRepayment.text = getString(R.string.card_open_calculating)
                        else mBinding.tvAmountToFullRepayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalOutstandingPer), cardData!!.accountCcy)
                        mBinding.tvStatementPeriod.text = String.format(getString(R.string.new_card_open_period),FibUtilities.dateToDateAndMonth(cardData!!.fromDate),FibUtilities.dateToDateAndMonth(cardData!!.toDate))
                        mBinding.tvRepaymentDueDate.text = FibUtilities.dateToShortDate(cardData!!.dueDate)
                        // Button states follow the two remaining amounts. Both zero: both buttons
                        // read paid and are disabled. Both non-zero: both can pay off. Otherwise
                        // each button is set on its own; for example, totalOutstanding 120.0 with
                        // totalInvoiced 0.0 enables full pay-off and shows the minimum as paid in
                        // the success colour.
                        if(cardData!!.totalOutstanding==0.0 && cardData!!.totalInvoiced==0.0){
                            mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_paid)
                            mBinding.btnPayOffRemainingFullPayment.isEnabled=false
                            mBinding.btnPayOffRemainingFullPayment.isClickable=false
                            mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                            mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))

                            mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_paid)
                            mBinding.btnPayOffRemainingMinPayment.isEnabled=false
                            mBinding.btnPayOffRemainingMinPayment.isClickable=false
                            mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                            mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                        }
                        else if(cardData!!.totalOutstanding!=0.0 && cardData!!.totalInvoiced!=0.0){

                            mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_pay_off)
                            mBinding.btnPayOffRemainingFullPayment.isEnabled=true
                            mBinding.btnPayOffRemainingFullPayment.isClickable=true
                            mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                            mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                            mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                            mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_pay_off)
                            mBinding.btnPayOffRemainingMinPayment.isEnabled=true
                            mBinding.btnPayOffRemainingMinPayment.isClickable=true
                            mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                            mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                            mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                        }
                        else if (!(cardData!!.totalOutstanding==0.0 && cardData!!.totalInvoiced==0.0)){
                            if(cardData!!.totalOutstanding == 0.0){

                                mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_paid)
                                mBinding.btnPayOffRemainingFullPayment.isEnabled=false
                                mBinding.btnPayOffRemainingFullPayment.isClickable=false
                                mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                                mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                                mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.success_dark))
                            }else{
                                mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_pay_off)
                                mBinding.btnPayOffRemainingFullPayment.isEnabled=true
                                mBinding.btnPayOffRemainingFullPayment.isClickable=true
                                mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                                mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                            }
                            if (cardData!!.totalInvoiced == 0.0) {
                                mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_paid)
                                mBinding.btnPayOffRemainingMinPayment.isEnabled=false
                                mBinding.btnPayOffRemainingMinPayment.isClickable=false
                                mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                                mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                                mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.success_dark))
                            }else{
                                mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_pay_off)
                                mBinding.btnPayOffRemainingMinPayment.isEnabled=true
                                mBinding.btnPayOffRemainingMinPayment.isClickable=true
                                mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                                mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                                mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                            }
                        }

                        getCurrentOfficeData()
                    }

                    // Debit cards keep the installment entry; a credit card hides it when the
                    // session has no current customer or when isInstallmentPossible is true.
                    if(cardData!!.cardType!=null){
                        if((cardData!!.cardType==null || cardData!!.cardType==CardData.CardType.Credit)
                            && (ConfigBeans.getInstance().sessionManager.currentCust==null || ConfigBeans.getInstance().sessionManager.currentCust!!.isInstallmentPossible))
                            mBinding.cardViewCreditCardInstallment.visibility=View.GONE
                        else mBinding.cardViewCreditCardInstallment.visibility=View.VISIBLE
                    }

                    // All four actions are enabled first, then setUpCardsMenu disables those
                    // missing from the customer menu.
                    setUpIcons(true)
                    setUpCardsMenu()
                    // setUpFreezeIcon resets the freeze image to its freeze look, so a frozen card
                    // gets its unfreeze image and label back here.
                    if (mMenuList.contains("ACTION_CARDS_FREEZE")) {
                        setCardFreezeUnfreezeStatus(cardData!!.cardStateCategory.toString())
                    }

                } else {
                     // The activation block needs ACTION_CARDS_ACTIVATION in mMenuList, which
                     // setUpCardsMenu fills only on the "N" path; when it is missing, this branch
                     // changes no views.
                     if (cardData!!.cardActiveState == "Y") {
                         if (mMenuList!!.contains("ACTION_CARDS_ACTIVATION")) {
                             setUpIcons(false)
                            mBinding.cardActivationBlock.visibility = View.VISIBLE
                             mBinding.clCreditCard.visibility=View.GONE
                             mBinding.clDebitCard.visibility=View.GONE
                            mBinding.tvCardNumber.setSelectedItem(cardData!!.cardMaskWithSubString)
                        }
                    }
                }
            }
            // Resets payOffFlag at every scroll state change, including the move to idle.
            override fun onPageScrollStateChanged(state: Int) {
                payOffFlag = 0
            }
        })
    }

    /**
     * The label decides the action: the freeze text confirms a BLOCK, the unfreeze text an
     * UNBLOCK, and any other text opens nothing. Clearing sensitiveState makes the result reach
     * the block branch of virtialCardExecuteOption.
     */
    private fun openFreezeDialog() {
        sensitiveState = SensitiveState(false, null)
        if (mBinding.tvFreeze.text == getString(R.string.tv_lbl_freeze)) {
            showLoadingProgress(
                childFragmentManager, getString(R.string.card_title_freeze), getString(
                    R.string.the_card_will_be
                ) + " <b> " + getString(R.string.temporary_restricted) + " </b>" + " " + getString(
                    R.string.for_transactions_Do_you_want_to_proceed
                ), GlobalDialogFragment.ProgressDialogType.CancelAccept, { view ->
                    cardBlockStatus = "BLOCK"

                    // Sends the block request for the shown card; the listeners set next handle
                    // its outcome on this same instance.
                    docAuthorizationService!!.saveAndAuthorizeDocument(
                        CardBlockUnblockRequest(
                            CardBlockUnblockPost(
                                cardData!!.cardRef,
                                cardBlockStatus.toString()
                            )
                        )
                    )
                    // Sets the save-fail message, which depends on whether the session's user is
                    // authorized.
                    checkIfTheDeviceIsAuthorized()
                    docAuthorizationService!!.setAuthSuccessListener { status, response ->
                        onFreezeCardSucces(status)
                    }
                    // A failed authorization shows the wrong-PIN popup only when the PIN screen is
                    // on the back stack; otherwise nothing is shown.
                    docAuthorizationService!!.setAuthFailListener { status ->
                        if (Utils.isPintFragmentInBackstack(requireActivity())) {
                            Utils.removePintFragmentIfNecessary(requireActivity())
                            showWrongPinPopup(status.message)
                        }
                    }
                }, { view: View? ->
                    dismissLoadingProgress(
                        childFragmentManager
                    )
                },
                getString(R.string.cancel),
                getString(R.string.tv_lbl_freeze),
                true,
                false
            )

        } else if (mBinding.tvFreeze.text == getString(R.string.tv_lbl_unfreeze)) {

            showLoadingProgress(
                childFragmentManager,
                getString(R.string.card_title_unfreeze),
                getString(
                    R.string.card_unfreeze_popup_message
                ),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                { view ->
                    cardBlockStatus = "UNBLOCK"

                    // Same flow as the freeze branch, with "UNBLOCK" as status.
                    docAuthorizationService!!.saveAndAuthorizeDocument(
                        CardBlockUnblockRequest(
                            CardBlockUnblockPost(
                                cardData!!.cardRef,
                                cardBlockStatus.toString()
                            )
                        )
                    )
                    checkIfTheDeviceIsAuthorized()
                    docAuthorizationService!!.setAuthSuccessListener { status, response ->
                        onFreezeCardSucces(status)
                    }

                    docAuthorizationService!!.setAuthFailListener { status ->
                        if (Utils.isPintFragmentInBackstack(requireActivity())) {
                            Utils.removePintFragmentIfNecessary(requireActivity())
                            showWrongPinPopup(status.message)
                        }
                    }
                }, { view: View? ->
                    dismissLoadingProgress(
                        childFragmentManager
                    )
                },
                getString(R.string.cancel),
                getString(R.string.tv_lbl_unfreeze),
                true,
                false
            )
        }
    }

    /**
     * Confirmation sends "PERMANENT_BLOCK". Success goes through showCardDetails; when
     * clientAction is null it reaches the block branch, where setCardStatus reloads the card list
     * and the blocked message is shown.
     */
    private fun openBlockDialog() {

        showLoadingProgress(
            childFragmentManager, getString(R.string.card_blocking),

            getString(R.string.your_card) + " <b> " + getString(
                R.string.witll_be
            ) + " </b> " + getString(R.string.do_you_want),
            GlobalDialogFragment.ProgressDialogType.CancelAccept,
            { view ->
                cardBlockStatus = "PERMANENT_BLOCK"

                docAuthorizationService!!.saveAndAuthorizeDocument(
                    CardBlockUnblockRequest(
                        CardBlockUnblockPost(
                            cardData!!.cardRef,
                            "PERMANENT_BLOCK"
                        )
                    )
                )
                docAuthorizationService!!.setSaveFailListener { status ->
                    showLoadingProgress(
                        childFragmentManager,
                        null,
                        getString(
                            R.string.general_auth_error
                        ),
                        GlobalDialogFragment.ProgressDialogType.UserMessage
                    )
                }
                docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_permanent_block_success_message))
                docAuthorizationService!!.setAuthSuccessListener { status, response ->
                    showCardDetails(status)
                }
                // The field is replaced right after the listeners were set on the instance that
                // submitted the request, so the next action starts from a fresh service.
                initializeDocAuthService()

            },
            { view: View? ->
                dismissLoadingProgress(
                    childFragmentManager
                )
            },
            getString(R.string.cancel),
            getString(R.string.ok), true, false
        )
    }

    /**
     * Redraws the action rows and swaps in a fresh service. The result is then either parked in
     * preferences, when the PIN screen is still on the back stack (it is removed afterwards), or
     * applied at once through virtialCardExecuteOption.
     */
    private fun onFreezeCardSucces(msgStatus: MessageStatus) {

        changeLimitOnActiveStateOnly(cardData!!.cardActiveState)
        initializeDocAuthService()
        val fragmentActivity = activity
        if (fragmentActivity != null && Utils.isPintFragmentInBackstack(fragmentActivity)) {
            savePintCardDetails(msgStatus)
            Utils.removePintFragmentIfNecessary(requireActivity())
        } else {
            virtialCardExecuteOption(msgStatus.refNo, msgStatus.externalRef, msgStatus.message)

        }
    }

    /**
     * For an authorized user, the server's message is shown; otherwise a general authorization
     * error is shown.
     */
    private fun checkIfTheDeviceIsAuthorized() {
        docAuthorizationService!!.setSaveFailListener { status ->
            if (ConfigBeans.getInstance().getSessionManager()
                    .getUserInfo().isAuthorized()
            ) {

                showLoadingProgress(
                    childFragmentManager,
                    status.message!!,
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            } else {
                showLoadingProgress(
                    childFragmentManager,
                    getString(R.string.general_auth_error),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            }
        }
    }

    // Updates the freeze button and the stored card state after a block status change
    private fun setCardStatus(result: String?) {
        // A null or unknown value changes nothing. The states written into listData match
        // cardStateActive and cardStateBlockedByUser; PERMANENT_BLOCK reloads the whole card list
        // instead of editing one entry.
        if (result != null) {
            when (result) {
                "UNBLOCK" -> {
                    mBinding.tvFreeze.text = getString(R.string.tv_lbl_freeze)
                    mBinding.ivFreeze.setImageResource(R.drawable.ic_freeze_bg_white_border)
                    mBinding.llFreeze.isEnabled = true
                    // The adapter redraws the card face as frozen or not; the current entry's
                    // isInstant flag is passed along.
                    cardsAdapterNew.setCardFreeze(false, cardPosition, listData!![cardPosition].isInstant)
                    mBinding.ivFreeze.alpha = 1.0f
                    listData!![cardPosition].cardState = "A"
                }
                "BLOCK" -> {
                    mBinding.tvFreeze.text = getString(R.string.tv_lbl_unfreeze)
                    mBinding.ivFreeze.setImageResource(R.drawable.ic_unfreeze_white_border_background)
                    mBinding.llFreeze.isEnabled = true
                    cardsAdapterNew.setCardFreeze(true, cardPosition, listData!![cardPosition].isInstant)
                    mBinding.ivFreeze.alpha = 1.0f
                    listData!![cardPosition].cardState = "ABU"

                }
                "PERMANENT_BLOCK" -> {
                    fetchCards()
                }
            }
        }
    }

    /**
     * Takes the enum name as text. Active shows the freeze action; blocked by user or by bank
     * shows unfreeze; any other category leaves the label and icon from the previous card.
     */
    private fun setCardFreezeUnfreezeStatus(cardState: String) {
        if (cardState == CardData.CardStateCategory.Active.toString()) {
            mBinding.tvFreeze.text = (getString(R.string.tv_lbl_freeze))
            mBinding.ivFreeze.setImageResource(R.drawable.ic_freeze_bg_white_border)
            mBinding.llFreeze.isEnabled = true
        } else if (cardState == CardData.CardStateCategory.BlockedByUser.toString() || cardState == CardData.CardStateCategory.BlockedByBank.toString()) {
            mBinding.tvFreeze.text = (getString(R.string.tv_lbl_unfreeze))
            mBinding.ivFreeze.setImageResource(R.drawable.ic_unfreeze_white_border_background)
            mBinding.llFreeze.isEnabled = true

        }
    }

    /**
     * "Y" greys out and disables all four actions; "N" makes the four rows visible without
     * changing whether they are clickable; any other value does nothing.
     */
    private fun changeLimitOnActiveStateOnly(result: String?) {
        if (result == "Y") {
            setUpIcons(false)
        } else if (result == "N") {
            mBinding.llLimits.visibility = View.VISIBLE
            mBinding.llFreeze.visibility = View.VISIBLE
            mBinding.llBlock.visibility = View.VISIBLE
            mBinding.llAlias.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds mMenuList from the session customer's cards menu and enables each action only if
     * its id is listed. Example: a menu with ACTION_CARDS_LIMITS and ACTION_CARDS_FREEZE enables
     * limits and freeze and greys out block and alias. An empty menu greys out all four.
     */
    private fun setUpCardsMenu() {
        mMenuList.clear()
        if (ConfigBeans.getInstance().sessionManager.currentCust.menu.cardsMenuElementList.size != 0) {
            for (element in ConfigBeans.getInstance().sessionManager.currentCust.menu.cardsMenuElementList!!) {
                mMenuList.add(element.stringId)
            }
            if (mMenuList.contains("ACTION_CARDS_LIMITS")) {
                setUpLimitsIcon(true)
            } else
                setUpLimitsIcon(false)

            if (mMenuList.contains("ACTION_CARDS_FREEZE")) {
                setUpFreezeIcon(true)
            } else
                setUpFreezeIcon(false)

            if (mMenuList.contains("ACTION_CARDS_BLOCK")) {
                setUpBlockIcon(true)
            } else
                setUpBlockIcon(false)

            if (mMenuList.contains("ACTION_CARDS_ALIAS")) {
                setUpAliasIcon(true)
            } else
                setUpAliasIcon(false)
        } else {
            setUpLimitsIcon(false)
            setUpFreezeIcon(false)
            setUpBlockIcon(false)
            setUpAliasIcon(false)
        }

    }

    /**
     * Enabled means clickable with the normal icon and text colour; disabled means not clickable
     * with the activation-state icon and tab bar colour. The three setters after it follow the
     * same pattern.
     */
    private fun setUpLimitsIcon(isTrue: Boolean) {
        mBinding.llLimits.isClickable = isTrue
        mBinding.tvLimits.isClickable = isTrue
        mBinding.ivLimit.isClickable = isTrue
        mBinding.ivLimit.setImageResource(if (isTrue) R.drawable.ic_limit_bg_white_border else R.drawable.ic_limits_for_activation)
        mBinding.tvLimits.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    private fun setUpFreezeIcon(isTrue: Boolean) {
        mBinding.llFreeze.isClickable = isTrue
        mBinding.tvFreeze.isClickable = isTrue
        mBinding.ivFreeze.isClickable = isTrue
        mBinding.ivFreeze.setImageResource(if (isTrue) R.drawable.ic_freeze_bg_white_border else R.drawable.ic_freeze_for_activation)
        mBinding.tvFreeze.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    private fun setUpBlockIcon(isTrue: Boolean) {
        mBinding.llBlock.isClickable = isTrue
        mBinding.tvBlock.isClickable = isTrue
        mBinding.ivBlock.isClickable = isTrue
        mBinding.ivBlock.setImageResource(if (isTrue) R.drawable.ic_block_bg_white_boder else R.drawable.ic_block_for_activation)
        mBinding.tvBlock.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    private fun setUpAliasIcon(isTrue: Boolean) {
        mBinding.llAlias.isClickable = isTrue
        mBinding.tvAlias.isClickable = isTrue
        mBinding.ivAlias.isClickable = isTrue
        mBinding.ivAlias.setImageResource(if (isTrue) R.drawable.ic_alias_bg_white_border else R.drawable.ic_alias_for_activation)
        mBinding.tvAlias.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    /**
     * Gives all four actions the same enabled or disabled look at once, without looking at the
     * menu.
     */
    private fun setUpIcons(isTrue: Boolean) {
        mBinding.llLimits.isClickable = isTrue
        mBinding.tvLimits.isClickable = isTrue
        mBinding.ivLimit.isClickable = isTrue
        mBinding.llFreeze.isClickable = isTrue
        mBinding.tvFreeze.isClickable = isTrue
        mBinding.ivFreeze.isClickable = isTrue
        mBinding.llBlock.isClickable = isTrue
        mBinding.tvBlock.isClickable = isTrue
        mBinding.ivBlock.isClickable = isTrue
        mBinding.llAlias.isClickable = isTrue
        mBinding.tvAlias.isClickable = isTrue
        mBinding.ivAlias.isClickable = isTrue
        mBinding.ivLimit.setImageResource(if (isTrue) R.drawable.ic_limit_bg_white_border else R.drawable.ic_limits_for_activation)
        mBinding.ivFreeze.setImageResource(if (isTrue) R.drawable.ic_freeze_bg_white_border else R.drawable.ic_freeze_for_activation)
        mBinding.ivBlock.setImageResource(if (isTrue) R.drawable.ic_block_bg_white_boder else R.drawable.ic_block_for_activation)
        mBinding.ivAlias.setImageResource(if (isTrue) R.drawable.ic_alias_bg_white_border else R.drawable.ic_alias_for_activation)
        mBinding.tvLimits.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
        mBinding.tvFreeze.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
        mBinding.tvBlock.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
        mBinding.tvAlias.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
    }

    /**
     * Fresh service for the next action, with success routed to onCardStatusReceived and failure
     * to onAuthorizationFail. Unlike the one in onViewCreated, it gets no success message, auth
     * dialog listener or onCreate state.
     */
    private fun initializeDocAuthService() {
        docAuthorizationService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "GET_CARD_FREEZE_STATUS"
        )
        docAuthorizationService?.setAuthSuccessListener { status, s -> onCardStatusReceived(status, s) }
        docAuthorizationService?.setAuthFailListener(this)
    }

    /**
     * Shows the listener's progress dialog before sending; RequestCardsListener dismisses it on
     * both success and failure.
     */
    private fun fetchCards() {
        val request = RequestCardsListener(
            requireActivity()
        )
        request.showProgressDialog()
        RestManager.execute(CardInfoForCustRequest(), request)
    }

    /**
     * Fetches transaction-type balances to find the shown card's account before a pay-off is
     * built.
     */
    private fun getAccountRelatedToCard() {
        val listener = RequestListenerCardAcc(activity)
        RestManager.execute(
            CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
            listener
        )
    }

    /**
     * Looks up the account by the shown card's IBAN, using an empty string when listData is
     * missing, and starts the pay-off only when an account is found; no match ends the flow
     * without a message.
     */
    private inner class RequestListenerCardAcc(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            dismissLoader()
            accountRelatedToCard = result!!.getAccByIban(
                listData?.get(cardPosition)?.getIbanAcNo() ?: ""
            )

            if (accountRelatedToCard != null){
                payOffRepayment()
            }
        }
    }

    /**
     * Both redirection cards are hidden first. Only non-instant cards with showCardRedirect "Y"
     * ask for office data, and the listener decides whether to show the cards again.
     */
    private fun getCurrentOfficeData() {
        mBinding.cardViewCardRedirection.visibility = View.GONE
        mBinding.cardViewCreditCardRedirection.visibility = View.GONE
        if (!cardData!!.isInstant) if (cardData!!.getShowCardRedirect() == "Y") {
            val requestListenerGetCurrentOfficeData = GetCurrentOfficeDataListener(requireActivity())
            RestManager.execute(
                GetCurrOffData(cardData!!.getCardRef()), requestListenerGetCurrentOfficeData
            )
        }
    }

    /**
     * Scans all settings for the card at the given position; a match sets currentCardSettingsData
     * and cardTypePreview. A null format becomes "IBAN_SYSTEM_NAME", and so does "IBAN_CCY";
     * "IBAN_SYNONYM" stays. With no match, both fields keep their earlier values.
     */
    private fun getSelectedCardTypePreview(position: Int) {
        for (cardSettings in cardSettingsResponse!!) {
            if (cardSettings.cardRef == listData!![position].getCardRef()) {
                currentCardSettingsData = cardSettings
                var typeOfPreview = cardSettings.typeOfPreview //IBAN_CCY, IBAN_SYSTEM_NAME, IBAN_SYNONYM
                if (typeOfPreview == null) typeOfPreview = "IBAN_SYSTEM_NAME"
                cardTypePreview = typeOfPreview
                if (cardTypePreview == "IBAN_CCY") {
                    cardTypePreview = "IBAN_SYSTEM_NAME"
                }
            }
        }
    }

    /**
     * Opens the rename dialog with the card's format and description. It has three callbacks:
     * cancel, accept (save with the chosen format) and change format, which opens the alias list
     * sheet. It expects the picklist, the card settings and a settings entry for this card to be
     * loaded.
     */
    private fun changeAliasNew() {
        currentCardName()
        getSelectedCardTypePreview(cardPosition)
        aliasTypeString = cardTypePreview

        //IBAN_CCY, IBAN_SYSTEM_NAME, IBAN_SYNONYM
        RenameDialog().showAliasType(
            requireFragmentManager(),
            keyValuePairImpl!!,
            cardTypePreview,
            currentCardSettingsData!!.cardDescr,
            { RenameDialog().dismissRenameDialog(requireFragmentManager()) },
            {
                RenameDialog().dismissRenameDialog(requireFragmentManager())
                // For a custom name, the observer copies the typed value into
                // etAliasTypePseudonymValue. save() reads that field right after, so it sees only
                // a value the observer has already delivered.
                if (aliasTypeString == "IBAN_SYNONYM") {
                    commonViewModel.mRenameAccountAcDescUserValue
                        .observe(viewLifecycleOwner) { value: String ->
                            etAliasTypePseudonymValue = value
                        }
                }
                save()
            },
            {
                val view =
                    layoutInflater.inflate(R.layout.bottomsheet_rename_account, null)
                bottomSheetAlias = view
                setUpAliasAdapter()
                dialog = BottomSheetDialog(
                    requireActivity(),
                    R.style.Bottomsheet
                )
                dialog.setContentView(bottomSheetAlias)
                dialog.show()
                // The rename dialog closes 100 ms after the bottom sheet is shown, so the sheet
                // replaces it on screen.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        RenameDialog().dismissRenameDialog(
                            requireFragmentManager()
                        )
                    },
                    100
                )
            }, true
        )
    }

    /**
     * Lists the name formats with the current one marked. Picking one records it, then after 400
     * ms closes the sheet and reopens the rename dialog in its changed-format mode.
     */
    private fun setUpAliasAdapter() {
        val adapter = CardAliasNameAdapter(
            requireActivity(),
            keyValuePairImpl!!, aliasTypeString
        )
        rvAliasType = bottomSheetAlias.findViewById(R.id.rv_alias_type)
        rvAliasType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAliasType.adapter = adapter
        adapter.setOnItemClickListener(object: CardAliasNameAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // The key of the tapped row becomes the chosen format.
                aliasTypeString = keyValuePairImpl!![position].key
                adapter.selectedType(aliasTypeString)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        dialog.dismiss()
                        //IBAN_CCY, IBAN_SYSTEM_NAME, IBAN_SYNONYM
                        RenameDialog().showAliasPopUpAfterChangingVisualizationType(
                            requireFragmentManager(),
                            true,
                            aliasTypeString!!,
                            keyValuePairImpl!!,
                            cardTypePreview,
                            currentCardSettingsData!!.cardDescr,
                            { RenameDialog().dismissRenameDialog(requireFragmentManager()) },
                            {
                                RenameDialog().dismissRenameDialog(requireFragmentManager())
                                if (aliasTypeString == "IBAN_SYNONYM") {
                                    commonViewModel.mRenameAccountAcDescUserValue
                                        .observe(viewLifecycleOwner) { value: String ->
                                            etAliasTypePseudonymValue = value
                                        }
                                }
                                save()
                            },
                            {
                                // Choosing a format again reuses the same sheet dialog and binds a
                                // new adapter to its list.
                                dialog.show()
                                setUpAliasAdapter()
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed(
                                    {
                                        RenameDialog().dismissRenameDialog(
                                            requireFragmentManager()
                                        )
                                    },
                                    100
                                )
                            }, true)
                    },
                    400
                )
            }

        })

    }

    /**
     * Sets currentCardPseudonym from the shown card's settings entry. A null description is
     * replaced by an empty string in that settings entry itself. Any exception, such as a missing
     * card or missing settings, is only logged.
     */
    private fun currentCardName() {
        try {
            val refCard = cardData!!.cardRef
            for (dataIdentifyCards in cardSettingsResponse!!) {
                if (refCard.equals (dataIdentifyCards.cardRef)) {
                    if (dataIdentifyCards.cardDescr == null) {
                        dataIdentifyCards.cardDescr = ""
                    } else {
                        currentCardPseudonym = dataIdentifyCards.cardDescr
                    }
                    break
                }
            }
        } catch (ex: Exception) {
            Log.e("DEBIT_CARD_FRAGMENT_TAG", ex.message.toString())
        }
    }

    /**
     * Writes the chosen format into the shown card's settings entry and sends it. A custom name is
     * written only if the entry already had a description; "IBAN_SYSTEM_NAME" changes only the
     * format. The progress dialog is shown after the request is handed to RestManager.
     */
    private fun save(){
        hideSoftKeyboard()
        if(aliasTypeString == "IBAN_SYNONYM") {
            if(currentCardSettingsData!!.cardDescr != null) {
                currentCardSettingsData!!.cardDescr = etAliasTypePseudonymValue
                currentCardSettingsData!!.typeOfPreview = aliasTypeString
            }
        }
        else if(aliasTypeString == "IBAN_SYSTEM_NAME") {
            currentCardSettingsData!!.typeOfPreview = aliasTypeString
        }
        val request =
            if (getActivity() != null) SaveCardSettingsListener(getActivity()!!) else null
        RestManager.execute(SaveVirtualCardSettings(currentCardSettingsData), request)
        request!!.showProgressDialog()
    }

    /* show or hide the button and set a listener to push cards to GPay */
    private fun showButtonAndSetPushListener(status: Boolean, tokenInfo: IGooglePayService.FibMppGooglePayTokenInfo) {
        // check if token matches the current card page
        val cardIdentifier = tokenInfo.cardId

        if (cardIdentifier != cardData?.cardRef) return

        // Stores the status on the card. The button shows only when the status is true and the
        // card is eligible, and a click then pushes this card to the wallet.
        cardData?.setShouldShowGPayButton(status)
        mBinding.llGPay.apply {
            if (cardData?.shouldShowGPayButton() == true) {
                if (googlePayService.isCardDataEligible(cardData)) {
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

    /**
     * Builds wallet parameters from the card and asks for its token; the answer comes back through
     * cardTokenObservable.
     */
    private fun updateGPayStatus(card: CardData) {
        val gpayCardData = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(card)
        googlePayService.checkWalletForCardToken(requireActivity(), gpayCardData)
    }

    private fun pushCardToGPay(cardToTest: CardData) {
        val gpayCardData = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(cardToTest)
        googlePayService.pushCard(requireActivity(), gpayCardData)
    }

    /**
     * Inflates a new sheet each time and shows it in the shared dialog field, replacing any
     * earlier reference held there.
     */
    private fun openAddCardBottomSheet() {
        val layoutInflater: LayoutInflater = this.layoutInflater
        bottomSheetAddCard = layoutInflater.inflate(R.layout.bottomsheet_request_a_card, null)
        dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialog.setContentView(bottomSheetAddCard)
        dialog.show()
        bottomAddCardClickEvents()
    }

    /**
     * Orders the request menu by type: NCC, NDC, ICC, ICCALL, IDC. Other types are dropped, and
     * each type keeps server order; for example, [IDC, NCC, X] becomes [NCC, IDC]. The list is
     * shown as a two-column grid.
     */
    private fun bottomAddCardClickEvents() {
        menuItemsNew.clear()
        val cardTypeOrder = listOf("NCC", "NDC", "ICC", "ICCALL", "IDC")

        for (cardType in cardTypeOrder) {
            menuItemsNew.addAll(menuItems!!.filter { it!!.cardType.equals(cardType) }.map { it!! })
        }

        val rvCardRequestList = bottomSheetAddCard.findViewById<RecyclerView>(R.id.rv_request_new_card)
        requestNewCardAdapter = RequestNewCardAdapter(requireContext(), menuItemsNew, this@CardFragment)
        rvCardRequestList.layoutManager = GridLayoutManager(requireContext(), 2)
        rvCardRequestList.adapter = requestNewCardAdapter
    }

    /**
     * Requests the card's PIN through the service without request caching; the result comes back
     * through the success listener, with clientAction set to PIN by onShowPin.
     */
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

    /**
     * Ignores failures unless the PIN screen is on the back stack; it then removes that screen and
     * shows the server message one second later.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        if (activity?.let { Utils.isPintFragmentInBackstack(it) } != true) return
        Utils.removePintFragmentIfNecessary(requireActivity())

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
     * Matches the tapped label against four localized names; a name that matches none does
     * nothing.
     */
    override fun requestNewCardClickListener(cardName: String) {
        val virtCreditCard = getString(R.string.tv_lbl_credit_card)
        val virtDebitCard = getString(R.string.tv_lbl_debit_card)
        val virCreditCard = getString(R.string.tv_lbl_virtual_credit_card)
        val virDebitCard = getString(R.string.tv_lbl_virtual_debit_card)

        if (cardName == virtCreditCard) {
            dialog.dismiss()
            val sb = "https://cards.example/EBank/public/pub-card-request/%7BcardType%7D"
            // Opens the card request page through an ACTION_VIEW intent, which the system hands to
            // a browser or another handler.
            val url = Uri.parse(sb)
            val intent = Intent(Intent.ACTION_VIEW, url)
            requireActivity().startActivity(intent)
        } else if (cardName == virtDebitCard) {
            dialog.dismiss()
            if (activity is MainActivityNewDesign) {
                // Needs debReqInfo; before its request returns, or after it failed, the tap does
                // nothing.
                val requestNewDebitCardFragment = RequestDebitCardFragment(debReqInfo ?: return)
                (activity as MainActivityNewDesign).switchContent(
                    requestNewDebitCardFragment,
                    true,
                    requestNewDebitCardFragment.javaClass.name
                )
            }
        } else if (cardName == virCreditCard) {
            dialog.dismiss()

            // If the menu offers "ICCALL", the instant card limit decides the next screen;
            // otherwise the card type selection opens with IS_USER_LOGGED set to true.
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
            // Asks which card brands are available; IsVisaVisibleRequestListener then opens the
            // type screen.
            RestManager.execute(GetIDCAvlCards(), IsVisaVisibleRequestListener(requireContext()))
        }
    }

    /**
     * A copy request with a stored SHOW result copies it directly. Any other case asks the service
     * for the shown card's sensitive details; the result goes through showCardDetails to
     * virtialCardExecuteOption.
     */
    private fun getCardSensitiveDetails() {
        if (savedCardDetails != null && sensitiveState.clientAction == SensitiveState.SensitiveStateOption.COPY) {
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
            // The parked values were written by savePintCardDetails; they are cleared right after
            // so the replay runs only once.
            virtialCardExecuteOption(
                FibPrefsManager.getPreferences(context).getString("VirtualCardMsgStatusRefNo", ""),
                FibPrefsManager.getPreferences(context)
                    .getString("VirtualCardMsgStatusExternalRefNo", ""),
                FibPrefsManager.getPreferences(context).getString("VirtualCardMsgStatusMessage", "")
            )
            clearSavedData()
        }
    }

    /**
     * Copies the text to the clipboard through CommonUtilities and shows the card-number-copied
     * notice.
     */
    private fun copySensitiveData(pan: String) {
        CommonUtilities.copyPopup(
            requireActivity(),
            getString(R.string.tv_lbl_card_number_copied),
            pan
        )
    }

    /**
     * Builds an internal payment from the customer's default account, or the first session account
     * if none matches, to the account linked to the card. payOffFlag 1 pays totalInvoiced with the
     * minimum-due text; any other value pays totalOutstanding with the full-due text. Example:
     * flag 1 and totalInvoiced 50.0 opens a summary for 50.0 in the account currency.
     */
    private fun payOffRepayment() {
        val bundle = Bundle()
        bundle.putInt("isFromDebit", 1)
        val data = UploadPaymentData()
        val accList = ConfigBeans.getInstance().sessionManager.accountsList
        var acc: BalCustAcc? = null
        val accounts = accList?.getAcc()
        if (accounts != null) {
            for (item in accounts) {
                // Keeps the last matching account, since the loop does not break.
                if (item.iban.equals(ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban)) {
                    acc = item
                }
            }
        }
        if (acc != null) {
            data.setupRemitterInfo(acc)
        } else {
            data.setupRemitterInfo(accList.getAcc()[0])
        }
        data.setupBenInfo(accountRelatedToCard)

        // Beneficiary record built from UploadPaymentData after setupBenInfo, using the customer's
        // localized full name.
        val ben = SytyPlBen(
            data.benBank1,
            null,
            null,
            data.bankName,
            null,
            data.corespodentBank,
            data.corespodentBic,
            data.benBank2,
            null,
            ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized,
            null,
            null,
            null,
            data.benAccount,
            null,
            null,
            null,
            data.paySystem,
            data.isCountryInEu,
            data.viaLinkedAcc,
            data.linkedAcc
        )
        val linkedAccList =
            ConfigBeans.getInstance().sessionManager.accountsList.acc?.filter { account -> account.iban == data.benAccount }
        if (!linkedAccList.isNullOrEmpty()) {
            val purpose = linkedAccList[0]?.acDesc
        }
        val fragment: Fragment
        // Only credit cards with a non-zero amount reach the summary screen; in every other case
        // nothing happens.
        if (payOffFlag == 1) {
            //For Minimum Due Amount
            if (listData!![cardPosition].cardType == CardData.CardType.Credit) {
                if (listData!![cardPosition].totalInvoiced != 0.0) {
                    val amount: Double = listData!![cardPosition].totalInvoiced
                    val paymentDesc = getString(R.string.card_detail_pmt_due_min)
                    data.setAmount(amount)
                    data.setPaymentDet1(paymentDesc)
                    data.setCcy(accountRelatedToCard!!.ccy)
                    // Runs on the server's current date through the internal channel and system.
                    data.dateOfExecution = ConfigBeans.getInstance().sessionManager.serverDate
                    data.payChannelType = Enums.PayChannel.Internal
                    data.paySystemType = Enums.PaySystem.Internal
                    fragment = NewPaymentSummaryFragment(data, ben, true)
                    fragment.arguments = bundle
                    val f = fragment as Fragment
                    (activity as MainActivityNewDesign).switchContent(fragment, true, f.javaClass.name)
                }
            }
        } else {
            //For Full Outstanding Due Amount
            if (listData!![cardPosition].cardType == CardData.CardType.Credit) {
                if (listData!![cardPosition].totalOutstanding != 0.0) {
                    val amount: Double = listData!![cardPosition].totalOutstanding
                    val paymentDesc = getString(R.string.card_detail_pmt_due_full)
                    data.setAmount(amount)
                    data.setPaymentDet1(paymentDesc)
                    data.setCcy(accountRelatedToCard!!.ccy)
                    data.dateOfExecution = ConfigBeans.getInstance().sessionManager.serverDate
                    data.payChannelType = Enums.PayChannel.Internal
                    data.paySystemType = Enums.PaySystem.Internal
                    fragment = NewPaymentSummaryFragment(data, ben, true)
                    fragment.arguments = bundle
                    val f = fragment as Fragment
                    (activity as MainActivityNewDesign).switchContent(fragment, true, f.javaClass.name)
                }
            }
        }
    }

    /**
     * Routes an authorized result. With both refNo and externalRef, it parks the result if the PIN
     * screen is on the back stack, else applies it. With only a message and the PIN screen
     * present, it parks it. Every other case is applied now and expects a non-null status.
     */
    private fun showCardDetails(msgStatus: MessageStatus?) {
        val isPinFragmentInBackstack = activity?.let { Utils.isPintFragmentInBackstack(it) }

        if (msgStatus?.externalRef != null && msgStatus.refNo != null) {
            if (isPinFragmentInBackstack == true) {
                Utils.removePintFragmentIfNecessary(requireActivity())
                savePintCardDetails(msgStatus)
            } else {
                virtialCardExecuteOption(msgStatus.refNo, msgStatus.externalRef, msgStatus.message)

            }
        } else if (isPinFragmentInBackstack == true && msgStatus?.message != null) {
            savePintCardDetails(msgStatus)
            Utils.removePintFragmentIfNecessary(requireActivity())
        } else {
            virtialCardExecuteOption(msgStatus!!.refNo, msgStatus.externalRef, msgStatus.message)
        }
    }

    /**
     * Parks the result in preferences; loadSpecialDataAfterPinEnter applies it on the next pager
     * scroll, and onDestroy clears the flag.
     */
    private fun savePintCardDetails(messageStatus: MessageStatus) {
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", true)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusMessage", messageStatus.message)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusRefNo", messageStatus.refNo)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusExternalRefNo", messageStatus.externalRef)
    }

    /**
     * Resets the parked values to empty strings and the flag to false.
     */
    private fun clearSavedData() {
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", false)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusMessage", "")
        FibPrefsManager.putString(context, "VirtualCardMsgStatusRefNo", "")
        FibPrefsManager.putString(context, "VirtualCardMsgStatusExternalRefNo", "")

    }

    /**
     * Applies a result by sensitiveState.clientAction. SHOW marks details as shown, keeps refNo
     * for copying and draws refNo and externalRef on the card. COPY copies refNo. PIN keeps
     * externalRef as the PIN and shows it. Null treats it as a freeze, unfreeze or permanent block
     * result chosen by cardBlockStatus.
     */
    private fun virtialCardExecuteOption(refNo: String?, externalRef: String?, message: String?) {
        if (sensitiveState.clientAction == SensitiveState.SensitiveStateOption.SHOW) {
            sensitiveState = SensitiveState(true, SensitiveState.SensitiveStateOption.SHOW)

            savedCardDetails = refNo
            // The position is taken when the task is posted; if another card is selected within
            // the 1,000 ms delay, the details are not drawn.
            val position = cardPosition
            Handler(Looper.getMainLooper()).postDelayed({
                if (position == cardPosition) {
                    // Both values must be non-null here, as they are read with !!.
                    cardsAdapterNew.setCardsDetails(refNo!!, externalRef!!, position)
                }
            }, 1_000)

        } else if (sensitiveState.clientAction == SensitiveState.SensitiveStateOption.COPY) {
            sensitiveState = SensitiveState(sensitiveState.cardOptionsShown, SensitiveState.SensitiveStateOption.COPY)
            copySensitiveData(refNo ?: "")
        } else if (sensitiveState.clientAction == SensitiveState.SensitiveStateOption.PIN) {
            // Lets onShowPin show this PIN again without a new request until the pager moves.
            isCardPinShow = true
            sensitiveState = SensitiveState(sensitiveState.cardOptionsShown, SensitiveState.SensitiveStateOption.PIN)
            temporarySavePin = externalRef

            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.your_pin_code_is_new),
                externalRef,
                GlobalDialogFragment.ProgressDialogType.ShowPinCode,
                { GlobalDialogFragment.dismissLoadingProgress(childFragmentManager) },
                getString(R.string.ok)
            )

        } else {
            // Updates labels and stored state before the message appears; for PERMANENT_BLOCK this
            // reloads the card list.
            setCardStatus(cardBlockStatus)


            when (cardBlockStatus) {
                "UNBLOCK" -> {
                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        getString(R.string.succesful_change),
                        getString(R.string.tv_lbl_successful_unfreeze),
                        GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                        true
                    )

                }
                "BLOCK" -> {

                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        getString(R.string.card_temporarily_freeze_success_message),
                        getString(R.string.You_can_activate_the_card_again_at_any_time_by_the_app),
                        GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn,
                        { },
                        getString(R.string.ok),
                        true,
                        true
                    )
                }
                "PERMANENT_BLOCK" -> {

                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        null,
                        getString(R.string.your_card_was_blocked_successfully),
                        GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                        true
                    )
                }
            }
        }

    }

    /**
     * The parameter has the same name as the field; callers pass the current cardPosition.
     */
    private fun hideCardSensitiveData(cardPosition: Int) {
        savedCardDetails = null
        cardsAdapterNew.hideCardsDetails(cardPosition)
        sensitiveState.cardOptionsShown = false
    }

    /**
     * Error popup at 100/120 of the screen width; integer math turns a 1080 px screen into a 900
     * px dialog. Only the message and one full-width OK button remain visible.
     */
    private fun showWrongPinPopup(message: String?) {
        val displayMetrics = this.resources.displayMetrics
        val width = displayMetrics.widthPixels            // Width

        val dialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.PopupThemeNew)
        val inflater = requireActivity().layoutInflater
        val dialogView: View = inflater.inflate(R.layout.alert_for_block_card_confirmation, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()

        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
        val dialogWidth = width * 100 / 120
        val lp: WindowManager.LayoutParams = alertDialog.window!!.attributes
        lp.width = dialogWidth
        alertDialog.window!!.attributes = lp
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 16)
        val lparams = LinearLayout.LayoutParams(150, 150)
        lparams.gravity = Gravity.CENTER_HORIZONTAL

        val logo = dialogView.findViewById<View>(R.id.iv_logo) as ImageView
        logo.visibility = View.GONE

        val id = dialogView.findViewById<View>(R.id.successLoaderFreeze) as LottieAnimationView

        val lbl = dialogView.findViewById<View>(R.id.txt_card_blocking) as TextView
        val configLbl = dialogView.findViewById<View>(R.id.txt_card_blocking_description) as TextView


        id.setAnimation(R.raw.error_anim)
        id.visibility = View.VISIBLE
        lbl.visibility = View.GONE
        lbl.textSize = 13.0F
        configLbl.visibility = View.VISIBLE
        configLbl.textSize = 13.0F
        configLbl.text = message

        val btnCancel = dialogView.findViewById<View>(R.id.btn_popup_cancel) as AppCompatButton
        val btnBlock = dialogView.findViewById<View>(R.id.btn_popup_block) as AppCompatButton

        btnCancel.setBackgroundResource(R.drawable.blue_button_background)
        btnCancel.setTextColor(resources.getColor(R.color.white))
        btnCancel.text = getString(R.string.ok_caps_lock)
        btnCancel.visibility = View.VISIBLE
        btnBlock.visibility = View.GONE
        btnCancel.layoutParams = params

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    /**
     * Shows the bottom navigation and the plain title bar with the Cards title, and only when the
     * host is MainActivityNewDesign.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNav).visibility = View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.header_section).visibility = View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.custom_toolbar).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.backImgContainer).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.title).text = getString(R.string.Cards)
            requireActivity().findViewById<ImageView>(R.id.profileImageContainer).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backImgContainer).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Reloads the card list to pick up the new name; RenameCardsListener updates only the name
     * label and listData.
     */
    private fun renameCardName() {
        RestManager.execute(
            CardInfoForCustRequest(),
            RenameCardsListener(requireActivity())
        )
    }
    /**
     * Builds the sheet for the tapped card. Details and copy rows need ACTION_CARDS_SHOW_DET; the
     * show-PIN row also needs isPinSet() to be false; the change-PIN row needs
     * ACTION_CARDS_CHANGE_PIN. Row actions are rebuilt from sensitiveState each time.
     */
    override fun openEyeButtonBottomSheet(cardData: CardData) {
        bottomSheetBinding = BottomsheetShowDetailsBinding.inflate(layoutInflater)
        dialogEyeBottomSheet = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogEyeBottomSheet.setContentView(bottomSheetBinding.root)
        if (!isBottomSheet) {
            dialogEyeBottomSheet.show()
            isBottomSheet = true
        }
        dialogEyeBottomSheet.setOnDismissListener { isBottomSheet = false }

        // Rows are shown only for actions enabled in the menu list
        if (mMenuList!!.isNotEmpty() && mMenuList!!.contains("ACTION_CARDS_SHOW_DET")) {
            bottomSheetBinding.llShowHideCardDetails.visibility = View.VISIBLE
            bottomSheetBinding.llCopyCardNumber.visibility = View.VISIBLE

            if (cardData.isPinSet()) {
                bottomSheetBinding.llShowAPinCode.visibility = View.GONE
            } else {
                bottomSheetBinding.llShowAPinCode.visibility = View.VISIBLE
            }
        } else {
            bottomSheetBinding.llShowHideCardDetails.visibility = View.GONE
            bottomSheetBinding.llCopyCardNumber.visibility = View.GONE
            bottomSheetBinding.llShowAPinCode.visibility = View.GONE
        }

        if (mMenuList!!.isNotEmpty() && mMenuList!!.contains("ACTION_CARDS_CHANGE_PIN")) {
            bottomSheetBinding.llChangeAPinCode.visibility = View.VISIBLE
        } else {
            bottomSheetBinding.llChangeAPinCode.visibility = View.GONE
        }
        // The show or hide icon pair follows whether details are revealed now.
        if (!sensitiveState.cardOptionsShown) {
            bottomSheetBinding.ivShowCardDetails.visibility = View.VISIBLE
            bottomSheetBinding.tvShowCardDetails.visibility = View.VISIBLE
            bottomSheetBinding.ivHideCardsDetails.visibility = View.GONE
            bottomSheetBinding.tvHideCardsDetails.visibility = View.GONE

        } else {

            bottomSheetBinding.ivShowCardDetails.visibility = View.GONE
            bottomSheetBinding.tvShowCardDetails.visibility = View.GONE
            bottomSheetBinding.ivHideCardsDetails.visibility = View.VISIBLE
            bottomSheetBinding.tvHideCardsDetails.visibility = View.VISIBLE
        }
        onCopy = {
            sensitiveState = SensitiveState(
                sensitiveState.cardOptionsShown,
                SensitiveState.SensitiveStateOption.COPY
            )
            getCardSensitiveDetails()

        }
        // When details are not revealed, the next result is drawn (SHOW) and the details row
        // requests it. When they are revealed, clientAction is cleared and the row only hides the
        // data on the card.
        if (!sensitiveState.cardOptionsShown) {
            sensitiveState = SensitiveState(
                sensitiveState.cardOptionsShown,
                SensitiveState.SensitiveStateOption.PIN
            )
            sensitiveState = SensitiveState(false, SensitiveState.SensitiveStateOption.SHOW)
            onShowSensitiveData = {
                getCardSensitiveDetails()

            }
        } else {
            sensitiveState = SensitiveState(sensitiveState.cardOptionsShown, null)
            onShowSensitiveData = {
                hideCardSensitiveData(cardPosition)

            }
        }
        // A PIN already fetched for this card is shown again from temporarySavePin; otherwise
        // details are marked as hidden and the PIN is requested.
        onShowPin = {
            if (isCardPinShow) {
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager,
                    getString(R.string.your_pin_code_is_new),
                    temporarySavePin,
                    GlobalDialogFragment.ProgressDialogType.ShowPinCode,
                    {},
                    getString(R.string.ok)
                )

            } else {
                sensitiveState.cardOptionsShown = false
                sensitiveState = SensitiveState(
                    sensitiveState.cardOptionsShown,
                    SensitiveState.SensitiveStateOption.PIN
                )
                showPinData()
            }
        }
        // Each row shows a tick, waits 400 ms, runs its action and closes the sheet.
        bottomSheetBinding.llShowHideCardDetails.setOnClickListener {
            bottomSheetBinding.ivShowHideTick.visibility = View.VISIBLE
            bottomSheetBinding.ivShowCardDetails.setImageResource(R.drawable.ic_show_card_details_blue_border_background)
            bottomSheetBinding.ivHideCardsDetails.setImageResource(R.drawable.ic_hide_card_details_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                onShowSensitiveData!!.invoke()
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 400)

        }
        bottomSheetBinding.llCopyCardNumber.setOnClickListener {
            bottomSheetBinding.ivCopyCardTick.visibility = View.VISIBLE
            bottomSheetBinding.ivCopyCardNumber.setImageResource(R.drawable.ic_copy_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                onCopy!!.invoke()
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 400)

        }
        bottomSheetBinding.llShowAPinCode.setOnClickListener { showPinClick(it) }
        bottomSheetBinding.llChangeAPinCode.setOnClickListener { changePinClick(cardData, it) }
        bottomSheetBinding.llSetAPinCode.setOnClickListener { setPinClick(cardData, it) }
    }

    /**
     * Its fields are mutable: hideCardSensitiveData and onShowPin change cardOptionsShown in
     * place, while other code replaces the whole object.
     */
    data class SensitiveState(
        var cardOptionsShown: Boolean = false,
        var clientAction: SensitiveStateOption? = null
    ) {
        enum class SensitiveStateOption {
            SHOW,
            COPY,
            PIN
        }
    }

    /**
     * Logs the token stream error and hides the wallet button. Under the RxJava contract, the
     * subscription receives no further tokens after an error.
     */
    private fun onCreateError(ex: Throwable) {
        Log.e(LOG_TAG, ex.message.toString())
        mBinding.llGPay.visibility = View.GONE
    }

    /**
     * Change the PIN code on a card
     *
     * @param cardData The card for which we should change its PIN code
     */
    private fun changePinClick(cardData: CardData, view: View) {
        bottomSheetBinding.ivChangePinTick.visibility = View.VISIBLE
        bottomSheetBinding.ivChangePin.setImageResource(R.drawable.ic_change_pin_blue_border_background)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            dialogEyeBottomSheet.dismiss()
            isBottomSheet = false
            // Opens the PIN change screen with only the card reference in its arguments.
            val fragment: Fragment = ChangePinCodeFragment()
            val bundle = Bundle()
            bundle.putString("cardRef", cardData.cardRef)
            fragment.arguments = bundle
            (activity as MainActivityNewDesign?)!!.switchContent(
                fragment,
                true,
                fragment.javaClass.name
            )
        }, 400)
    }

    /**
     * Change the PIN code on a VIRTUAL -> CREDIT card
     *
     * @param cardData The card for which we should change its PIN code
     */
    private fun setPinClick(cardData: CardData, view: View) {
        bottomSheetBinding.ivSetPinTick.visibility = View.VISIBLE
        bottomSheetBinding.ivSetPin.setImageResource(R.drawable.ic_change_pin_blue_border_background)
        Handler(Looper.getMainLooper()).postDelayed({
            dialogEyeBottomSheet.dismiss()
            isBottomSheet = false
            // Opens the virtual card PIN screen with the card reference, the card itself and
            // isSingleCard.
            val fragment = VirtualCardChangePinView()
            val bundle = Bundle()
            bundle.putString("cardRef", cardData.cardRef)
            bundle.putParcelable("cardData", cardData)
            bundle.putBoolean("isSingleCard", isSingleCard)
            fragment.arguments = bundle
            (activity as MainActivityNewDesign?)!!.switchContent(
                fragment,
                true,
                fragment.javaClass.name
            )

        }, 400)
    }

    /**
     * Show the PIN code of the card
     */
    private fun showPinClick(view: View) {
        bottomSheetBinding.ivShowPinCodeTick.visibility = View.VISIBLE
        bottomSheetBinding.ivShowPin.setImageResource(R.drawable.ic_show_pin_blue_border_background)
        Handler(Looper.getMainLooper()).postDelayed({
            onShowPin!!.invoke()
            dialogEyeBottomSheet.dismiss()
            isBottomSheet = false
        }, 400)
    }

    /**
     * Left empty: the fragment never registers itself as success listener, and successes go
     * through the lambdas passed to setAuthSuccessListener.
     */
    override fun onAuthorizationSuccess(
        msgStatus: MessageStatus?,
        password: String?
    ) {
    }

    /*
     * Receives the card list and fills the card, account and payment views from the first card.
     */
    private inner class RequestCardsListener(activity: FragmentActivity) :
        BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {

        /**
         * An empty list shows the empty state with its own add-card icon. Otherwise it builds
         * listData, links the first card's account, sets up the pager and fills the panels for the
         * first card the same way onPageSelected does. Any exception stops the filling part-way
         * and is only logged.
         */
        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, true)
            dismissLoader()
            try {
                if (result.isEmpty()) {
                    mBinding.flCards.visibility = View.INVISIBLE
                    mBinding.dotsIndicator.setVisibility(View.INVISIBLE)
                    mBinding.ivNoCards.visibility = View.VISIBLE
                    mBinding.tvLblNoCards.visibility = View.VISIBLE
                    mBinding.ivAddCard.visibility = View.GONE
                    mBinding.ivAddCardEmpty.visibility = View.VISIBLE
                    mBinding.constraintLayoutOne.visibility = View.INVISIBLE
                } else {
                    listData = QueryFactory.create(result)
                    mBinding.flCards.visibility = View.VISIBLE
                    mBinding.ivNoCards.visibility = View.GONE
                    mBinding.tvLblNoCards.visibility = View.GONE
                    mBinding.ivAddCardEmpty.visibility = View.GONE
                    mBinding.llCardOptions.visibility = View.VISIBLE
                    mBinding.ivAddCard.visibility = View.VISIBLE
                    if (ConfigBeans.getInstance().sessionManager.accountsList != null && ConfigBeans.getInstance().sessionManager.accountsList.acc != null) {
                        for (acc in ConfigBeans.getInstance().sessionManager.accountsList.acc) {
                            if (acc.iban == listData!![0].ibanAcNo) {
                                listData!![0].accInfo = acc
                                accountRelatedToCard = acc
                            }
                        }
                    }
                    // Adds a page listener on each load and then binds a new adapter over the
                    // fresh list.
                    setupCarousel()
                    loadInfo()
                    isLoaderShown = false
                    if (cardPosition == 0) {
                        cardData = listData!![0]
                        payOffFlag = 0
                        val notAvailable = getString(R.string.not_available)
                        if (cardPosition == 0) {
                            mBinding.ivAddCard.visibility = View.VISIBLE
                        } else {
                            mBinding.ivAddCard.visibility = View.GONE
                        }

                        // Same split as onPageSelected: "N" draws the panel, "Y" the activation
                        // block if the menu allows it. Here the freeze label is set before
                        // setUpCardsMenu, which resets the freeze image.
                        if (listData!![0].cardActiveState == "N") {
                            setCardFreezeUnfreezeStatus(listData!![0].cardStateCategory.toString())
                            setUpCardsMenu()
                            mBinding.cardActivationBlock.visibility = View.GONE
                            if (listData!![0].cardType == CardData.CardType.Debit) {
                                mBinding.clDebitCard.visibility = View.VISIBLE
                                mBinding.clCreditCard.visibility = View.GONE
                                if (listData!![0].isInstant) {
                                    mBinding.ivDebitCard.setImageResource(R.drawable.ic_instant_card_blue_border_background)
                                } else {
                                    mBinding.ivDebitCard.setImageResource(R.drawable.ic_debit_card_blue_border_background)
                                }
                                var cardPseudo = listData!![0].pseudonym
                                if (cardPseudo == null) {
                                    cardPseudo = listData!![0].cardDescr
                                }
                                mBinding.tvLblDebitCard.text = cardPseudo
                                if (listData!![0].accInfo != null) {
                                    mBinding.tvLblDebitAmount.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].acyAvlBalance), listData!![0].accountCcy)
                                } else {
                                    mBinding.tvLblDebitAmount.text = notAvailable
                                }
                                mBinding.tvLblDebitCardNumber.text = listData!![0].ibanAcNo.toString()
                                getCurrentOfficeData()

                            } else if (listData!![0].cardType == CardData.CardType.Credit) {

                                mBinding.clDebitCard.visibility = View.GONE
                                mBinding.clCreditCard.visibility = View.VISIBLE

                                if (listData!![0].isInstant) {
                                    mBinding.ivCreditCard.setImageResource(R.drawable.ic_instant_card_blue_border_background)
                                } else {
                                    mBinding.ivCreditCard.setImageResource(R.drawable.ic_debit_card_blue_border_background)
                                }
                                var cardPseudo = listData!![0].pseudonym
                                if (cardPseudo == null) {
                                    cardPseudo = listData!![0].cardDescr
                                }
                                mBinding.tvLblCreditCard.text = cardPseudo
                                mBinding.tvLblCreditCardNumber.text = listData!![0].ibanAcNo.toString()
                                if (listData!![0].accInfo != null) {
                                    mBinding.tvLblCreditAmount.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].acyAvlBalance), listData!![0].accountCcy)
                                    mBinding.tvCreditLimit.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].accInfo.todLimit), listData!![0].accountCcy)
                                } else {
                                    mBinding.tvLblCreditAmount.text = notAvailable
                                    mBinding.tvCreditLimit.text = notAvailable
                                }
                                mBinding.tvRemainingMinPayment.text = getString(R.string.amount_ccy,
                                    FibUtilities.ndGetAccountingFormat(listData!![0].totalInvoiced), listData!![0].accountCcy)
                                mBinding.tvRemainingFullPayment.text = getString(R.string.amount_ccy,
                                    FibUtilities.ndGetAccountingFormat(listData!![0].totalOutstanding), listData!![0].accountCcy)
                                mBinding.tvMinimumRepayment.text = getString(R.string.amount_ccy,
                                    FibUtilities.ndGetAccountingFormat(listData!![0].totalInvoicedPer), listData!![0].accountCcy)
                                if (listData!![0].isCalculating.equals("Y")) {
                                    mBinding.tvAmountToFullRepayment.text = getString(R.string.card_open_calculating)
                                } else {
                                    mBinding.tvAmountToFullRepayment.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].totalOutstandingPer), listData!![0].accountCcy)
                                }
                                mBinding.tvStatementPeriod.text = String.format(getString(R.string.new_card_open_period),
                                    FibUtilities.dateToDateAndMonth(listData!![0].fromDate),
                                    FibUtilities.dateToDateAndMonth(listData!![0].toDate))
                                // The due date is formatted only when it is present.
                                if (listData!![0].dueDate != null) {
                                    mBinding.tvRepaymentDueDate.text = FibUtilities.dateToShortDate(listData!![0].dueDate)
                                }

                                // Both amounts zero: both buttons read paid and are disabled, with
                                // the amounts in the dark blue colour.
                                if (listData!![0].totalOutstanding == 0.0 && listData!![0].totalInvoiced == 0.0) {
                                    mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_paid)
                                    mBinding.btnPayOffRemainingMinPayment.isEnabled = false
                                    mBinding.btnPayOffRemainingMinPayment.isClickable = false
                                    mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                                    mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                                    mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))

                                    mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_paid)
                                    mBinding.btnPayOffRemainingFullPayment.isEnabled = false
                                    mBinding.btnPayOffRemainingFullPayment.isClickable = false
                                    mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                                    mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                                    mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                } else {
                                    if (listData!![0].totalOutstanding != 0.0 && listData!![0].totalInvoiced != 0.0) {
                                        mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingMinPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingMinPayment.isClickable = true
                                        mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                                        mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                                        mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                                        mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingFullPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingFullPayment.isClickable = true
                                        mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                                        mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                        mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                                    } else if (listData!![0].totalOutstanding == 0.0 && listData!![0].totalInvoiced == 0.0) {
                                    } else if (listData!![0].totalOutstanding == 0.0) {

                                        mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_paid)
                                        mBinding.btnPayOffRemainingFullPayment.isEnabled = false
                                        mBinding.btnPayOffRemainingFullPayment.isClickable = false
                                        mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                                        mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                                        mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.success_dark))

                                    } else {
                                        mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingFullPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingFullPayment.isClickable = true
                                        mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                                        mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                        mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                                    }

                                    // Runs for every case except both zero, after the full-payment
                                    // chain above. When both amounts are non-zero, it sets the
                                    // minimum button to the same pay-off look again.
                                    if (listData!![0].totalInvoiced == 0.0) {
                                        mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_paid)
                                        mBinding.btnPayOffRemainingMinPayment.isEnabled = false
                                        mBinding.btnPayOffRemainingMinPayment.isClickable = false
                                        mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                                        mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                                        mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.success_dark))

                                    } else {
                                        mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingMinPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingMinPayment.isClickable = true
                                        mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                                        mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                                        mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                                    }
                                }
                                getCurrentOfficeData()
                            }
                            if (listData!![0].cardType != null) {
                                // The installment block is hidden only for credit cards of customers that may use installments
                                if ((listData!![0].cardType == null || listData!![0].cardType == CardData.CardType.Credit) &&
                                    (ConfigBeans.getInstance().sessionManager.currentCust == null || ConfigBeans.getInstance().sessionManager.currentCust.isInstallmentPossible)) {

                                    mBinding.cardViewCreditCardInstallment.visibility = View.GONE

                                } else {

                                    mBinding.cardViewCreditCardInstallment.visibility = View.VISIBLE

                                }
                            }
                        } else if (listData!![0].cardActiveState == "Y") {
                            // mMenuList is filled by setUpCardsMenu, which has not run for this
                            // list when the first card is "Y", so it holds what an earlier draw
                            // left, or nothing.
                            if (mMenuList!!.contains("ACTION_CARDS_ACTIVATION")) {
                                setUpIcons(false)
                                mBinding.cardActivationBlock.visibility = View.VISIBLE
                                mBinding.clCreditCard.visibility = View.GONE
                                mBinding.clDebitCard.visibility = View.GONE
                                mBinding.tvCardNumber.setSelectedItem(cardData!!.cardMaskWithSubString)
                            }
                        }
                    }
                    // The dots indicator is hidden when there is only one card.
                    if (listData!!.size == 1) {
                        mBinding.dotsIndicator.visibility = View.GONE
                    } else {
                        mBinding.dotsIndicator.visibility = View.VISIBLE
                    }
                }
            } catch (err: Exception) {
                Log.i("DEBIT_CARD_FRAGMENT_TAG", err.message.toString())
            }
        }

        /**
         * Failure only closes the progress dialog; the previous list and views stay as they were.
         */
        public override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private inner class PicklistListener constructor(activity: FragmentActivity) :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        /**
         * Keeps the first picklist's values in reversed order and drops "IBAN_CCY". Since the view
         * is backed by the list, removeAt also removes the entry from the underlying list.
         * Example: [A, IBAN_CCY, B] becomes the view [B, A].
         */
        public override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result, false)
            keyValuePairImpl = result!![0].vals
            // reversed view backed by the picklist values
            keyValuePairImpl = keyValuePairImpl!!.asReversed()

            for (i in 0 until keyValuePairImpl!!.size) {
                if (keyValuePairImpl!![i].key == "IBAN_CCY") {
                    keyValuePairImpl!!.removeAt(i)
                    break
                }
            }
        }
    }

    private inner class IsVisaVisibleRequestListener constructor(context: Context) :
        BaseRequestListener<IdcAvlCards>(context, getString(R.string.loader_dflt_message)) {

        /**
         * Sets hasMastercard and hasVisa from the available card names; other names are ignored.
         * Example: [VISA, VISA] gives hasVisa true and hasMastercard false.
         */
        public override fun onRequestSuccess(result: IdcAvlCards?) {
            super.onRequestSuccess(result)
            dismissLoader()
            var hasMC = false
            var hasVisa = false
            for (i in 0 until result!!.cards.size) {
                if (result.cards[i].card == "MASTERCARD") {
                    hasMC = true
                } else if (result.cards[i].card == "VISA") {
                    hasVisa = true
                }
            }
            val f: Fragment = CardTypeFragment()
            val args = Bundle()
            args.putBoolean("hasMastercard", hasMC)
            args.putBoolean("hasVisa", hasVisa)
            f.arguments = args
            switchContentListener.switchContent(f, true, f.javaClass.name)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.e("onRequestFailure", "Couldn't get available cards for IDC")
        }

    }

    /**
     * Updates the shown card's name label with the refreshed pseudonym or description, then
     * replaces listData; the adapter is not given the new list.
     */
    private inner class RenameCardsListener constructor(activity: FragmentActivity) :
        BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {

        public override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, true)
            if (result.isNotEmpty()) {
                val cardsMap = QueryFactory.create(result)

                for (cardsDatum in cardsMap) {
                    // Assumes cardData is non-null; only the entry with the matching cardRef
                    // updates a label.
                    if (cardsDatum.cardRef == cardData!!.cardRef) {
                        if (cardData!!.cardType == CardData.CardType.Debit) {
                            mBinding.tvLblDebitCard.text = cardsDatum.pseudonym ?: cardsDatum.cardDescr
                        } else if (cardData!!.cardType == CardData.CardType.Credit) {
                            mBinding.tvLblCreditCard.text = cardsDatum.pseudonym ?: cardsDatum.cardDescr
                        }
                    }
                }
                listData = cardsMap
            }
        }
    }

    private inner class GetCurrentOfficeDataListener constructor(activity: FragmentActivity) :
        BaseRequestListener<GetCurrOffData.GetCurrOffDataResponse>(activity, null) {

        /**
         * Keeps the response for goToRenewCard and shows the first office name of the first entry
         * in both panels, or empty text when there is none. The redirection cards appear only with
         * showCardRedirect "Y", at least one entry and ACTION_CARDS_REDIRECTION in the menu.
         */
        override fun onRequestSuccess(result: GetCurrOffData.GetCurrOffDataResponse?, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)

            officeData = result
            if (result != null) {
                mBinding.tvLblOffice.text = if (result.officeData?.data?.size!! > 0) {
                    getString(R.string.choose_branch) + " " + result.officeData.data?.get(0)?.offices?.get(0)?.name
                } else {
                    ""
                }
                mBinding.tvLblCreditOffice.text = if (result.officeData.data?.size!! > 0) {
                    getString(R.string.choose_branch) + " " + result.officeData.data?.get(0)?.offices?.get(0)?.name
                } else {
                    ""
                }
                if (cardData!!.showCardRedirect == "Y" && result.officeData.data?.size!! > 0 && mMenuList.contains("ACTION_CARDS_REDIRECTION")) {
                    mBinding.cardViewCreditCardRedirection.visibility = View.VISIBLE
                    mBinding.cardViewCardRedirection.visibility = View.VISIBLE
                } else {
                    mBinding.cardViewCreditCardRedirection.visibility = View.GONE
                    mBinding.cardViewCardRedirection.visibility = View.GONE
                }
            }
        }

        public override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.i("DEBIT_CARD_FRAGMENT_TAG", spiceException?.message.toString())
        }
    }

    private inner class SaveCardSettingsListener constructor(activity: FragmentActivity) :
        BaseRequestListener<MessageStatus>(activity, getString(R.string.loader_dflt_message)) {

        /**
         * statusDesc "1" shows the server message. Any other value shows the rename success text,
         * reloads the card list so the label updates, and refreshes the card settings.
         */
        public override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            dismissLoader()
            if (result.statusDesc == "1") {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    result.message.toString(),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            } else {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    getString(R.string.tv_lbl_successful_rename),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    true
                )
                renameCardName()
                getCardsSettings()
            }
        }

        public override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                spiceException!!.message.toString(),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    private inner class GetInstantCardLimitRequestForAllListener constructor(activity: FragmentActivity) :
        BaseRequestListener<VirtualCardLimitResponse>(activity, getString(R.string.loader_dflt_message)) {

        /**
         * Stores the limit on NDVirtualCardAndChangeLimitView for the next screen, then branches.
         * approvedFor "ICCALL_LOWER_LIMIT" opens the lower-limit offer with its options cleared;
         * message "Y" opens the limit screen; anything else shows the message. The two navigations
         * happen only when the host is MainActivityNewDesign.
         */
        public override fun onRequestSuccess(result: VirtualCardLimitResponse?) {
            super.onRequestSuccess(result)
            dismissLoadingDialog()
            val f: Fragment = NDVirtualCardAndChangeLimitView()
            NDVirtualCardAndChangeLimitView.virtualCardLimit = result

            if (result!!.approvedFor == "ICCALL_LOWER_LIMIT") {
                val f: Fragment = NDLowerCreditLimitOfferView()
                NDLowerCreditLimitOfferView.iccallOptionsResponse = null
                if (this@CardFragment.activity is MainActivityNewDesign) {
                    dismissLoader()
                    val extras = Bundle()
                    extras.putBoolean("not_logged", true)
                    f.arguments = extras
                    GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                    (this@CardFragment.activity as MainActivityNewDesign?)!!.switchContent(f, true, f.javaClass.name)
                }
            } else if (result.message == "Y") {
                if (this@CardFragment.activity is MainActivityNewDesign) {
                    dismissLoader()
                    val extras = Bundle()
                    extras.putBoolean("not_logged", true)
                    f.arguments = extras
                    GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                    (this@CardFragment.activity as MainActivityNewDesign?)!!.switchContent(f, true, f.javaClass.name)
                }
            } else {
                GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                ProgressDialogFragment.showLoadingProgress(
                    this@CardFragment.fragmentManager, null, result.message, ProgressDialogFragment.ProgressDialogType.UserMessage
                ) {}
            }
        }

        /**
         * Closes the progress dialog that requestNewCardClickListener showed before the request.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
        }
    }
}
