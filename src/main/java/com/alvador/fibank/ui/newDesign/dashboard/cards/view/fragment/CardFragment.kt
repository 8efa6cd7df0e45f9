package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.BottomsheetShowDetailsBinding
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.gpay.GooglePayService
import com.alvador.fibank.gpay.IGooglePayService
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.commonutils.ViewModel.CommonViewModel
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.RequestNewCardAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Open so it can be subclassed; it receives document-authorization failures itself and handles
 * callbacks from the new-card and virtual-card bottom sheets.
 */
open class CardFragment : FibFragment(),
    OnDocAuthFailListener, OnDocAuthSuccessListener, RequestNewCardInterface,
    VirtualCardBottomSheetInterface {

    companion object {
        const val cardStateBlockedByUser = "ABU"
        const val cardStateActive = "A"

        const val CARD_ACTIVE_STATE_TRUE = "Y"
        const val CARD_ACTIVE_STATE_FALSE = "N"

        const val SHOW_REDIRECT = "Y"
        const val HIDE_REDIRECT = "N"

        const val INSTANT_CREDIT_CARD_FOR_ALL = "ICCALL"

        const val FLAG_KEY_ZERO = "0"
        const val FLAG_KEY_ONE = "1"
    }

    /**
     * Setting a card refreshes its Google Pay status; assigning null only clears the field and
     * leaves the Google Pay state as it was.
     */
    var cardData: CardData? = null
        set(card) {
            field = card
            if (card != null) {
                updateGPayStatus(card)
            }
        }
    var cardPosition: Int = 0
    private var isLoaderShown = false
    private lateinit var mBinding: DebitCardFragmentBinding
    protected var debReqInfo: DebitCardsReqInfo? = null

    private var isSingleCard = false
    private var listData: Array<CardData>? = null
    private var accountRelatedToCard: BalCustAcc? = null

    // Used to create a bottom sheet drawer
    private var dialog: BottomSheetDialog? = null
    private var dialogEyeBottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: BottomsheetShowDetailsBinding? = null

    private var rvAliasType: RecyclerView? = null
    private var aliasTypeString: String? = null
    private var etAliasTypePseudonymValue: String? = null
    private var cardBlockStatus: String? = null

    private lateinit var googlePayService: IGooglePayService

    private var bottomSheetAddCard: View? = null
    private var bottomSheetAlias: View? = null

    private var isBottomSheet: Boolean = false

    private var disposables: CompositeDisposable? = null

    private var docAuthorizationService: DocAuthorizationService? = null
    private var payOffFlag = 0

    var isFromDashboardMenu = false
    private var menuItems: Array<TypCardReqMenuItem>? = null
    private var cardsAdapterNew : CardsAdapterNew.CardAdapter? = null
    private var officeData: GetCurrOffData.GetCurrOffDataResponse? = null
    private var cardSettingsResponse: Array<CardSettingsData>? = null
    private var keyValuePairImpl: List<KeyValuePairImpl>? = null
    private var requestNewCardAdapter: RequestNewCardAdapter? = null
    private var temporarySavePin: String? = null
    private var currentCardSettingsData: CardSettingsData? = null
    private var isCardPinShow = false
    private var savedCardDetails: String? = null

    private var mMenuList: ArrayList<String> = ArrayList()
    private var cardTypePreview: String?= null
    private var blocked : String = ""
    private var currentCardPseudonym=""
    private var lastEightDigits=""
    val IS_USER_LOGGED = "not_logged"
    val CATEGORY_TYPE_KEY = "cat_type"
    val INFO_KEY = "card_data"
    val CARD_LIST = "card_list"
    var menuItemsNew: List<TypCardReqMenuItem> = ArrayList()
    var onShowSensitiveData: (() -> Unit)? = null
    var onShowPin: (() -> Unit)? = null
    private var sensitiveState = SensitiveState(false, null)
    var onCopy: (() -> Unit)? = null
    /**
     * Scoped to the activity, so fragments in the same activity share this instance.
     */
    val commonViewModel: CommonViewModel<String> by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Google pay init
        googlePayService = GooglePayService(FibApplication.getAppContext())

        // doc auth service init
        docAuthorizationService = (DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS"))
        // Configured before onCreate below, so the message is in place when the service restores
        // its state.
        docAuthorizationService!!.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))

        docAuthorizationService!!.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?,
                                          password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {

                // Swaps in a fresh service built with the same arguments; it is not given the
                // success message, listeners or onCreate call made on the first one.
                docAuthorizationService = (DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS"))
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()
                // Same replacement as on authorize, done after the dialog is dismissed.
                docAuthorizationService = (DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS"))
            }
        })
        // Called after the listener is attached; the service reads its saved state from
        // savedInstanceState under the "doc_auth_das" key.
        docAuthorizationService!!.onCreate(savedInstanceState, "doc_auth_das")

        // Rx subscriptions
        disposables = CompositeDisposable()
        // Token work runs on the io scheduler, and results come back on the main thread so the
        // button can be shown from the success callback; errors go to onCardTokenError instead of
        // breaking the stream.
        disposables?.add(
            googlePayService
                .cardTokenObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {pair-> showButtonAndSetPushListener(pair.first,pair.second) },
                    { error -> onCardTokenError(error) })
        )

        // Failures go to this fragment through OnDocAuthFailListener.
        docAuthorizationService?.setAuthFailListener(this)

        // Show card details once authorization succeeds
        docAuthorizationService?.setAuthSuccessListener{ status : MessageStatus, s : String? -> showCardDetails(status) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DebitCardFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

}
