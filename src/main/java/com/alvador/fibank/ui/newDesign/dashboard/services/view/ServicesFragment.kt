/*
 * Shows the Services tab: three grids of menu entries (services, transport and bank products) read
 * from the current customer's menu in the session, plus an offers carousel that advances on its
 * own. A clicked key goes through cardClickListener or getMenuFragment, which opens a screen, a
 * browser page, another activity, or one of two bottom sheets: add account or deposit, and request
 * a card. Listener classes inside the fragment fill shared fields that the card sheet reads later:
 * menuItems from the card-request menu and debReqInfo from the debit card info. Those requests
 * must finish before the user picks a card. The carousel runs on a main-thread handler whose
 * runnable posts itself again; it is started once the adapter is set and stopped in onPause.
 */
package com.alvador.fibank.ui.newDesign.dashboard.services.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.debitcards.IdcAvlCards
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.NewsItem
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.databinding.ServicesFragmentBinding
import com.alvador.fibank.etoken.ui.view.TokenActivity
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetDebitCardRequest
import com.alvador.fibank.rest.request.app.NewsRequest
import com.alvador.fibank.rest.request.ebank.GetCreditCardMenu
import com.alvador.fibank.rest.request.ebank.GetIDCAvlCards
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.RateFragment
import com.alvador.fibank.ui.acc.AccTabhostFragment
import com.alvador.fibank.ui.acc.CardTabhostFragment
import com.alvador.fibank.ui.bankPackages.ChooseBankPackageFragment
import com.alvador.fibank.ui.cashbranch.steps.CashDeskMainStep
import com.alvador.fibank.ui.contacts.ContactsFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.map.OfficeAtmFragment
import com.alvador.fibank.ui.messages.MessagesListFragment
import com.alvador.fibank.ui.messages.NotificationsListFragment
import com.alvador.fibank.ui.newDesign.commonutils.HorizontalMarginItemDecoration
import com.alvador.fibank.ui.newDesign.commonutils.ServicesUtils.FrequentFeaturesUtils
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.psd2.PSD2AddAccountStep1Fragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.RequestNewCardAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dashboard.services.view.adapter.OfferAdapter
import com.alvador.fibank.ui.newDesign.dashboard.services.view.adapter.ServicesAdapter
import com.alvador.fibank.ui.newDesign.dashboard.services.view.interfaces.ServiceRedirectionInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.rateNegotiation.RateNegotiationFragment
import com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments.RequestDebitCardFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.SelectCardTypeFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment.CardTypeFragment
import com.alvador.fibank.ui.news.NewsFragment
import com.alvador.fibank.ui.news.OffersFragment
import com.alvador.fibank.ui.nfc.NFCContainerFragment
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment
import com.alvador.fibank.ui.pmt.documents.PmtDocmentsFragment
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.pmtcommunal.UtilityTermsCondFragment
import com.alvador.fibank.ui.pmtcommunal.common.CommPmtUtilities
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew
import com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code.Pmt10DigitCodeNewFragment
import com.alvador.fibank.ui.prefs.PrefsFragment
import com.alvador.fibank.ui.products.compensatoryFees.CompensatoryFeesCheckFragment
import com.alvador.fibank.ui.products.instantOverdraft.InstantOverdraftFragment
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment
import com.alvador.fibank.ui.products.vignettes.buyVignette.ChooseTypeAndVehicleVignetteStep1
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.products.vignettes.myVehicles.MyVehiclesFragment
import com.alvador.fibank.ui.products.vignettes.routePasses.RoutePassStep1
import com.alvador.fibank.ui.products.vignettes.validityCheck.CheckVignetteValidityFragment
import com.alvador.fibank.ui.registration.steps.OfficeActivity
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitView
import com.alvador.fibank.ui.virtualCard.credit.lowerLimit.NDLowerCreditLimitOfferView
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.util.Timer
import kotlin.math.abs

/**
 * Hosts the Services screen and acts as the callback target for its adapters, its card sheet and
 * document authorization. Fields are filled in a fixed lifecycle order: views and dialogs in
 * onViewCreated, grids and requests in onStart, and carousel timing in onResume and onPause.
 */
class ServicesFragment() : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    ServiceRedirectionInterface, RequestNewCardInterface {

    private var isOverdraftApproved = false
    private var canApply: Boolean = false
    private var isInstallmentPossible = false
    private var newsListNews: List<NewsItem>? = null
    /**
     * Assigned only in loadInfo, from the session's cached news. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newsListArray: List<NewsItem>
    /**
     * Replaced by bindNewsWithData with at most MAX_COUNT_OFFERS offers, and then stored in the
     * session as its news list.
     */
    private var newsItems: MutableList<NewsItem> = mutableListOf()
    /**
     * Stays null until RequestListenerForCardRequest succeeds; after that it holds the
     * card-request menu sorted by cardType. bottomAddCardClickEvents treats null as no items. The
     * virtual credit card branch of requestNewCardClickListener dereferences it with !!, so that
     * branch depends on the request having finished.
     */
    private var menuItems: Array<TypCardReqMenuItem>? = null
    private lateinit var mBinding: ServicesFragmentBinding
    /**
     * The card-request sheet. openAddCardBottomSheet creates it again on every call.
     * requestNewCardClickListener dismisses it, so a card click can only follow an open.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Built once in initBottomSheet and shared by account mode and deposit mode; the modes differ
     * only in which buttons are visible.
     */
    private lateinit var dialogAddAccountBottomsheet: BottomSheetDialog
    private lateinit var bottomSheetAddCard: View
    private var isGetProductsCalled: Boolean = false
    private lateinit var bottomSheetNewAccountDeposit: View
    private var FLAG_BOTTOMSHEET_ADD_ACCOUNT: Int = 0 //0: OPEN_ACCOUNT, 1: OPEN DEPOSIT

    /**
     * These three buttons live inside the add-account sheet and are assigned in initBottomSheet.
     * Their visibility is switched to choose between account mode and deposit mode.
     */
    private lateinit var btnOpenNewAccount: Button
    private lateinit var btnOtherBankAccount: Button
    private lateinit var btnOpenNewDeposit: Button

    /**
     * Created in onViewCreated. onStart and onSaveInstanceState use it with !!, so they rely on
     * onViewCreated having run first for the current view.
     */
    private var docAuthorizationService: DocAuthorizationService? = null
    private var isUserMigrated: Boolean? = null
    lateinit var servicesAdapterbank: ServicesAdapter
    lateinit var servicesAdapterservices: ServicesAdapter
    lateinit var servicesAdaptertransport: ServicesAdapter
    /**
     * Mirrors the pager position reported by onPageScrolled. The auto-scroll runnable reads the
     * pager's currentItem directly rather than this field.
     */
    var currentPage = 0
    var timer: Timer? = null
    /**
     * Both the first post and every repost of the carousel runnable wait this long, so each slide
     * stays on screen for 2000 ms.
     */
    val DELAY_MS: Long = 2000 // Delay in milliseconds between carousel slides
    /**
     * Used only as a receiver for ?.let when adapters are built. It is never set to null in this
     * class, so those let blocks run and the trailing !! receives a non-null adapter.
     */
    var connection: String? = "connection"
    /**
     * Set in onStart to the session's own services list rather than a copy, so any removal made by
     * loadServicesBlock also changes the session menu.
     */
    var serviceMenuList: MutableList<MenuElement> = mutableListOf()

    var newserviceMenuList: List<MenuElement> = mutableListOf()
    var bankpeoducrtalllist: List<MenuElement> = mutableListOf()
    var servicesblockMenuList: List<MenuElement> = mutableListOf()
    var mmMenuList: List<MenuElement> = mutableListOf()
    var sequenceMenuList: MutableList<String> = mutableListOf()
    var sequenceMenuList1: List<String> = mutableListOf()
    var sequenceMenuList2: List<String> = mutableListOf()
    var servicesList: MutableList<MenuElement> = mutableListOf()
    var banckproductlist: MutableList<MenuElement> = mutableListOf()
    var marketplaceList: MutableList<MenuElement> = mutableListOf()
    /**
     * Set in onStart to the session's bank product list itself and passed on to loadBankBlock.
     */
    var bankproductList: MutableList<MenuElement> = mutableListOf()
    var transportList: MutableList<MenuElement> = mutableListOf()
    /**
     * Caps how many offers bindNewsWithData keeps for the carousel.
     */
    private val MAX_COUNT_OFFERS = 5
    /**
     * Cleared and refilled each time the card sheet is populated, in the fixed card-type order
     * used by bottomAddCardClickEvents.
     */
    var menuItemsNew: MutableList<TypCardReqMenuItem> = mutableListOf()
    /**
     * Null until AccountRequestListener succeeds. While it is null, the debit card branch of
     * requestNewCardClickListener returns without navigating.
     */
    protected var debReqInfo: DebitCardsReqInfo? = null
    private var requestNewCardAdapter: RequestNewCardAdapter? = null

    var offersItems: List<NewsItem>? = null
    lateinit var offerAdapter: OfferAdapter
    /**
     * Inflates the view binding with the fragment's own layoutInflater and without attaching it to
     * the container; the host attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ServicesFragmentBinding.inflate(layoutInflater)

        return mBinding.root
    }

    /**
     * Runs every time the fragment becomes visible again. It requests the card menu again,
     * rebuilds all three grids from the session menus, and then either fetches news or fills the
     * carousel from the cached news.
     */
    override fun onStart() {
        super.onStart()
        // Forwards the start event to the authorization service, which was created in
        // onViewCreated before this callback.
        docAuthorizationService!!.onStart()

        // The result lands in menuItems through RequestListenerForCardRequest. The card sheet
        // reads it later, so that sheet shows nothing until the request has finished.
        val request = GetCreditCardMenu()
        RestManager.execute(request, RequestListenerForCardRequest(activity))
        fetchUserInfo()

        //services menu
        serviceMenuList =
            ConfigBeans.getInstance().sessionManager.currentCust.menu.servicesMenuElementsList

        loadServicesBlock(serviceMenuList)

        //transport menu
        transportList =
            ConfigBeans.getInstance().sessionManager.currentCust.menu.transportMenuElementsList
        loadTransportBlock(transportList)

        //bank product menu
        bankproductList =
            ConfigBeans.getInstance().sessionManager.currentCust.menu.bankProductMenuElementsList
        loadBankBlock(bankproductList)

        //carousel
        if (ConfigBeans.getInstance().sessionManager.news == null) {
            val requestListener = RequestListenerNews(activity)
            // The progress dialog is shown before the request is sent; RequestListenerNews
            // dismisses it when the request fails.
            requestListener.showProgressDialog()
            val newsRequest = NewsRequest()
            RestManager.execute(newsRequest, requestListener)
        } else {
            loadInfo()
        }
    }

    /**
     * Restarts carousel auto-scroll from the first page without animation, and then forces the
     * host's shared chrome into the state this tab needs.
     */
    override fun onResume() {
        super.onResume()
        mBinding.viewPagerforoffer.setCurrentItem(0, false)
        // The adapter is null until loadInfo has run. In that case loadInfo posts the runnable
        // itself, so nothing is posted here and the runnable's adapter!! cannot fail.
        if (mBinding.viewPagerforoffer.adapter != null) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, DELAY_MS)
        }

        // onResume runs after setUpToolbar, so it decides the final state: order_container ends up
        // visible even though setUpToolbar hides it.
        requireActivity().findViewById<ConstraintLayout>(R.id.order_container).visibility =
            View.VISIBLE
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ic_back).visibility = View.GONE
        requireActivity().findViewById<TextView>(R.id.heading_title).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.heading_title_droper_arrow).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.profile_icon).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.main_container).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.notification_filter).visibility = View.GONE

    }

    /**
     * Save the current state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        docAuthorizationService!!.onSaveInstanceState(outState)
    }


    /**
     * The order of steps matters: the toolbar first, then the debit card info request, then the
     * authorization service setup, then the pager callback, and finally initBottomSheet.
     * initBottomSheet must come before the button listeners because it assigns those lateinit
     * buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()

        // AccountRequestListener fills debReqInfo, which the debit card choice in the card sheet
        // needs.
        val request = GetDebitCardRequest()
        RestManager.execute(request, AccountRequestListener(activity))
        // Built with the child fragment manager and a fixed operation tag, so any dialogs it shows
        // belong to this fragment.
        docAuthorizationService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "GET_CARD_FREEZE_STATUS"
        )
        docAuthorizationService!!.setSaveSuccessMsg(
            getString(R.string.pmt_step5_pmt_saved_successful)
        )

        // Both callbacks replace docAuthorizationService with a new instance built from the same
        // arguments. The cancel callback dismisses the dialog first.
        docAuthorizationService!!.setAuthFragmentListener(object :
            AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?, username: String?, password: String?,
                systemType: String?, userAuthRule: Enums.UserAuthRule?
            ) {
                docAuthorizationService = DocAuthorizationService(
                    childFragmentManager, requireActivity(),
                    "GET_CARD_FREEZE_STATUS"
                )
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()
                docAuthorizationService = DocAuthorizationService(
                    childFragmentManager, requireActivity(),
                    "GET_CARD_FREEZE_STATUS"
                )
            }
        })



        // Gives the service the saved state, if any, under its key, pairing with the state written
        // in onSaveInstanceState.
        docAuthorizationService!!.onCreate(
            savedInstanceState,
            "doc_auth_das"
        )
        // The fragment itself receives the outcome in onAuthorizationSuccess or
        // onAuthorizationFail.
        docAuthorizationService?.setAuthSuccessListener(this)
        docAuthorizationService?.setAuthFailListener(this)
        // Only onPageScrolled does any work here: it copies the position into currentPage. The
        // other two overrides just call super.
        mBinding.viewPagerforoffer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentPage = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        // Must run before the three setOnClickListener calls below; otherwise the lateinit buttons
        // throw UninitializedPropertyAccessException.
        initBottomSheet()

        // Each sheet button first dismisses the sheet, which also refreshes the bank grid, and
        // then navigates only when the host is MainActivityNewDesign. Under any other host the
        // click just closes the sheet.
        btnOpenNewAccount.setOnClickListener {
            dialogAddAccountBottomsheet.dismiss()
            if (activity is MainActivityNewDesign) {
                // The mode is given twice: as the constructor argument and as a bundle entry whose
                // key and value are both "account".
                val fragment = ChooseAccountDepositFragment("account")
                val args = Bundle()
                args.putString("account", "account")
                fragment.arguments = args
                (activity as MainActivityNewDesign).switchContent(
                    fragment,
                    true,
                    fragment.javaClass.name
                )
            }
        }

        // Opens the first step of adding an account held at another bank, with no arguments.
        btnOtherBankAccount.setOnClickListener {
            dialogAddAccountBottomsheet.dismiss()
            if (activity is MainActivityNewDesign) {
                val fragment = PSD2AddAccountStep1Fragment()
                (activity as MainActivityNewDesign).switchContent(
                    fragment,
                    true,
                    fragment.javaClass.name
                )
            }
        }

        // Same flow as the account button, but with "deposit" as both the constructor argument and
        // the bundle key and value.
        btnOpenNewDeposit.setOnClickListener {
            dialogAddAccountBottomsheet.dismiss()
            if (activity is MainActivityNewDesign) {
                val fragment = ChooseAccountDepositFragment("deposit")
                val args = Bundle()
                args.putString("deposit", "deposit")
                fragment.arguments = args
                (activity as MainActivityNewDesign).switchContent(
                    fragment,
                    true,
                    fragment.javaClass.name
                )
            }
        }
    }

    /**
     * Authorization listeners
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // Shows the server message as a user-message dialog; the message is null when msgStatus is
        // null. Success below is reported the same way.
        ProgressDialogFragment.showLoadingProgress(
            parentFragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.showLoadingProgress(
            parentFragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }


    /**
     * Builds the carousel from the session's cached news. It is reached from onStart when news is
     * already cached, or from bindNewsWithData after a fetch.
     */
    private fun loadInfo() {
        newsListArray = ConfigBeans.getInstance().sessionManager.news
        // Because connection is never null, this is simply an OfferAdapter over the cached news;
        // the !! only turns the let result back into a non-null value.
        offerAdapter = connection?.let { OfferAdapter(requireActivity(), newsListArray) }!!
        mBinding.viewPagerforoffer.adapter = offerAdapter
        // The dots indicator is bound after the adapter is set, so it starts with the adapter's
        // page count.
        mBinding.dotsIndicator.setViewPager2(mBinding.viewPagerforoffer)

        // The runnable is posted here only while resumed, otherwise by onResume, and always after
        // the adapter is set, which is what the adapter!! in run relies on. Pending posts are
        // removed first and by onPause, so each resumed period runs one chain.
        handler.removeCallbacks(runnable)
        if (isResumed) handler.postDelayed(runnable, DELAY_MS)
    }

    /**
     * Removes any pending slide, so auto-scroll stops whenever the fragment leaves the resumed
     * state; onResume posts it again.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(runnable)
    }


    private fun setupCarousel() {
        mBinding.viewPagerforoffer.setOffscreenPageLimit(1)

        val peekOffsetPx = (requireContext().resources.getDimension(R.dimen.viewpager_next_item_visible) +
                requireContext().resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin))
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -peekOffsetPx * position
            page.scaleY = 1 - 0.25f * abs(position)
        }

        val n = mBinding.viewPagerforoffer
        n.setPageTransformer(pageTransformer)

        val itemDecoration =
            HorizontalMarginItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin)
        n.addItemDecoration(itemDecoration)
    }


    /**
     * Binds the services grid. On devices where mwSupportDevice returns false, it first drops the
     * NFC payment entry. Example: [A, ACTION_SERV_NFC_PAYMENT, B] becomes [A, B].
     */
    private fun loadServicesBlock(menuList: MutableList<MenuElement>) {
        if (!ConfigBeans.getInstance().mwSupportDevice()) {
            for (i in menuList.indices) {
                if (menuList[i].stringId.equals("ACTION_SERV_NFC_PAYMENT")) {
                    // Only the first matching entry is removed. The break stops the loop right
                    // after removeAt, before any shifted index is read. The list is the session's
                    // own, so the removal lasts across later onStart calls.
                    menuList.removeAt(i)
                    break
                }
            }

        }
        // The list-key constant passed here is the same one that loadBankBlock and
        // loadTransportBlock pass their own keys in, so one adapter class serves all three grids.
        servicesAdapterservices =
            connection?.let { ServicesAdapter(requireContext(), menuList, this, SERVICES_MENU_LIST) }!!
        mBinding.rvServices.layoutManager =
            GridLayoutManager(activity, 3)

        mBinding.rvServices.adapter = servicesAdapterservices

        // An empty list still gets an adapter; only the section heading is hidden, so no empty
        // section title is left showing.
        if (menuList.isEmpty()) {
            mBinding.tvServices.visibility = View.GONE
        } else {
            mBinding.tvServices.visibility = View.VISIBLE
        }
    }

    /**
     * Same binding as the services grid, for bank products: three columns, with the heading hidden
     * when the list is empty.
     */
    private fun loadBankBlock(menuList: MutableList<MenuElement>) {
        servicesAdapterbank =
            connection?.let {
                ServicesAdapter(
                    requireContext(),
                    menuList,
                    this,
                    BANK_PRODUCT_MENU_LIST
                )
            }!!
        mBinding.rvBankProducts.layoutManager =
            GridLayoutManager(activity, 3)
        mBinding.rvBankProducts.adapter = servicesAdapterbank

        if (menuList.isEmpty()) {
            mBinding.tvBankProducts.visibility = View.GONE
        } else {
            mBinding.tvBankProducts.visibility = View.VISIBLE

        }

    }

    /**
     * Same binding again, for the transport list: three columns, with the heading hidden when the
     * list is empty.
     */
    private fun loadTransportBlock(transportMenuList: MutableList<MenuElement>) {
        servicesAdaptertransport = connection?.let {
            ServicesAdapter(
                requireContext(), transportMenuList, this, TRANSPORT_MENU_LIST
            )
        }!!
        mBinding.rvTransport.layoutManager = GridLayoutManager(activity, 3)
        mBinding.rvTransport.adapter = servicesAdaptertransport

        if (transportMenuList.isEmpty()) {
            mBinding.tvTransport.visibility = View.GONE
        } else {
            mBinding.tvTransport.visibility = View.VISIBLE
        }
    }


    /**
     * Handles a tile click from the grids. Three product keys open a bottom sheet directly. Then
     * every key, those three included, goes to FrequentFeaturesUtils.setUpNavigation, and any
     * fragment it returns is switched in.
     */
    override fun cardClickListener(card: String) {
        when (card) {
            "ACTION_PRODUCT_ACC_OP" -> openAccountOpening()
            "ACTION_PRODUCT_CARD_REQ" -> openAddCardBottomSheet()
            "ACTION_PRODUCT_DEP_OP" -> openDepositAccount()
        }
        val fragment = FrequentFeaturesUtils.setUpNavigation(
            requireActivity(),
            card
        )

        if (fragment != null) {
            if (activity is MainActivityNewDesign) {
                // The switch is posted to the main looper 400 ms later instead of running at once.
                // It happens only when a fragment came back and the host is MainActivityNewDesign.
                Handler(Looper.getMainLooper()).postDelayed({
                    (activity as MainActivityNewDesign).switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
                }, 400)

            }
        }
    }


    /**
     * Maps a menu key to a screen. It returns a fragment for the caller to show, or null when the
     * key acts on its own (starting an activity, showing a sheet, opening a browser, switching
     * content itself) or has no screen. Unknown keys also give null.
     */
    fun getMenuFragment(key: String): Fragment? {
        var fragment: Fragment? = null

        when (key) {
            "START_QUERY" -> {
                fragment = HomeFragment()
            }

            "ACC_QUERY" -> {
                fragment = getAccListFragment(BalCustAcc.CategoryType.CurrAccount)
            }

            "SCAN_QR_CODE" -> {
                // Starts TokenActivity with the extra type set to "camera" and returns null.
                val intent = Intent(requireContext(), TokenActivity::class.java)
                intent.putExtra("type", "camera")
                startActivity(intent)
            }

            "UST_QUERY", "ACC_STMT" -> {
                fragment = null
            }

            "DEP_QUERY" -> {
                fragment = getAccListFragment(BalCustAcc.CategoryType.TermDeposit)
            }

            "DOC_ORDER" -> {
                fragment = getDocumentFragment("doc_processed")
            }

            "DOC_PEND" -> {
                fragment = getDocumentFragment("doc_pending")
            }

            "ATM_QUERY" -> {
                fragment = getInfrastructureFragment("infr_atm")
            }

            "OFS_QUERY" -> {
                // Starts OfficeActivity directly and returns null.
                val officeIntent = Intent(context, OfficeActivity::class.java)
                startActivity(officeIntent)
            }

            "PAYMENT" -> {
                fragment = PmtStep1TabhostFragment()
            }

            "PAYMENT_WITH_TEN_DIGIT_CODE" -> {
                fragment = Pmt10DigitCodeNewFragment()
            }

            "CURRENCY_EXCHANGE" -> {
                // Builds the payment data for a currency exchange (CURRENCY_EXCHANGE mode, type
                // "TCP") and passes it to PmtStep1TabhostFragment.create.
                val uploadPaymentData = UploadPaymentData()
                uploadPaymentData.paymentMode = Enums.PaymentMode.CURRENCY_EXCHANGE
                uploadPaymentData.paymentType = "TCP"
                fragment = PmtStep1TabhostFragment.create(uploadPaymentData)
            }

            "SAVE_BEN", "LOGIN", "LOGIN_SEC_CODE", "PROXY" -> {
                fragment = null
            }

            "UTILITY_PMNT" -> {
                // Depends on the terms state: the utility payment screen if the terms are
                // accepted, otherwise the terms screen first.
                fragment = checkUtilityTermsCond()
            }

            "HELP" -> {
                fragment = null
            }

            "MSG" ->
                fragment = null

            "CARD_AUTH_DATE", " CARD_AUTH_LIMIT" -> {
                fragment = null
            }

            "CARD_REQ" -> {
                // Shows the card sheet; fragment stays null.
                openAddCardBottomSheet()
            }

            "CARD_INFO" -> {
                fragment = CardTabhostFragment()
            }

            "CASH_REQ" -> {
                fragment = CashDeskMainStep()
            }

            "MOB_OFFERS" -> {
                fragment = OffersFragment()
            }

            "CONTACTS" -> {
                fragment = ContactsFragment()
            }

            "NOTIFICATIONS" -> {
                fragment = NotificationsListFragment()
            }

            "MESSAGES" -> {
                fragment = MessagesListFragment()
            }

            "MOB_NEWS" -> {
                fragment = NewsFragment()
            }

            "SETTINGS" -> {
                fragment = PrefsFragment()
            }

            "T_VIGNETTE" -> {
                // Starts the vignette purchase with an empty list and a new Vignette.
                fragment = ChooseTypeAndVehicleVignetteStep1(arrayListOf(), Vignette())
            }
            "T_ROUTE_PASSES" -> {
                fragment = RoutePassStep1()
            }
            "T_MY_VEHICLES" -> {
                fragment = MyVehiclesFragment()
            }
            "MARKETPLACE" -> {
                fragment = ProductsMenuFragment()
            }
            "RATE_NEGOTIATION" -> {
                fragment = RateNegotiationFragment(null, false)
            }
            "EX_RATE" -> {
                fragment = RateFragment()
            }
            "INSTANT_DB_REQ" -> {
                fragment = DebitCardApplicationView()
            }
            "BANK_PACK_REQ" -> {
                // Switches content itself through switchContentListener, tagged with this class's
                // name, and returns null.
                val bankPackageFragment = ChooseBankPackageFragment()
                switchContentListener.switchContent(
                    bankPackageFragment,
                    true,
                    ServicesFragment::class.java.name
                )
            }
            "OPEN_INVESTMENT" -> {
                val investmentFragment: Fragment = ChooseAccountDepositFragment("invest")
                switchContentListener.switchContent(
                    investmentFragment,
                    true,
                    javaClass.name
                )
            }
            "ACOP" -> {
                // Same steps as openAccountOpening: account and other-bank buttons visible,
                // deposit button hidden, sheet shown.
                FLAG_BOTTOMSHEET_ADD_ACCOUNT = 0
                btnOpenNewAccount.visibility = View.VISIBLE
                btnOtherBankAccount.visibility = View.VISIBLE
                btnOpenNewDeposit.visibility = View.GONE
                dialogAddAccountBottomsheet.show()
            }
            "ACOP_DEPOSIT_ID" -> {
                // Same steps as openDepositAccount: only the deposit button is visible.
                FLAG_BOTTOMSHEET_ADD_ACCOUNT = 1
                btnOpenNewAccount.visibility = View.GONE
                btnOtherBankAccount.visibility = View.GONE
                btnOpenNewDeposit.visibility = View.VISIBLE
                dialogAddAccountBottomsheet.show()
            }
            "MORTGAGE_LOAN" -> {
                // Opens the constant request page in an external browser through ACTION_VIEW and
                // returns null. OVERDRAFT and CONSUMER_LOAN below do the same with their own
                // constants.
                var intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(MORTGAGE_LOAN_REQUEST_URL)
                startActivity(intent)
            }
            "OVERDRAFT" -> {
                var intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(OVERDRAFT_REQUEST_URL)
                startActivity(intent)
            }
            "CONSUMER_LOAN" -> {
                var intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(CONSUMER_LOAN_REQUEST_URL)
                startActivity(intent)
            }
            "OVERDRAFT_EXPRESS" -> {
                val overdraftFragment = InstantOverdraftFragment()
                // An empty bundle is set first, because requireArguments throws
                // IllegalStateException when no arguments exist. The marker is then written into
                // that bundle.
                overdraftFragment.setArguments(Bundle())
                overdraftFragment.requireArguments().putString(DEBIT_OR_CREDIT, CREDIT_CARD_PRODUCTS_SERVICES)
                switchContentListener.switchContent(
                    overdraftFragment,
                    true,
                    ServicesFragment::class.java.name
                )
            }
            "T_COMPENSATORY_FEES" -> {
                // Switches content itself, tagged with MyVehiclesFragment's class name, and
                // returns null.
                val feesFragment = CompensatoryFeesCheckFragment()
                switchContentListener.switchContent(
                    feesFragment,
                    true,
                    MyVehiclesFragment::class.java.name
                )
            }
            "T_CHECK_VIGNETTE_VALIDITY" -> {
                fragment = CheckVignetteValidityFragment()
            }

            "NFC_PAYMENT" -> {
                fragment = NFCContainerFragment()
            }
        }
        return fragment
    }

    /**
     * Puts the shared sheet into account mode: new account and other-bank account are visible, new
     * deposit is hidden.
     */
    fun openAccountOpening() {
        FLAG_BOTTOMSHEET_ADD_ACCOUNT = 0
        btnOpenNewAccount.visibility = View.VISIBLE
        btnOtherBankAccount.visibility = View.VISIBLE
        btnOpenNewDeposit.visibility = View.GONE
        dialogAddAccountBottomsheet.show()
    }

    /**
     * Puts the shared sheet into deposit mode: only the new deposit button is visible.
     */
    fun openDepositAccount() {
        FLAG_BOTTOMSHEET_ADD_ACCOUNT = 1
        btnOpenNewAccount.visibility = View.GONE
        btnOtherBankAccount.visibility = View.GONE
        btnOpenNewDeposit.visibility = View.VISIBLE
        dialogAddAccountBottomsheet.show()
    }

    /**
     * Inflates a fresh layout and a new dialog on every call, replacing both fields. It shows the
     * dialog, fills its grid, and refreshes the bank grid when the dialog is dismissed.
     */
    fun openAddCardBottomSheet() {
        bottomSheetAddCard =
            layoutInflater.inflate(R.layout.bottomsheet_request_a_card, null)
        dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialog.setContentView(bottomSheetAddCard)
        dialog.show()
        bottomAddCardClickEvents()
        dialog.setOnDismissListener {
            servicesAdapterbank.notifyDataSetChanged()
        }
    }

    /**
     * Fills the sheet's card grid from menuItems in a fixed type order. Types outside the list are
     * left out, and all items of one type are kept in their existing order. Example: menuItems
     * sorted as [ICC, IDC, NCC] gives [NCC, ICC, IDC]. A null menuItems gives an empty grid.
     */
    private fun bottomAddCardClickEvents() {
        val rvRequestNewCard =
            bottomSheetAddCard.findViewById<RecyclerView>(R.id.rv_request_new_card)
        menuItemsNew.clear()
        var list = listOf("NCC", "NDC", "ICC", "ICCALL", "IDC")
        list.forEach { cardType ->
            menuItems?.filter { it?.cardType == cardType }?.let { menuItemsNew.addAll(it) }
        }
        if (connection != null) {
            val adapter = RequestNewCardAdapter(
                requireContext(), menuItemsNew, this
            )
            // Two columns; the adapter calls back into requestNewCardClickListener with the chosen
            // label.
            rvRequestNewCard.layoutManager = GridLayoutManager(requireContext(), 2)
            rvRequestNewCard.adapter = adapter
            rvRequestNewCard.invalidate()
            rvRequestNewCard.requestLayout()
        }
    }

    /**
     * Stores the enum ordinal under "cat_type", so the receiver must map it back with the same
     * enum order. For example, CurrAccount is stored as its position in CategoryType.
     */
    private fun getAccListFragment(type: BalCustAcc.CategoryType): Fragment {
        val fragment = AccTabhostFragment()
        val args = Bundle()
        args.putInt("cat_type", type.ordinal)
        fragment.arguments = args
        return fragment
    }

    /**
     * Passes the document list kind as "doc_type": "doc_processed" or "doc_pending".
     */
    private fun getDocumentFragment(type: String): Fragment {
        val fragment = PmtDocmentsFragment()
        val args = Bundle()
        args.putString("doc_type", type)
        fragment.arguments = args
        return fragment
    }

    /**
     * Passes the infrastructure kind as "infr_type"; getMenuFragment uses "infr_atm".
     */
    private fun getInfrastructureFragment(type: String): Fragment {
        val fragment = OfficeAtmFragment()
        val args = Bundle()
        args.putString("infr_type", type)
        fragment.arguments = args
        return fragment
    }

    /**
     * Treats the utility terms as accepted when the user info field equals 2 or when
     * CommPmtUtilities.isSavedInDB is true. Example: a field value of 1 with nothing saved returns
     * UtilityTermsCondFragment.
     */
    fun checkUtilityTermsCond(): Fragment {

        val isUtilityTermsAccepted =
            ((ConfigBeans.getInstance().sessionManager.getUserInfo().utilityPaymentAccepted == 2) || (CommPmtUtilities.isSavedInDB))
        if (isUtilityTermsAccepted)
            return CommPmtMainFragmentNew()
        else
            return UtilityTermsCondFragment()
    }

    /**
     * Keeps only the offers from the fetched news, ordered by NewsItem.sortByModifiedDesc, and
     * caps them at MAX_COUNT_OFFERS. It caches the result in the session and then builds the
     * carousel.
     */
    private fun bindNewsWithData(news: Array<NewsItem>) {
        val offers = NewsItem.getOffers(news)
        NewsItem.sortByModifiedDesc(offers)
        newsItems = mutableListOf()
        var count = 0
        for (item in offers) {
            // The loop breaks once count reaches 5. Example: 8 offers keep the first 5 after
            // sorting, and 3 offers keep all 3.
            if (count > MAX_COUNT_OFFERS - 1) {
                break
            }
            newsItems.add(item)
            count++
        }
        // Even an empty result is stored, and it is non-null, so onStart will not fetch the news
        // again.
        ConfigBeans.getInstance().sessionManager.news = newsItems
        loadInfo()
    }

    private fun fetchUserInfo() {
        isGetProductsCalled = true
    }

    /**
     * Tells the chosen card apart by comparing the clicked name with four localized labels, so the
     * adapter must pass exactly these string resources. The sheet is dismissed in every matching
     * branch before the next step.
     */
    override fun requestNewCardClickListener(cardName: String) {
        var creditCard = getString(R.string.tv_lbl_credit_card)
        val debitCard =
            getString(R.string.tv_lbl_debit_card)
        val virtualCreditCard =
            getString(R.string.tv_lbl_virtual_credit_card)
        val virtualDebitCard =
            getString(R.string.tv_lbl_virtual_debit_card)


        if (cardName == creditCard) {

            // Opens the public card request page in an external browser.
            dialog.dismiss()
            val url = "https://online.example/EBank/public/pub-card-request/%7BcardType%7D"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            requireActivity().startActivity(i)

        } else if (cardName == debitCard) {
            dialog.dismiss()
            var fragment: Fragment
            if (activity is MainActivityNewDesign) {
                // The elvis return leaves the method when debReqInfo has not arrived. The sheet is
                // already closed and nothing opens.
                fragment = RequestDebitCardFragment(debReqInfo ?: return)
                (activity as MainActivityNewDesign).switchContent(
                    fragment,
                    true,
                    fragment.javaClass.name
                )
            }
        } else if (cardName == virtualCreditCard) {
            dialog.dismiss()
            var iccallBool = false
            // Looks for any menu item of type ICCALL. If one exists, the instant card limit is
            // requested first; otherwise the card type selection opens directly.
            for (re in menuItems!!) {
                if (re?.cardType == "ICCALL") iccallBool = true
            }
            if (iccallBool) {

                // This global loading dialog is closed by
                // GetInstantCardLimitRequestForAllListener, on both success and failure.
                GlobalDialogFragment.showLoadingProgress(childFragmentManager, null, null)
                val listener =
                    GetInstantCardLimitRequestForAllListener(requireActivity())
                val request = GetInstantCardLimit("ICCALL")
                RestManager.execute(request, listener)

            } else {

                var fragment = SelectCardTypeFragment()

                // If hosted by MainActivityNewDesign, switch to the card type selection
                if (activity is MainActivityNewDesign) {

                    val args = Bundle()
                    // The "not_logged" flag is set to true here, as it is for the fragments opened
                    // by the limit listener.
                    args.putBoolean("not_logged", true)
                    fragment.arguments = args
                    val activity = (activity as MainActivityNewDesign)
                    activity.switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )

                }

            }
        } else if (cardName == virtualDebitCard) {
            dialog.dismiss()
            // Asks which instant debit card brands are available; IsVisaVisibleRequestListener
            // turns the answer into two flags for CardTypeFragment.
            val request = GetIDCAvlCards()

            val listener = IsVisaVisibleRequestListener(context)

            RestManager.execute(request, listener)

        }
    }

    /**
     * Sets the host's shared chrome for this tab and sets the title text. It changes nothing
     * unless the host is MainActivityNewDesign.
     */
    private fun setUpToolbar() {
        if ((activity is MainActivityNewDesign)) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.order_container).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.main_container).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.heading_title).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ic_back).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.heading_title_droper_arrow).visibility =
                View.GONE
            requireActivity().findViewById<TextView>(R.id.heading_title).text =
                getString(R.string.Services)
            requireActivity().findViewById<ImageView>(R.id.profile_icon).visibility =
                View.GONE

            // The back icon is hidden just above, but it still gets a listener that forwards to
            // the activity's onBackPressed.
            requireActivity().findViewById<ImageView>(R.id.ic_back)
                .setOnClickListener {
                    requireActivity().onBackPressed()
                }
        }

    }

    /**
     * Inflates the add-account sheet once and looks up its three buttons. onViewCreated needs them
     * before it attaches click listeners.
     */
    private fun initBottomSheet() {
        bottomSheetNewAccountDeposit =
            layoutInflater.inflate(R.layout.bottomsheet_add_account_deposit, null)
        dialogAddAccountBottomsheet = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogAddAccountBottomsheet.setContentView(bottomSheetNewAccountDeposit)
        btnOpenNewAccount = bottomSheetNewAccountDeposit.findViewById(R.id.btn_open_new_account)
        btnOtherBankAccount = bottomSheetNewAccountDeposit.findViewById(R.id.btn_other_bank_account)
        btnOpenNewDeposit = bottomSheetNewAccountDeposit.findViewById(R.id.btn_open_new_deposit)

        // Refreshes the bank grid on dismiss. That adapter is assigned in onStart, which runs
        // before the user can open and close the sheet.
        dialogAddAccountBottomsheet.setOnDismissListener {
            servicesAdapterbank.notifyDataSetChanged()
        }
    }

    /**
     * Part of ServiceRedirectionInterface; grid clicks arrive through cardClickListener instead.
     */
    override fun servicesClickListener(menuName: String) {
        //do nothing
    }

    private enum class LoginRequestTypeProcess {
        DIFFERENT_ACTION_PROCESS,
        MIGRATION_PROCESS,
        FINGERPRINT_PROCESS
    }

    companion object {
        /**
         * The list-key constants are passed to ServicesAdapter with each grid; the private ones
         * are bundle keys and request page addresses.
         */
        const val SERVICES_MENU_LIST = "servicesMenuList"
        const val BANK_PRODUCT_MENU_LIST = "bankProductMenuList"
        const val TRANSPORT_MENU_LIST = "transportMenuList"

        private const val CREDIT_CARD_PRODUCTS_SERVICES = "creditCardProductsServices"
        private const val MORTGAGE_LOAN_REQUEST_URL =
            "https://online.example/EBank/public/pub-credit-mtgl-req"
        private const val DEBIT_OR_CREDIT = "debitOrCredit"
        private const val CONSUMER_LOAN_REQUEST_URL =
            "https://online.example/EBank/public/pub-credit-req-form"
        private const val OVERDRAFT_REQUEST_URL =
            "https://online.example/EBank/credits/credit-overdrft-form"
    }

    /**
     * Fetches the debit card request info started in onViewCreated and keeps it as debReqInfo for
     * the debit card choice.
     */
    private inner class AccountRequestListener(context: Context?) :
        BaseRequestListener<DebitCardReqInfoServ>(
            context, getString(R.string.loader_dflt_message)
        ) {
        override fun onRequestSuccess(result: DebitCardReqInfoServ) {
            super.onRequestSuccess(result, true)
            // Converts the server shape into DebitCardsReqInfo through the factory after the base
            // handling.
            debReqInfo = DebitCardsFactory.create(result)
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Hands the fetched news to bindNewsWithData. On failure the session news stays null, so the
     * next onStart asks again and onResume starts no auto-scroll.
     */
    private inner class RequestListenerNews(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<Array<NewsItem>>(fragmentActivity, null) {
        override fun onRequestSuccess(news: Array<NewsItem>) {
            super.onRequestSuccess(news)
            bindNewsWithData(news)
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }


    private inner class UserInfoListener(fragmentActivity: FragmentActivity) :
        BaseRequestListener<UserInfo>(fragmentActivity, null) {
        override fun onRequestSuccess(res: UserInfo) {
            super.onRequestSuccess(res, false)
            onUserInfoLoaded(res)
            val gson = Gson()
            val reponseJson = gson.toJson(
                res.customer!![0].menu.marketplaceMenuElementList
            )
            Log.i("apiresponsson", reponseJson)
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }

        private fun onUserInfoLoaded(res: UserInfo) {
            ConfigBeans.getInstance().sessionManager.createLoginSession(res)
        }
    }

    private inner class GetProductsRequestListener internal constructor(activity: FragmentActivity?) :
        BaseRequestListener<Array<SytyPlList?>>(activity, null) {

        public override fun onRequestSuccess(result: Array<SytyPlList?>) {
            for (plList in result) {
                if (plList!!.fldName == "IOD_APPROVED" && plList.fldDesc == "1") {
                    isOverdraftApproved = true
                }
                if (plList.fldName == "IOD_CAN_APPLY" && plList.fldDesc == "1") {
                    canApply = true
                }
                if (plList.fldName == "INSTALLMENT" && plList.fldDesc == "1") {
                    isInstallmentPossible = true
                }
            }
            val v = requireView().findViewById<ScrollView>(R.id.container_products)
            var menuElements: List<MenuElement> =
                ConfigBeans.getInstance().sessionManager.currentCust.getMenu()
                    .paymentMenuElementList!!
            bankpeoducrtalllist = menuElements

            bankproductList.clear()
            if (isOverdraftApproved) {
                sequenceMenuList1 = listOf(
                    "ACOP",
                    "ACOP_DEPOSIT_ID",
                    "CARD_REQ",
                    "BANK_PACK_REQ",
                    "CONSUMER_LOAN",
                    "MORTGAGE_LOAN",
                    "OVERDRAFT",
                    "OVERDRAFT_EXPRESS"
                )
            } else {
                sequenceMenuList1 = listOf(
                    "ACOP",
                    "ACOP_DEPOSIT_ID",
                    "CARD_REQ",
                    "BANK_PACK_REQ",
                    "CONSUMER_LOAN",
                    "MORTGAGE_LOAN"
                )
            }

            for (i in sequenceMenuList1.indices) {
                var newproductlist: List<MenuElement> =
                    bankpeoducrtalllist.filter { it.stringId.equals(sequenceMenuList1[i]) }
                bankproductList.addAll(newproductlist)
            }
            loadBankBlock(bankproductList)
            ProgressDialogFragment.dismissLoadingProgress(getActivity()?.supportFragmentManager)

        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.dismissLoadingProgress(getActivity()?.supportFragmentManager)
        }

    }

    /**
     * Bound to the main looper, so the runnable touches the pager on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Moves forward one page and wraps to the first after the last, then posts itself again.
     * Example: with 5 items the pages go 0→1→2→3→4→0, one every 2000 ms. With one item it stays on
     * page 0.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            val currentItem = mBinding.viewPagerforoffer.currentItem
            if (currentItem < mBinding.viewPagerforoffer.adapter!!.itemCount - 1) {
                mBinding.viewPagerforoffer.setCurrentItem(currentItem + 1)
            } else {
                // You're at the last page, reset to first page
                mBinding.viewPagerforoffer.setCurrentItem(0)
            }
            handler.postDelayed(this, DELAY_MS)
        }
    }

    /**
     * Receives the card-request menu asked for in each onStart. It replaces menuItems with a copy
     * sorted by cardType, which bottomAddCardClickEvents then reorders into its own fixed
     * sequence.
     */
    inner class RequestListenerForCardRequest(context: Context?) :
        BaseRequestListener<Array<TypCardReqMenuItem>>(context, null) {
        override fun onRequestSuccess(result: Array<TypCardReqMenuItem>) {
            super.onRequestSuccess(result)
            dismissLoader()
            menuItems = result.sortedBy { it.cardType }.toTypedArray()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Handles the instant card limit for ICCALL. The response is stored in
     * NDVirtualCardAndChangeLimitView's shared field before branching. ICCALL_LOWER_LIMIT opens
     * the lower-limit offer with its options cleared; a message of "Y" opens the limit view; any
     * other message is shown to the user.
     */
    private inner class GetInstantCardLimitRequestForAllListener(activity: FragmentActivity) :
        BaseRequestListener<VirtualCardLimitResponse>(
            activity,
            getString(R.string.loader_dflt_message)
        ) {
        override fun onRequestSuccess(res: VirtualCardLimitResponse) {
            super.onRequestSuccess(res)
            var fragment: Fragment
            dismissLoadingDialog()
            fragment = NDVirtualCardAndChangeLimitView()
            NDVirtualCardAndChangeLimitView.virtualCardLimit = res
            if (res.approvedFor == "ICCALL_LOWER_LIMIT") {
                fragment = NDLowerCreditLimitOfferView()
                NDLowerCreditLimitOfferView.iccallOptionsResponse = null
                // Navigation happens only under MainActivityNewDesign. Under another host the
                // global loading dialog is not dismissed in this branch.
                if (getActivity() is MainActivityNewDesign) {
                    dismissLoader()
                    val args = Bundle()
                    args.putBoolean("not_logged", true)
                    fragment.setArguments(args)
                    GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                    (getActivity() as MainActivityNewDesign?)?.switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
                }
            } else {
                // A message other than "Y" is shown as a user-message dialog, and the user stays
                // on the Services screen.
                if (res.message != "Y") {
                    GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        res.message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                    ) { }
                } else {
                    if (getActivity() is MainActivityNewDesign) {
                        dismissLoader()
                        val args = Bundle()
                        args.putBoolean("not_logged", true)
                        fragment.setArguments(args)
                        GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                        (getActivity() as MainActivityNewDesign?)?.switchContent(
                            fragment,
                            true,
                            fragment.javaClass.name
                        )
                    }
                }
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            // Closes the global loading dialog that requestNewCardClickListener opened before
            // sending the request.
            GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
        }
    }


    /**
     * Turns the available instant debit card list into hasMastercard and hasVisa flags for
     * CardTypeFragment. An empty list gives false for both, and names other than MASTERCARD or
     * VISA are ignored.
     */
    private inner class IsVisaVisibleRequestListener(context: Context?) :
        BaseRequestListener<IdcAvlCards>(context, getString(R.string.loader_dflt_message)) {
        override fun onRequestSuccess(idcAvlCards: IdcAvlCards) {
            super.onRequestSuccess(idcAvlCards)
            dismissLoader()
            var hasVisa = false
            var hasMastercard = false
            for (i in idcAvlCards.cards.indices) {
                if (idcAvlCards.cards[i].card == "MASTERCARD")
                    hasMastercard = true
                else if (idcAvlCards.cards[i].card == "VISA")
                    hasVisa = true
            }
            val fragment = CardTypeFragment()
            val args = Bundle()
            args.putBoolean("hasMastercard", hasMastercard)
            args.putBoolean("hasVisa", hasVisa)
            fragment.arguments = args
            // Navigates through switchContentListener whatever the host activity is, unlike the
            // other card branches, which check for MainActivityNewDesign.
            switchContentListener.switchContent(
                fragment,
                true,
                fragment.javaClass.name
            )
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }
    }
}
