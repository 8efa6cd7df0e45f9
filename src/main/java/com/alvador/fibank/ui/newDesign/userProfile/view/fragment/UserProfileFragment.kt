/*
 * Shows the user profile screen for the current customer. It fills a header with the customer's
 * details, shows top cards for pending documents, ordered documents and messages with their
 * counts, and builds a settings menu from the session's menu elements. Settings edits follow one
 * path. A row opens a picker sheet, SelectedTimePeriod changes the working `settings`, and the
 * change is sent through DocAuthorizationService, or by reloading user info for language.
 * onAuthorizationSuccess then copies the result into `originalSettings`, while a cancel puts the
 * snapshot back. Switching customer sends a change request, and its listener refreshes every block
 * on the screen.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.data.userinfo.TypUserSetting
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.databinding.UserProfileActivityBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.otp.Keyboard
import com.alvador.fibank.etoken.ui.view.otp.NewKeyboard
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.etoken.ui.view.otp.PinRegistrationFragment
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.network.api.exceptions.FibankNetworkException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.ChangeUserProfileRequest
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetItemsCountRequest
import com.alvador.fibank.rest.request.ebank.SaveSettingsRequest
import com.alvador.fibank.rest.request.ebank.UserInfoRequest
import com.alvador.fibank.rest.request.ebank.UserProfileChangeRequest
import com.alvador.fibank.session.SessionManager
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.fingerprint.FingerprintHelper
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.messages.NewMessagesListFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.blinkSettings.CardSecurityChangePhoneNewFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.blinkSettings.P2PBlinkSettingsNewFragment
import com.alvador.fibank.ui.newDesign.payment.template.TemplatesFragment
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment.PendingOrderedDocumentFragment
import com.alvador.fibank.ui.newDesign.userProfile.view.adapter.MultipleAccountAdapter
import com.alvador.fibank.ui.newDesign.userProfile.view.adapter.SessionTimeAdapter
import com.alvador.fibank.ui.newDesign.userProfile.view.adapter.UserProfileSettingAdapter
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.MultipleAccountInterface
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.SelectTimePeriodInterface
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.UserProfileSettingInterface
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import maes.tech.intentanim.CustomIntent
import java.util.Locale

/**
 * The fragment is its own callback target for the adapters (account row clicks, picker selections,
 * settings row clicks) and for every DocAuthorizationService listener, so one instance holds all
 * the pending-change state below.
 */
class UserProfileFragment : FibFragment(), MultipleAccountInterface, SelectTimePeriodInterface,
    UserProfileSettingInterface, OnDocAuthFailListener, OnDocAuthSaveFailListener,
    OnDocAuthSuccessListener, AuthorizationDlgFragment.AuthorizationFragmentListener {
    /**
     * Built in onCreate and built again in initAuthorizeService. It writes the PIN into the
     * keystore in saveCredentialsToKeystore and removes the key alias in tryDeleteAlias.
     */
    private lateinit var fingerprintHelper: FingerprintHelper
    private lateinit var mBinding : UserProfileActivityBinding
    /**
     * Customers of the logged-in user, set by setUpData. Its size decides whether the header card
     * opens the account switcher. It is read with `!!`, so setUpData must run before the card can
     * be tapped.
     */
    var customers: Array<UserInfoCust>? = null
    /**
     * Picker sheet for language, session timeout or authorization policy. It is rebuilt on every
     * open and closed from SelectedTimePeriod.
     */
    private lateinit var dialogBottomSheet: BottomSheetDialog
    /**
     * Account switcher sheet. It is rebuilt on every open and closed from cardClickListener after
     * a customer is picked.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Assigned in loadSettingsMenu. openBottomSheetTimePeriod and the sheet's dismiss listener
     * tell it which row position has an open sheet.
     */
    private lateinit var userProfileSettingAdapter:UserProfileSettingAdapter
    var mng: SessionManager = ConfigBeans.getInstance().sessionManager
    /**
     * Every adapter in this class is built only when this is non-null. With null, the
     * RecyclerViews get a null adapter and show no rows.
     */
    var connection: String? = "connection"
    /**
     * Read in onCreateView. When the preference is absent, calling toString() on the null result
     * gives the text "null", not a Kotlin null.
     */
    private lateinit var loginUsername: String
    /**
     * Username stored under "keystore_username", falling back to loginUsername when that key is
     * missing.
     */
    private var originalUsername: String? = null
    /**
     * The customer picked in the account sheet. ChangeUserProfileListener reads it when the server
     * replies, so it must be set before the request is sent; cardClickListener assigns it first in
     * the same posted block.
     */
    private lateinit var changedCustomer: UserInfoCust
    /**
     * Settings rows that survive the whitelist in setMenuList. The same list is later trimmed in
     * place by loadSettingsMenu.
     */
    private var settingsMenuList: List<MenuElement> = emptyList()
    /**
     * Top-menu elements of the current customer. Each one whose id matches a document or message
     * card makes that card visible.
     */
    private var canDocumentsBlockShowList : List<MenuElement> = emptyList()
    /**
     * Host activity cast in onAttach. The language branch of onAuthorizationSuccess restarts the
     * activity only while this is set.
     */
    private var listener: OnLanguageChangeListener? = null
    private val uploadPaymentData = UploadPaymentData()
    /**
     * Working copy of the user settings. initAuthorizeService points it at the session's own
     * setting object, so picker edits change the session value until they are confirmed or
     * reverted.
     */
    private var settings: TypUserSetting? = null
    /**
     * Last confirmed settings, always held as a separate copy made through the TypUserSetting copy
     * constructor. updateToOriginalSettings restores from it, and the authorization-policy logic
     * compares against its passwordAuthorization.
     */
    private var originalSettings : TypUserSetting? = null
    /**
     * True from the moment a language is picked until the delayed restart in
     * onAuthorizationSuccess runs. It is kept across recreation through onSaveInstanceState.
     */
    private var languageIsChanged = false
    /**
     * Sends SaveSettingsRequest documents for authorization and reports back through this
     * fragment's listener methods.
     */
    private var authorizeService: DocAuthorizationService? = null
    /**
     * Label (from the auth_type strings) of the login method now in effect. It is preselected in
     * the policy sheet, and a pick equal to it sends nothing.
     */
    private var selectedAuth : String = ""
    /**
     * Login method chosen in the policy sheet but not yet stored. processLoginFingerprintChoice
     * copies it into TokenPreferences only after the server accepts the change.
     */
    private var localLoginMethod: TokenPreferences.LoginMethod? = TokenPreferences.loginMethod
    /**
     * Device language code before the latest pick, saved with the instance state so it survives
     * recreation.
     */
    private var langIso2Last: String? = null
    /**
     * Title text of the sheet that started the pending change. onAuthorizationSuccess compares it
     * with three string resources to pick its branch.
     */
    private var isLangAuthSession: String = ""
    /**
     * Guard against repeated taps during the 400 ms delays before navigation or before a sheet
     * appears. It is cleared in onResume and when the picker sheet is dismissed.
     */
    private var isBottomSheetItemClick: Boolean = false
    /**
     * True while the account sheet is showing, so a second tap on the header card cannot stack
     * another sheet.
     */
    private var isBottomSheetOpen: Boolean = false

    /**
     * The host activity's toolbar and bottom navigation are set up again on every resume. The tap
     * guard is cleared so menu rows respond after coming back from a screen they opened.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        isBottomSheetItemClick = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own inflater and not attached to the container; the
        // framework attaches the returned root.
        mBinding = UserProfileActivityBinding.inflate(layoutInflater)
        val settings = FibPrefsManager.getPreferences(context)
        loginUsername = settings.getString("login_username", null).toString()
        val pref = FibPrefsManager.getPreferences(context)
        originalUsername = pref.getString("keystore_username", loginUsername).toString()
        // Sets selectedAuth from the stored login method early, so the policy sheet has a
        // preselected entry before any tap.
        setSelectedByDefault()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // authorizeService is assigned in onCreate, which runs before onStart, so the `!!` holds
        // here.
        authorizeService!!.onStart()
    }

    /**
     * Both values are read back in initAuthorizeService when the fragment is recreated. This keeps
     * a pending language restart from being lost on rotation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVE_INST_LANG_CHNG_KEY, languageIsChanged)
        outState.putString(SAVE_INST_LANG_LAST_KEY, langIso2Last)
    }

    /**
     * The authorization service is built for the "SETTINGS" document type, and this fragment is
     * registered for every callback. onCreate on the service is then given the saved state and the
     * "prefs_das" key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fingerprintHelper = FingerprintBranchUtils.buildFingerprintHelper()
        authorizeService = DocAuthorizationService(
            childFragmentManager, requireActivity(),
            "SETTINGS"
        )
        authorizeService!!.setSaveFailListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthSuccessListener(this)
        authorizeService!!.setAuthFragmentListener(this)
        authorizeService!!.setFingerprintDialogCancelListener(this)
        authorizeService!!.onCreate(savedInstanceState, "prefs_das")
    }

    /**
     * Order of work: the notification-count request starts first and completes asynchronously.
     * Header, settings menu and top cards are filled from the session. Last, initAuthorizeService
     * takes the settings snapshot that later edits are measured against.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNotificationCounts()
        setUpData()
        setMenuList()
        isDocumentBlocksShow()
        // Sign-out also clears the account-change flag and the stored changed account before
        // leaving.
        mBinding.btnSignOut.setOnClickListener(View.OnClickListener {
            mng.logoutUser()
            CommonUtilities.setIsAccountChange(false)
            CommonUtilities.Account.changedAccount = null
        })
        mBinding.cardViewUserDetails.setOnClickListener(View.OnClickListener {
            // The switcher opens for any customer count other than one, and only while no account
            // sheet is already showing.
            if (customers!!.size != 1 && !isBottomSheetOpen) {
                openBottomSheetUserAccounts()
            }

        })
        // Each top card is made clickable when the view is created and disabled on its first tap.
        // A second tap during the 400 ms delay does nothing, and the card stays disabled until the
        // view is created again.
        mBinding.cardViewPendingAuthorizations.isClickable = true
        mBinding.cardViewPendingAuthorizations.setOnClickListener(View.OnClickListener {
            mBinding.cardViewPendingAuthorizations.isClickable = false
            CommonUtilities.setSelectedViewBackground(mBinding.clPendingAuth)
            // Navigation runs 400 ms after the selected background is applied, on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                val pendingOrderedDocumentFragment: Fragment = PendingOrderedDocumentFragment()
                val bundle = Bundle()
                // PendingOrderedDocumentFragment serves both cards. "doc_pending" here and
                // "doc_processed" on the ordered card choose the list, and "come_from_fragment"
                // names this screen as the caller.
                bundle.putString("doc_type", "doc_pending")
                bundle.putString("come_from_fragment", "UserProfileFragment")
                pendingOrderedDocumentFragment.arguments = bundle
                // Navigation needs a MainActivityNewDesign host. Under any other activity the tap
                // only highlights and disables the card.
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign?)?.switchContent(
                        pendingOrderedDocumentFragment,
                        true,
                        pendingOrderedDocumentFragment.javaClass.name
                    )
                }

            }, 400)
        })

        mBinding.cardViewOrderedDocuments.isClickable = true
        mBinding.cardViewOrderedDocuments.setOnClickListener(View.OnClickListener {
            mBinding.cardViewOrderedDocuments.isClickable = false
            CommonUtilities.setSelectedViewBackground(mBinding.clOrderDoc)
            Handler(Looper.getMainLooper()).postDelayed({
                val pendingOrderedDocumentFragment: Fragment = PendingOrderedDocumentFragment()
                val bundle = Bundle()
                // Same screen as the pending card, opened with the "doc_processed" type.
                bundle.putString("doc_type", "doc_processed")
                bundle.putString("come_from_fragment", "UserProfileFragment")
                pendingOrderedDocumentFragment.arguments = bundle
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign?)?.switchContent(
                        pendingOrderedDocumentFragment,
                        true,
                        pendingOrderedDocumentFragment.javaClass.name
                    )
                }

            }, 400)
        })

        mBinding.cardViewMessages.isClickable = true
        mBinding.cardViewMessages.setOnClickListener(View.OnClickListener {
            mBinding.cardViewMessages.isClickable = false
            CommonUtilities.setSelectedViewBackground(mBinding.clMessages)
            Handler(Looper.getMainLooper()).postDelayed({
                // The messages screen is created only once the host type has been checked.
                if (activity is MainActivityNewDesign) {
                    val newMessage = NewMessagesListFragment()
                    (activity as MainActivityNewDesign?)?.switchContent(
                        newMessage,
                        true,
                        newMessage.javaClass.name
                    )
                }
            }, 400)
        })
        // Runs after the view is set up and replaces the service and helper built in onCreate. It
        // also snapshots the session settings into settings and originalSettings.
        initAuthorizeService(savedInstanceState)
    }

    /**
     * All three cards start hidden, so a customer whose top menu is empty shows none of them. The
     * method runs again after a customer switch, so the cards follow the new customer's menu.
     */
    private fun isDocumentBlocksShow() {
        mBinding.cardViewPendingAuthorizations.visibility = View.GONE
        mBinding.cardViewOrderedDocuments.visibility = View.GONE
        mBinding.cardViewMessages.visibility = View.GONE

        canDocumentsBlockShowList = ConfigBeans.getInstance().sessionManager.getCurrentCust().menu.userProfileTopList
        for (i in 0 until canDocumentsBlockShowList.size){
            // Elements with other ids are skipped. A matching element both shows its card and
            // supplies the card's label from its name.
            when(canDocumentsBlockShowList[i].stringId) {
                ACTION_PROFILE_PENDING_DOCS ->{
                    mBinding.cardViewPendingAuthorizations.visibility = View.VISIBLE
                    mBinding.tvPendingDocuments.text = canDocumentsBlockShowList[i].name
                }
                ACTION_PROFILE_ORDERED_DOCS ->{
                    mBinding.cardViewOrderedDocuments.visibility = View.VISIBLE
                    mBinding.tvOrderedDocuments.text = canDocumentsBlockShowList[i].name
                }
                ACTION_PROFILE_MESSAGES ->{
                    mBinding.cardViewMessages.visibility = View.VISIBLE
                    mBinding.tvMessages.text = canDocumentsBlockShowList[i].name
                }
            }

        }

    }

    /**
     * Init fingerprint & auth
     */
    private fun initAuthorizeService(savedInstanceState: Bundle?) {
        // `settings` now refers to the session's own setting object, not a copy. Picker edits
        // therefore show in the session right away.
        settings = ConfigBeans.getInstance().sessionManager.userInfo.setting
        // Independent copy taken before any edit. It is the baseline for cancel and for the
        // authorization-policy comparison.
        originalSettings = TypUserSetting(settings!!)
        fingerprintHelper = FingerprintBranchUtils.buildFingerprintHelper()
        // A fresh service replaces the one from onCreate. Every listener is registered again on
        // the new instance, and its state is restored under the same "prefs_das" key.
        authorizeService = DocAuthorizationService(
            childFragmentManager, requireActivity(),
            "SETTINGS"
        )
        authorizeService!!.setSaveFailListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthSuccessListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthFragmentListener(this)
        authorizeService!!.setFingerprintDialogCancelListener(this)
        authorizeService!!.onCreate(savedInstanceState, "prefs_das")
        // On recreation the language flags saved in onSaveInstanceState come back, so a restart
        // that was due still happens.
        if (savedInstanceState != null) {
            languageIsChanged = savedInstanceState.getBoolean(SAVE_INST_LANG_CHNG_KEY)
            langIso2Last = savedInstanceState.getString(SAVE_INST_LANG_LAST_KEY)
        }
    }
    /**
     * Setting Up menu list
     */
    private fun setMenuList() {
        // Only these seven ids can appear as settings rows; any other element in the session menu
        // is dropped.
        val linkList = listOf(
            ACTION_PROFILE_LANG,
            ACTION_PROFILE_NOTIFICATIONS,
            ACTION_PROFILE_AUTH_POLICY,
            ACTION_PROFILE_CHANGE_PIN,
            ACTION_PROFILE_CHANGE_PHONE,
            ACTION_PROFILE_SESSION,
            ACTION_PROFILE_P2P_SETTINGS
        )
        // filter keeps the order of the session's list, not the order of linkList.
        settingsMenuList = ConfigBeans.getInstance().sessionManager.getCurrentCust().getMenu().userProfileMenuElementsList
            .filter { linkList.contains(it.stringId) }
        loadSettingsMenu(settingsMenuList)
    }
    /**
     * set up toolbar data
     */
    private fun setUpToolbar(){
        // Applies only under MainActivityNewDesign. It hides the bottom navigation and main
        // content, and shows the top bar with this screen's title and the home icon.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_view_new).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_main).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_top).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_app_name).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.imgView).setVisibility(View.VISIBLE)
            requireActivity().findViewById<TextView>(R.id.tv_toolbar_title)
                .setVisibility(View.VISIBLE)
            requireActivity().findViewById<TextView>(R.id.tv_toolbar_title).text =
                getString(R.string.tv_lbl_user_profile)
            // The right icon is hidden, but it still gets an image and a click handler that opens
            // the templates screen.
            requireActivity().findViewById<ImageView>(R.id.iv_right_icon).setVisibility(View.GONE)
            requireActivity().findViewById<ImageView>(R.id.iv_right_icon)
                .setImageResource(R.drawable.ic_pay_a_bill)
            requireActivity().findViewById<ImageView>(R.id.iv_right_icon).setOnClickListener {
                val templatesFragment = TemplatesFragment(null, null, null)
                (activity as MainActivityNewDesign?)!!.switchContent(
                    templatesFragment, true,
                    TemplatesFragment::class.java.name
                )
            }
            // The left icon goes back to HomeFragment.
            requireActivity().findViewById<ImageView>(R.id.imgView).setOnClickListener {
                val homeFragment: Fragment = HomeFragment()
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign?)!!.switchContent(
                        homeFragment,
                        true,
                        homeFragment.javaClass.name
                    )
                }
            }
        }
    }
    /**
     * Setting up user data
     */
    private fun setUpData() {
        // customers is filled here first, because the header click handler and the account sheet
        // both depend on it.
        customers = ConfigBeans.getInstance().sessionManager.userInfo.customer
        // With one customer or none, both icons are hidden. For type "I" only the profile icon is
        // shown; for "C" the more icon is shown as well. Any other type leaves the icons
        // unchanged.
        if (customers!!.size <= 1) {
            mBinding.ivMore.visibility = View.GONE
            mBinding.ivProfile.visibility = View.GONE
        } else if (mng.getCurrentCust().customerType == "I") {
            mBinding.ivProfile.setImageResource(R.drawable.ic_profile)
            mBinding.ivProfile.visibility = View.VISIBLE
        } else if (mng.getCurrentCust().customerType == "C") {
            mBinding.ivProfile.visibility = View.VISIBLE
            mBinding.ivProfile.setImageResource(R.drawable.ic_profile)
            mBinding.ivMore.visibility = View.VISIBLE
        }
        // Initials come from fullName, while the name line shows fullNameLocalized.
        mBinding.ivUsername.text = CommonFile.getInitials(mng.getCurrentCust().fullName)
        mBinding.tvMobilePhone.text = mng.getCurrentCust().phoneNumWithPlus
        mBinding.tvUsername.text = mng.getCurrentCust().fullNameLocalized
        mBinding.tvCustomerNumber.text = mng.getCurrentCust().customerNo
    }

    /**
     * We are setting up the adapter for the settings menu
     */
    private fun loadSettingsMenu(list: List<MenuElement>) {
        // settingsMenuList comes from filter, which returns an ArrayList at runtime, so this cast
        // works and removeAll trims that same list.
        val mutableList = list as MutableList<MenuElement>
        // The P2P row is removed for customers of type "C" and when P2P is not registered locally
        // on this device.
        if (mng.getCurrentCust().customerType == "C" || !P2PManager.getInstance()
                .isUserLocalRegistered()
        ) {
            mutableList.removeAll { it.stringId == ACTION_PROFILE_P2P_SETTINGS }
        }

        userProfileSettingAdapter = UserProfileSettingAdapter(requireContext(), mutableList,this)
        // With a null connection the list gets no adapter, although userProfileSettingAdapter is
        // still built for the sheet callbacks.
        val adapter = if (connection == null) null else userProfileSettingAdapter
        mBinding.rvSettingsMenu.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mBinding.rvSettingsMenu.adapter = adapter
        mBinding.rvSettingsMenu.isNestedScrollingEnabled = false
    }

    /**
     * Opening bottom sheet dialog for user accounts
     */
    private fun openBottomSheetUserAccounts() {
        // A new dialog and adapter are made on each open. The adapter gets the customers array and
        // the name shown in the header.
        val view = layoutInflater.inflate(R.layout.bottomsheet_user_multiple_accounts, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)
        val rvAccounts = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_accounts)!!
        val multipleAccountAdapter = if (connection == null) null else MultipleAccountAdapter(
            requireContext(),
            customers, mBinding.tvUsername.text.toString(), this
        )
        rvAccounts.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        rvAccounts.adapter = multipleAccountAdapter
        // The flag is cleared on every kind of dismissal, including the programmatic one in
        // cardClickListener.
        dialogBottomSheetPrimary.setOnDismissListener { isBottomSheetOpen = false }
        dialogBottomSheetPrimary.show()
        isBottomSheetOpen = true
    }

    /**
     * After 400 ms the picked customer is stored first, because ChangeUserProfileListener reads
     * it. Then the switch request is sent and the sheet is closed.
     */
    override fun cardClickListener(userInfoCust: UserInfoCust) {
        Handler(Looper.getMainLooper()).postDelayed({
            changedCustomer = userInfoCust
            CommonUtilities.setIsAccountChange(false)
            // ibCustomerId is widened to Long to match ChangeUserProfileRequest.
            getChangeUserProfileRequest(changedCustomer.ibCustomerId.toLong())
            dialogBottomSheetPrimary.dismiss()
        }, 400)
    }

    /**
     * Sends a request that switches the current customer.
     * @param ibCustomerID id of the customer to switch to
     */
    private fun getChangeUserProfileRequest(ibCustomerID: Long) {
        // The switch body is wrapped in UserProfileChangeRequest. The reply goes to
        // ChangeUserProfileListener, bound to the current activity.
        RestManager.execute(
            UserProfileChangeRequest(
                ChangeUserProfileRequest(
                    ibCustomerID
                )
            ), ChangeUserProfileListener(requireActivity()))
    }

    /**
     * Dispatch by menu element id. Language, authorization policy and session rows open the picker
     * sheet with their title string, and that same string returns as languageOrTime in
     * SelectedTimePeriod. The other rows navigate after 400 ms behind isBottomSheetItemClick.
     */
    override fun menuItemClickListener(stringID: String, position: Int) {
        when (stringID) {
            ACTION_PROFILE_LANG -> {
                val txt = resources.getString(R.string.pick_language)
                openBottomSheetTimePeriod(txt, position)
            }

            ACTION_PROFILE_NOTIFICATIONS -> {
                // The fragment is built before the guard check, but it is only shown when the host
                // matches and no other tap is pending.
                val notificationsSettingsFragment: Fragment = NotificationsSettingsFragment()
                if (activity is MainActivityNewDesign && !isBottomSheetItemClick) {
                    isBottomSheetItemClick = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as MainActivityNewDesign?)!!.switchContent(
                            notificationsSettingsFragment,
                            true,
                            notificationsSettingsFragment.javaClass.name
                        )
                    }, 400)
                }
            }

            ACTION_PROFILE_AUTH_POLICY -> {
                val txt = resources.getString(R.string.tv_lbl_login_and_authorization_policy)
                openBottomSheetTimePeriod(txt, position)
            }

            ACTION_PROFILE_CHANGE_PIN -> {
                if(!isBottomSheetItemClick) {
                    isBottomSheetItemClick = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        startPinChangeProcess()
                    }, 400)
                }
            }

            ACTION_PROFILE_CHANGE_PHONE -> {
                if(!isBottomSheetItemClick) {
                    isBottomSheetItemClick = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        val cardSecurityChangePhoneNewFragment =
                            CardSecurityChangePhoneNewFragment(true, false)
                        // These rows navigate through switchContentListener instead of casting the
                        // activity.
                        switchContentListener.switchContent(
                            cardSecurityChangePhoneNewFragment,
                            true,
                            cardSecurityChangePhoneNewFragment.javaClass.name
                        )
                    }, 400)
                }
            }

            ACTION_PROFILE_SESSION -> {
                val txt = resources.getString(R.string.msg_default_time)
                openBottomSheetTimePeriod(txt, position)
            }

            ACTION_PROFILE_P2P_SETTINGS -> {
                 if(!isBottomSheetItemClick) {
                     isBottomSheetItemClick = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            val p2PBlinkSettingsNewFragment = P2PBlinkSettingsNewFragment()
                            switchContentListener.switchContent(
                                p2PBlinkSettingsNewFragment,
                                true,
                                p2PBlinkSettingsNewFragment.javaClass.name
                            )
                        }, 400)

                 }
            }
        }
    }

    /**
     * The PIN entry screen gets a callback that compares the entered PIN with
     * TokenPreferences.pint. On a match, the registration screen opens with PinChangeCallback,
     * which is given this fragment and the old PIN. On a mismatch, a dialog's retry clears
     * password_field and re-enables digits on keyboardReg.
     */
    private fun startPinChangeProcess() {
        view?.visibility = View.INVISIBLE
        openPinEnterFragment { it ->
            if (it == TokenPreferences.pint) {
                openPintRegistrationFragment(PinChangeCallback(this, it))
            } else
                GlobalDialogFragment.showLoadingProgress(parentFragmentManager,
                    getString(R.string.wrong_pin_title),
                    getString(R.string.your_current_pint_not_match),
                    GlobalDialogFragment.ProgressDialogType.UserMessage,
                    View.OnClickListener {
                        activity!!.findViewById<PasswordField>(R.id.password_field)!!
                            .clearField()
                        activity!!.findViewById<NewKeyboard>(R.id.keyboardReg)!!.setDigitsEnabled(true)
                    }, null, null, getString(R.string.try_btn), false, false
                )
        }
    }

    /**
     * Casts the activity without a check, so a host other than MainActivityNewDesign throws
     * ClassCastException. newPintCallback receives the new PIN once input ends.
     */
    private fun openPintRegistrationFragment(newPintCallback: (String) -> Unit) {
        val pinRegistrationFragment = PinRegistrationFragment(
            PinRegistrationFragment.PinRegistrationModel(
                R.string.change_pin_title, false, otpInputFinished = newPintCallback
            )
        )
        (activity as MainActivityNewDesign).switchContent(
            pinRegistrationFragment,
            true,
            pinRegistrationFragment.javaClass.name
        )
    }

    /**
     * The entry model has the change-PIN title and prompt. oldPinCallback receives what the user
     * typed, and OTP generation completes with a no-op.
     */
    private fun openPinEnterFragment(oldPinCallback: (String) -> Unit) {
        val pintFragment = PintFragment(
            PintFragment.PinEnterModel(
                R.string.change_pin_title, R.string.enter_your_current_pint_change_pint,
                false, oldPinCallback
            ), false, otpGenerationFinished = { }
        )
        (activity as MainActivityNewDesign).switchContent(
            pintFragment,
            true,
            pintFragment.javaClass.name
        )
    }

    /**
     * Shows a success message after the PIN change and leaves the PIN screens.
     */
    private fun showProgressToUser() {
        // Any loading dialog is cleared before the success message is shown.
        GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
        GlobalDialogFragment.showLoadingProgress(
            fragmentManager,
            getString(R.string.change_pin_alert), null,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
        )
        // After 400 ms, two back-stack entries are popped, one for each PIN screen that
        // startPinChangeProcess opened.
        Handler(Looper.getMainLooper()).postDelayed({
            for (i in 0..1) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }, 400)
    }

    /**
     * Opened from the weak-PIN dialog's advice button. It shows the PIN security layout with a
     * single neutral button.
     */
    private fun showInfo() {
        val dialogView = layoutInflater.inflate(R.layout.pin_security_info_alert_laoyut, null)
        AlertDialog.Builder(context)
            .setView(dialogView)
            .setNeutralButton(R.string.ok_for_bg_qa, null).show()
    }



    /**
     * Authorization input is handled inside DocAuthorizationService; this callback has no body.
     */
    override fun onAuthorizeClick(
        authFrag: DialogFragment?,
        username: String?,
        password: String?,
        phoneId: String?,
        authRule: Enums.UserAuthRule?
    ) {
    }

    /**
     * Runs after the server accepts a settings change, and also directly from RequestListener
     * after a language change. The edited settings are put into the session, and each branch
     * makes them the confirmed copy. The branch is chosen by isLangAuthSession, which holds
     * the title string of the sheet that started the change.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // A PIN screen still on the back stack is removed before the result is shown.
        if (Utils.isPintFragmentInBackstack(requireActivity())) {
            Utils.removePintFragmentIfNecessary(requireActivity())
        }
        GlobalDialogFragment.dismissLoadingProgress(
            fragmentManager
        )
        // The working settings become the session value for every branch, including the language
        // branch, which arrives here from RequestListener.
        ConfigBeans.getInstance().sessionManager.userInfo.setting = settings
        if (isLangAuthSession
            == getString(
                R.string.pick_language
            )
        ) {
            // The language pick becomes the confirmed baseline before the success message.
            originalSettings = TypUserSetting(settings!!)
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(
                    R.string.tv_lbl_language_was_successfully_changed
                )
            , null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
            // The restart waits 400 ms. It happens only if a language was actually picked and the
            // host implements the listener. getISO2Language now returns the code that
            // setLanguageInPhone wrote.
            Handler(Looper.getMainLooper()).postDelayed({
                if (languageIsChanged) {
                    if (listener != null) {
                        onLanguageChange(DeviceParameters.getISO2Language())
                    }
                    languageIsChanged = false
                }
            }, 400)
        } else if (isLangAuthSession
            == getString(
                R.string.msg_default_time
            )
        ) {
            // settings already holds the timeout picked in the sheet.
            // The new value becomes the confirmed copy. updateToOriginalSettings then puts a fresh
            // copy back into the session, and the menu is rebuilt so the row shows the new
            // timeout.
            originalSettings = TypUserSetting(settings!!)
            updateToOriginalSettings()
            setMenuList()
        } else if (isLangAuthSession
            == getString(
                R.string.tv_lbl_login_and_authorization_policy
            )
        ) {
            // currentUserIsOriginal returns true, so fingerprint handling always runs on this
            // branch, and confirmWithToken is then reset.
            if (currentUserIsOriginal()) {
                processFingerprintChoice()
                DocAuthorizationService.confirmWithToken = false
            }
            // The baseline is replaced only after processFingerprintChoice, because
            // processAuthFingerprintChoice and logoutUserAndSetFlagsIfAuthMethodIsToken read the
            // old originalSettings.passwordAuthorization.
            originalSettings = TypUserSetting(settings!!)
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.operation_successfull), null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
            // processLoginFingerprintChoice has just updated TokenPreferences.loginMethod, so this
            // refreshes selectedAuth for the next sheet.
            setSelectedByDefault()
        }
    }

    /**
     * Switches the app context language for this screen and marks the ServerSyncManager objects
     * expired. It then restarts the activity with its own intent, adding the extra
     * "OnLangChange"=1 and NEW_TASK plus CLEAR_TOP flags, and ends with a fade transition.
     */
    private fun onLanguageChange(lang: String) {
        // now, present the activity in the right language!
        CommonUtilities.changeContext(lang, USER_PROFILE_SCREEN)
        ServerSyncManager.getInstance().expireObjects()
        val activityIntent = requireActivity().intent
        requireActivity().finish()
        activityIntent.putExtra("OnLangChange", 1)
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(activityIntent)
        CustomIntent.customType(context, "fadein-to-fadeout")
    }

    /**
     * A rejected authorization gets no handling here.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {

    }

    /**
     * Cancelling the authorization dialog puts a fresh copy of the last confirmed settings into
     * the session. This undoes the picker edit, which had changed the shared session object
     * directly.
     */
    override fun onCancelAuthorizeClick(authFrag: DialogFragment?) {
        updateToOriginalSettings()
    }

    override fun onSaveFail(msgStatus: MessageStatus?) {

    }

    /**
     * Sets current language in phone
     *
     * @param selectedId Zero-based index of currently selected position in language dialog list
     */
    private fun setLanguageInPhone(selectedId: Int) {
        // selectedId indexes both string arrays, so language_iso2 and language must keep the same
        // length and order. For example, with index 1, the code language_iso2[1] becomes the
        // device language and language[1] becomes "lang_descr". An index outside either array
        // throws ArrayIndexOutOfBoundsException.
        val lang = resources.getStringArray(R.array.language_iso2)
        val language = resources.getStringArray(R.array.language)
        DeviceParameters.setISO2Language(activity, lang[selectedId])
        FibPrefsManager.putString(activity, "lang_descr", language[selectedId])
    }

    /**
     * Return setting settings to their original forms in configBeans
     */
    private fun updateToOriginalSettings() {
        // A copy is made so later picker edits to settings never reach the snapshot.
        settings = TypUserSetting(originalSettings!!)
        ConfigBeans.getInstance().sessionManager.userInfo.setting = settings
    }
    /**
     * The progress dialog opens here and stays up through both requests. AccRequestListener starts
     * the card fetch on success, and the dialog closes when that fetch finishes or when either
     * request fails.
     */
    private fun fetchAccountsInfo() {
        val accRequestListener = AccRequestListener(requireActivity())
        accRequestListener.showProgressDialog()
        RestManager.execute(
            CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
            accRequestListener
        )
    }

    private fun fetchCardsInfo() {
        // No progress dialog of its own; this relies on the one opened by fetchAccountsInfo.
        val cardRequestListener = CardInfoListener(requireActivity())
        RestManager.execute(
            CardInfoForCustRequest(), cardRequestListener
        )
    }

    /**
     * Fills the message and pending-document badges. It runs at view creation and again after a
     * customer switch.
     */
    private fun getNotificationCounts() {
        val listener = GetItemsCountRequestListener(activity)
        RestManager.execute(GetItemsCountRequest(), listener)
    }

    /******************************
     * Request Listeners
     */
    private inner class AccRequestListener constructor(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity,null) {
        override fun onRequestSuccess(balCustMain: BalCustMain) {
            // false keeps the loader open while the card request that follows runs.
            super.onRequestSuccess(balCustMain, false)
            // The new customer's balances replace the session's account list before the cards are
            // requested.
            ConfigBeans.getInstance().sessionManager.accountsList = balCustMain
            fetchCardsInfo()

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }


    private inner class CardInfoListener constructor(activity: FragmentActivity?) :
        BaseRequestListener<Array<SypksCustQueryCardsServ>?>(activity,null) {
        override fun onRequestSuccess(sypksCustQueryCardsServs: Array<SypksCustQueryCardsServ>?) {
            // true lets the base listener dismiss the loader, and dismissLoader is also called
            // explicitly below.
            super.onRequestSuccess(sypksCustQueryCardsServs, true)
            // QueryFactory converts the raw server array into card info objects, which are stored
            // as a list in the session.
            val cardInfoList = QueryFactory.create(sypksCustQueryCardsServs)
                .toList()
            ConfigBeans.getInstance().sessionManager.cardsList = cardInfoList
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }
    /**
     * txt decides the sheet contents. The session title gives session_timeout entries with the
     * current timeout preselected. The language title gives language names with the stored
     * "lang_descr" (default "-1"). The policy title gives auth_type entries with selectedAuth. Any
     * other text leaves the adapter null.
     */
    private fun openBottomSheetTimePeriod(txt: String, position: Int) {
        val dialogView = layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
        dialogBottomSheet = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheet.setContentView(dialogView)
        // Each dismissal, including the one in SelectedTimePeriod, clears the row's open state and
        // the tap guard.
        dialogBottomSheet.setOnDismissListener {
            userProfileSettingAdapter.setIsBottomSheetOpen(false, position)
            isBottomSheetItemClick = false
        }
        val rvSessionTime = dialogView.findViewById<RecyclerView>(R.id.rv_session_time)!!
        var sessionTimeAdapter: SessionTimeAdapter? = null
        if(txt == resources.getString(R.string.msg_default_time)) {
            val timeList: MutableList<String> = ArrayList()
            val arrGender =
                requireContext().resources.getStringArray(R.array.session_timeout)
            for (value in arrGender) {
                timeList.add(value)
            }
            sessionTimeAdapter = if (connection == null) null else SessionTimeAdapter(
                requireActivity(),
                timeList,
                settings!!.sessionTimeOut.toString(),
                this,
                txt
            )
        } else if(txt == resources.getString(R.string.pick_language)) {
            val timeList: MutableList<String> = java.util.ArrayList()
            val arrGender = requireContext().resources.getStringArray(R.array.language)
            for (value in arrGender) {
                timeList.add(value)
            }
            sessionTimeAdapter = if (connection == null) null else SessionTimeAdapter(
                requireActivity(),
                timeList,
                FibPrefsManager.getPreferences(activity).getString("lang_descr", "-1")!!, this, txt
            )
        }else if(txt == resources.getString(R.string.tv_lbl_login_and_authorization_policy)) {
            val timeList: MutableList<String> = ArrayList()
            val arrayAuthType = requireContext().resources.getStringArray(R.array.auth_type)
            for (value in arrayAuthType) {
                timeList.add(value)
            }
            sessionTimeAdapter = if (connection == null) null else SessionTimeAdapter(
                requireActivity(),
                timeList,
                selectedAuth,
                this,
                txt
            )
        }
        rvSessionTime.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvSessionTime.adapter = sessionTimeAdapter
        // The row is marked open before the guard check, and the sheet appears 400 ms later only
        // if no other tap is already pending.
        userProfileSettingAdapter.setIsBottomSheetOpen(true, position)
        if(!isBottomSheetItemClick) {
            isBottomSheetItemClick = true
            Handler(Looper.getMainLooper()).postDelayed({
                dialogBottomSheet.show()
            }, 400)
        }
    }
    /**
     * Setter that shares its name with the field. It records which sheet started the change that
     * onAuthorizationSuccess will finish.
     */
    private fun isLangAuthSession(txt : String){
        isLangAuthSession = txt
    }
    /**
     * languageOrTime is the sheet title given to SessionTimeAdapter, and selectedTime is what the
     * adapter reports. All three branches run 400 ms later and close the sheet first. A
     * non-numeric selectedTime makes toInt throw NumberFormatException.
     */
    override fun SelectedTimePeriod(selectedTime: String, languageOrTime: String) {

        if(languageOrTime == resources.getString(R.string.msg_default_time)) {
            Handler(Looper.getMainLooper()).postDelayed({
                dialogBottomSheet.dismiss()
                // The chosen value itself becomes the session timeout and is submitted as a
                // "SETTINGS" document. The result arrives in onAuthorizationSuccess or
                // onCancelAuthorizeClick.
                settings!!.sessionTimeOut = selectedTime.toInt()
                isLangAuthSession(getString(R.string.msg_default_time))
                authorizeService!!.saveAndAuthorizeDocument(SaveSettingsRequest("SETTINGS", settings))
            }, 400)
        }
        else if(languageOrTime == resources.getString(R.string.pick_language)) {
            Handler(Looper.getMainLooper()).postDelayed({
                dialogBottomSheet.dismiss()
                val selectedId = selectedTime.toInt()
                val lang = resources.getStringArray(R.array.language_iso2)
                // The previous language is kept before setLanguageInPhone replaces it.
                this.langIso2Last = DeviceParameters.getISO2Language()
                setLanguageInPhone(selectedId)
                languageIsChanged = true
                val language = resources.getStringArray(R.array.language)
                LanguageUtils.switchLanguage(requireActivity())
                FibPrefsManager.putString(activity, "lang_descr", language[selectedId])
                // The new language code goes into the working settings; it is committed in
                // onAuthorizationSuccess.
                settings!!.language = lang[selectedId]
                LoginActivity.saveFirstName(requireContext().applicationContext)
                // No authorization document is sent for a language change. User info is fetched
                // again, and RequestListener calls onAuthorizationSuccess itself.
                val userInfoListener = RequestListener(activity)
                userInfoListener.showProgressDialog(true)
                RestManager.execute(UserInfoRequest(), userInfoListener)
            }, 400)
        }else{
            Handler(Looper.getMainLooper()).postDelayed({
                dialogBottomSheet.dismiss()
                // authMethod becomes 3 when languageOrTime equals the PIN-code label, otherwise 4.
                if(languageOrTime == requireContext().getString(R.string.auth_type_pint_code)){
                    settings!!.authMethod = "3".toInt()
                }else{
                    settings!!.authMethod = "4".toInt()
                }
                // selectedTime is an index into auth_type; for example "1" selects authTypes[1].
                val selectedRule = selectedTime.toInt()
                val authTypes = resources.getStringArray(R.array.auth_type)
                // A pick equal to the current method sends nothing. The PIN label moves login to
                // PASSWORD. Any other label moves it to REFRESH_TOKEN only when the phone reports
                // fingerprint SUPPORTED; otherwise localLoginMethod stays unchanged.
                if (selectedAuth != authTypes[selectedRule]) {
                    if (authTypes[selectedRule]
                        == getString(R.string.auth_type_pint_code)) {
                        localLoginMethod = TokenPreferences.LoginMethod.PASSWORD
                    } else {
                        val fingerSupport =
                            FingerprintBranchUtils.getPhoneFingerprintSupportStatus(
                                requireContext()
                            )
                        if (fingerSupport == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED) {
                            localLoginMethod = TokenPreferences.LoginMethod.REFRESH_TOKEN
                        }
                    }

                    // Tags the change as a policy change so onAuthorizationSuccess runs the
                    // fingerprint handling.
                    isLangAuthSession(getString(R.string.tv_lbl_login_and_authorization_policy))
                    authorizeService!!.saveAndAuthorizeDocument(SaveSettingsRequest("SETTINGS", settings))

                }
            }, 400)
        }


    }

    /**
     * Shows the fingerprint activation text as a user message whose button does nothing.
     */
    override fun showFingerprintInfo() {
        GlobalDialogFragment.showLoadingProgress(fragmentManager, null,
            getString(R.string.fingerprint_activation_msg),
            GlobalDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener { }, false, true)
    }
    /**
     * Reads the counts response. Entries named "MESSAGES" and "DOC_PEND" carry their count text in
     * fldDesc, and all other entries are ignored.
     */
    private inner class GetItemsCountRequestListener constructor(context: Context?) :
        BaseRequestListener<Array<SytyPlList?>?>(context,null) {
        override fun onRequestSuccess(sytyPlLists: Array<SytyPlList?>?, dismissLoader: Boolean) {
            super.onRequestSuccess(sytyPlLists, dismissLoader)
            if (sytyPlLists!= null){
                for (i in sytyPlLists.indices) {
                    if (sytyPlLists[i]?.fldName == "MESSAGES"){
                        setupMessageCount(sytyPlLists[i]!!.fldDesc)
                    }
                    if (sytyPlLists[i]?.fldName == "DOC_PEND"){
                        setupPendingDocCount(sytyPlLists[i]!!.fldDesc)
                    }
                }
            }

        }
        /**
         * Setup list item count
         */
        private fun setupMessageCount(count: String) {
            // "0" hides the badge. Values from 1 to 10 show the number itself, so "7" shows "7"
            // and "10" shows "10". Any other number, such as "12", shows the ten-plus label. Text
            // that isn't a number makes toInt throw.
            if (count == "0") {
                    mBinding.ivMessageCount.visibility = View.GONE
            } else {
                if (count.toInt() in 1..10) {
                    mBinding.ivMessageCount.visibility = View.VISIBLE
                    mBinding.ivMessageCount.text = count
                } else {
                    mBinding.ivMessageCount.visibility = View.VISIBLE
                    mBinding.ivMessageCount.text = getString(R.string.notification_count_10_plus)
                }
            }
        }

        /**
         * Same mapping as setupMessageCount, applied to the pending-document badge.
         */
        private fun setupPendingDocCount(count: String) {
            if (count == "0") {
                    mBinding.ivPendingDocCount.visibility = View.GONE
            } else {
                if (count.toInt() in 1..10) {
                    mBinding.ivPendingDocCount.visibility = View.VISIBLE
                    mBinding.ivPendingDocCount.text = count
                } else {
                    mBinding.ivPendingDocCount.visibility = View.VISIBLE
                    mBinding.ivPendingDocCount.text = getString(R.string.notification_count_10_plus)
                }
            }
        }

        /**
         * Same mapping, applied to the ordered-document badge.
         */
        private fun setupOrderedDocCount(count: String) {
            if (count == "0") {
                    mBinding.ivOrderDocCount.visibility = View.GONE
            } else {
                if (count.toInt() in 1..10) {
                    mBinding.ivOrderDocCount.visibility = View.VISIBLE
                    mBinding.ivOrderDocCount.text = count
                } else {
                    mBinding.ivOrderDocCount.visibility = View.VISIBLE
                    mBinding.ivOrderDocCount.text = getString(R.string.notification_count_10_plus)
                }
            }
        }
    }
    /**
     * Runs once the server has accepted the customer switch.
     */
    private inner class ChangeUserProfileListener constructor(activity: FragmentActivity?) :
        BaseRequestListener<TypStatusMsgServ?>(activity,null) {
        override fun onRequestSuccess(result: TypStatusMsgServ?) {
            super.onRequestSuccess(result)
            // The session switches first, because setUpData, setMenuList and isDocumentBlocksShow
            // all read getCurrentCust. After that the header, toolbar, role-based tabs, menu,
            // badges and top cards are rebuilt, and account and card data are loaded for the new
            // customer.
            ConfigBeans.getInstance().sessionManager.setCurrentCust(changedCustomer.ibCustomerId)
            setUpData()
            (this@UserProfileFragment.activity as MainActivityNewDesign).setUpToolbar(true)
            (this@UserProfileFragment.activity as MainActivityNewDesign).setBottomTabWithRole()
            setMenuList()
            getNotificationCounts()
            isDocumentBlocksShow()
            fetchAccountsInfo()
        }
    }

    /**
     * Result handler for a PIN change request. It carries both PINs so that
     * TokenPreferences.storeKeys can store them once the server accepts.
     */
    inner class ChangePinRequestListener constructor(
        activity: Activity?,
        val newPin: String,
        val oldPin: String
    ) : BaseRequestListener<TypStatusMsgServ>(activity, null) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            // Both the global dialog and the listener's own loader close before the keys are
            // stored and the success message pops the PIN screens.
            GlobalDialogFragment.dismissLoadingProgress(requireActivity().supportFragmentManager)
            dismissLoader()
            TokenPreferences.storeKeys(newPin, oldPin, this@UserProfileFragment.activity!!)
            showProgressToUser()
        }

        /**
         * Online failures are matched on the message code that FibankNetworkException carries, and
         * offline failures get a connection dialog. Every retry button clears both registration
         * fields, clicks the first one and re-enables the keyboard digits, so the user can type a
         * new PIN.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            if (FibUtilities.isOnline()) {
                // When the cause is not a FibankNetworkException, statusMsgServ is null. Kotlin's
                // nullable equals then returns false for every code, and control reaches the final
                // branch, which shows the exception's message.
                val statusMsgServ = (spiceException?.cause as? FibankNetworkException)?.statusMsgServ
                if (statusMsgServ?.messageCode.equals("WEAK_SECRET")) {
                    // A weak PIN gets a two-button dialog: the retry button resets the input, and
                    // the advice button opens showInfo.
                    GlobalDialogFragment.showLoadingProgress(
                        parentFragmentManager,
                        getString(R.string.weak_pin_title),
                        getString(R.string.weak_pin_message),
                        GlobalDialogFragment.ProgressDialogType.CancelAccept,
                        View.OnClickListener {
                            GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_repeat_field)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.performClick()
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDeleteButtonText(true, "")
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDigitsEnabled(true)
                        },
                        View.OnClickListener { showInfo() },
                        getString(R.string.see_pin_advice),
                        getString(R.string.retry), false, true
                    )
                } else if (statusMsgServ?.messageCode.equals("SECRET_USED_BEFORE")) {
                    // Reported when the new PIN was used before; a single retry button resets the
                    // input.
                    GlobalDialogFragment.showLoadingProgress(
                        parentFragmentManager,
                        getString(R.string.pin_used_before_title),
                        getString(R.string.pin_used_before_message),
                        GlobalDialogFragment.ProgressDialogType.UserMessage,
                        View.OnClickListener {
                            GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_repeat_field)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.performClick()
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDeleteButtonText(true, "")
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDigitsEnabled(true)
                        },
                        getString(R.string.try_btn), false, false
                    )
                } else if (statusMsgServ?.messageCode.equals("OLD_SECRET_MATCH_NEW")) {
                    // Reported when the new PIN equals the old one; a single retry button resets
                    // the input.
                    GlobalDialogFragment.showLoadingProgress(
                        parentFragmentManager,
                        null,
                        getString(R.string.new_pin_matches_old_message),
                        GlobalDialogFragment.ProgressDialogType.UserMessage,
                        View.OnClickListener {
                            GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_repeat_field)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.performClick()
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDeleteButtonText(true, "")
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDigitsEnabled(true)
                        },
                        getString(R.string.try_btn), false, false
                    )
                } else {
                    GlobalDialogFragment.showLoadingProgress(
                        parentFragmentManager,
                        null,
                        spiceException?.localizedMessage,
                        GlobalDialogFragment.ProgressDialogType.UserMessage,
                        View.OnClickListener {
                            GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_repeat_field)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.clearField()
                            this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.performClick()
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDeleteButtonText(true, "")
                            this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDigitsEnabled(true)
                        },
                        getString(R.string.try_btn), false, false
                    )
                }
            } else {
                // Without a connection, a fixed connection-problem dialog is shown instead of the
                // server message.
                GlobalDialogFragment.showLoadingProgress(
                    parentFragmentManager,
                    getString(R.string.connection_problem_title),
                    getString(R.string.connection_problem_message),
                    GlobalDialogFragment.ProgressDialogType.UserMessage,
                    View.OnClickListener {
                        GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                        this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_repeat_field)?.clearField()
                        this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.clearField()
                        this@UserProfileFragment.activity?.findViewById<PasswordField>(R.id.password_field_reg)?.performClick()
                        this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDeleteButtonText(true, "")
                        this@UserProfileFragment.activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDigitsEnabled(true)
                    },
                    getString(R.string.try_btn), false, false
                )
            }
        }
    }

    /**
     * Handles the user-info reload started by a language pick.
     */
    private inner class RequestListener constructor(activity: FragmentActivity?) :
        BaseRequestListener<UserInfo>(activity,null) {
        override fun onRequestSuccess(result: UserInfo) {
            super.onRequestSuccess(result)
            val sessionManager = ConfigBeans.getInstance().sessionManager
            // The reply rebuilds the login session. The lang tag is then set, so
            // onAuthorizationSuccess takes its language branch.
            sessionManager.createLoginSession(result)
            isLangAuthSession(getString(R.string.pick_language))
            onAuthorizationSuccess(null, null)

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A failed reload goes to onSaveFail with no status.
            onSaveFail(null)
        }
    }

    /**
     * The host activity must implement OnLanguageChangeListener. Any other host makes attach fail
     * with a ClassCastException that names the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            (activity as OnLanguageChangeListener)
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnLanguageChangeListener")
        }
    }

    /**
     * REFRESH_TOKEN maps to 1, the fingerprint label. Every other value, null included, maps to 0,
     * the PIN label.
     */
    private fun setSelectedByDefault() {
        val loginCheckBoxId = 
            if (TokenPreferences.loginMethod != TokenPreferences.LoginMethod.REFRESH_TOKEN) 0 else 1
        setLoginCheckbox(loginCheckBoxId)
    }
    /**
     * The current user is always treated as the user of the saved credentials.
     */
    private fun currentUserIsOriginal() : Boolean{
        // Because this is constant, the guarded code in saveCredentialsToKeystore and in the
        // policy branch of onAuthorizationSuccess always runs.
        return true
    }
    /**
     * An id other than 0 or 1 leaves selectedAuth unchanged.
     */
    private fun setLoginCheckbox(checkboxId: Int) {
        when (checkboxId) {
            0 -> {
                selectedAuth  = getString(R.string.auth_type_pint_code)
            }
            1 -> {
                selectedAuth = getString(R.string.auth_type_fingerprint)
            }
        }
    }

    /**
     * Order matters here. The login method is stored first, then the authorization flag is
     * updated, then a logout is checked, and last the alias is removed. getFingerprintAuthFlag
     * reads the preference again on each call, so later steps see what earlier steps wrote.
     */
    private fun processFingerprintChoice() {
        val alreadySaved = processLoginFingerprintChoice()
        processAuthFingerprintChoice(getFingerprintAuthFlag(), TokenPreferences.pint, alreadySaved)
        logoutUserAndSetFlagsIfAuthMethodIsToken(getFingerprintAuthFlag())
        tryDeleteAlias(
            getFingerprintLoginFlag(),
            getFingerprintAuthFlag(),
            getFingerprintCardSecurityFlag()
        )
    }

    /**
     * Saves the chosen login method and, for fingerprint login, the refresh token.
     * Always returns false.
     */
    private fun processLoginFingerprintChoice(): Boolean {
        // save login flag and refresh token
        TokenPreferences.loginMethod = localLoginMethod

        // The refresh token is taken from the OAuth2 manager only when fingerprint login was
        // chosen.
        if (localLoginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN)
            TokenPreferences.refreshToken = ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
        return false
    }

    /**
     * Updates the fingerprint authorization flag and keystore data for the selected auth method.
     *
     * @param fingerprintAuthFlag current fingerprint authorization flag
     * @param pint current PIN, may be null
     * @param fingerprintAlreadySaved whether the credentials are already saved
     */
    private fun processAuthFingerprintChoice(fingerprintAuthFlag: Boolean,
                                             pint: String?,
                                             fingerprintAlreadySaved: Boolean) {
        // The flag turns on when the working authMethod is 2 and the confirmed
        // passwordAuthorization is not 2. Since processLoginFingerprintChoice returns false, the
        // PIN is saved to the keystore whenever one exists; without one, "auth_pass_update_flag"
        // is set instead. If that condition fails and the flag was on, it is switched off.
        if (settings!!.authMethod == 2 && originalSettings!!.passwordAuthorization != 2) {
            setFingerprintAuthFlag(true)
            if (!fingerprintAlreadySaved && pint != null)
                saveCredentialsToKeystore(pint, false)
            else if (pint == null) FibPrefsManager.putBoolean(context, "auth_pass_update_flag", true)
        } else if (fingerprintAuthFlag) {
            FibPrefsManager.putString(context, "fingerprint_auth_flag", "N")
            setFingerprintAuthFlag(false)
        }
    }

    /**
     * Stores "Y" or "N" through SharedPreferences.apply, which updates memory at once and writes
     * to disk asynchronously.
     */
    private fun setFingerprintAuthFlag(enabled: Boolean) {
        FibPrefsManager.getPreferences(context)
            .edit().putString("fingerprint_auth_flag", if (enabled) "Y" else "N").apply()
    }

    /**
     * A missing preference reads as "N", so the flag is off by default.
     */
    private fun getFingerprintAuthFlag(): Boolean {
        return FibPrefsManager.getPreferences(context)
            .getString("fingerprint_auth_flag", "N") == "Y"
    }

    /**
     * Login use is derived from TokenPreferences, not from a stored preference flag.
     */
    private fun getFingerprintLoginFlag(): Boolean {
        return TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN
    }

    /**
     * A missing preference counts as not used.
     */
    private fun getFingerprintCardSecurityFlag(): Boolean {
        return FibPrefsManager.getPreferences(context)
            .getString("fingerprint_card_security_flag", "N") == "Y"
    }

    /**
     * Overwrite secure keystore data for current user.
     * Set passed password & log in as primary.
     */
    private fun saveCredentialsToKeystore(pint: String, setLoginValues: Boolean) {
        // In this class the only caller passes false, so only the PIN is written. With true, the
        // username, refresh token and first name would also be stored. The name is lowercased and
        // its first letter titlecased, so "ANNA" becomes "Anna".
        if (currentUserIsOriginal()) {
            fingerprintHelper.setPassword(
                context, null,
                pint
            )
            if (setLoginValues) {
                FibPrefsManager.putString(
                    context, "keystore_username",
                    loginUsername
                )
                TokenPreferences.refreshToken = ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
                val name = ConfigBeans.getInstance().sessionManager.getCurrentCust().firstNameLocalized.lowercase(Locale.ROOT)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                FibPrefsManager.putString(
                    context, "user_first_name", name
                )
            }
        }
    }

    private fun logoutUserAndSetFlagsIfAuthMethodIsToken(fingerprintAuthFlag: Boolean) {
        // Applies when the confirmed baseline still has passwordAuthorization 2 and the
        // fingerprint authorization flag is on. The flag is cleared, the password-update flag is
        // set, and a logout dialog is shown.
        if (originalSettings!!.passwordAuthorization == 2 && fingerprintAuthFlag) {
            FibPrefsManager.putString(context, "fingerprint_auth_flag", "N")
            FibPrefsManager.putBoolean(context, "auth_pass_update_flag", true)
            logoutUser()
        }
    }

    private fun logoutUser() {
        // The success text and the logout notice are joined into one message.
        val msg = requireActivity().resources.getString(R.string.operation_successfull) +
            getString(R.string.you_will_be_logged_out_msg)
        // logoutUser is called from the dialog's button.
        FingerprintBranchUtils.showInfoDialog(msg,
            { onClickId: View? ->ConfigBeans.getInstance().sessionManager!!.logoutUser() },
            childFragmentManager, null, false, null
        )
    }

    /**
     * If all fingerprint actions are not used removes the alias
     */
    private fun tryDeleteAlias(
        loginFingerprintUsed: Boolean, authFingerprintUsed: Boolean,
        cardFingerprintUsed: Boolean
    ) {
        // The "secure_key" alias is removed only when login, authorization and card security all
        // no longer use the fingerprint.
        if (!loginFingerprintUsed && !authFingerprintUsed && !cardFingerprintUsed) {
            fingerprintHelper.deleteAlias("secure_key")
        }
    }

    /**
     * Shows the fingerprint dialog that matches the phone's fingerprint support status.
     */
    private fun showFingerprintDialog() {
        // NOT_SUPPORTED shows an info dialog. NOT_ENROLLED offers a shortcut to the security
        // settings. Any other status shows the activation message.
        val fingerSupport =
            FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())
        if (fingerSupport == FingerprintBranchUtils.Companion.FingerprintSupportStatus.NOT_SUPPORTED) {
            FingerprintBranchUtils.showInfoDialog(
                getString(R.string.phone_does_not_support_fingerprint_msg), null,
                requireActivity().supportFragmentManager, null, true, null
            )
        } else if (fingerSupport == FingerprintBranchUtils.Companion.FingerprintSupportStatus.NOT_ENROLLED) {
            showFingerprintNotEnrolledDialog(
                getString(R.string.no_fingerprint_enrolled),
                goToFingerprintSettingsListener()
            )
        } else {
            FingerprintBranchUtils.showInfoDialog(
                getString(R.string.fingerprint_activation_msg), null,
                requireActivity().supportFragmentManager,
                null, true, null, false
            )
        }
    }
    /**
     * Shows alert dialog that informs the user that no fingerprint has enrolled yet and the steps to take
     */
    private fun showFingerprintNotEnrolledDialog(
        msg: String,
        fragmentListener: AlertDialogFragment.AlertDialogFragmentListener
    ) {

        // Non-cancellable dialog whose OK button is labelled "settings". Its listener decides what
        // that button does.
        val dialog = AlertDialogFragment()
        dialog.setMessage(msg)
        dialog.setFragmentListener(fragmentListener)
        dialog.setOkBtnMsg(getString(R.string.settings))
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, "fingerprint_feature_tag")
    }
    /**
     * Default listener for the Fingerprint settings button.
     */
    private fun goToFingerprintSettingsListener(): AlertDialogFragment.AlertDialogFragmentListener {
        return object : AlertDialogFragment.AlertDialogFragmentListener {
            override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                // Opens the system security settings, where fingerprints are enrolled; cancel does
                // nothing.
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                startActivity(intent)
            }

            override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {

            }
        }
    }

    companion object{
        /**
         * Bundle keys for the language-change flag and the previous language.
         */
        private const val SAVE_INST_LANG_CHNG_KEY = "lang_changed" // languageIsChanged

        private const val SAVE_INST_LANG_LAST_KEY = "lang_last"    // langIso2Last

        const val P2P = "SETTINGS_P2P"

        /**
         * Passed to CommonUtilities.changeContext to name the calling screen.
         */
        const val USER_PROFILE_SCREEN: String = "UserProfileFragment"

        //Profile Menu
        const val ACTION_PROFILE_LANG = "ACTION_PROFILE_LANG"
        /**
         * These ids are compared with MenuElement.stringId values from the session menu. An
         * element whose id matches none of them is never shown as a settings row.
         */
        const val ACTION_PROFILE_NOTIFICATIONS = "ACTION_PROFILE_NOTIFICATIONS"
        const val ACTION_PROFILE_CHANGE_PIN = "ACTION_PROFILE_CHANGE_PIN"
        const val ACTION_PROFILE_CHANGE_PHONE = "ACTION_PROFILE_CHANGE_PHONE"
        const val ACTION_PROFILE_SESSION = "ACTION_PROFILE_SESSION"
        const val ACTION_PROFILE_AUTH_POLICY = "ACTION_PROFILE_AUTH_POLICY"
        const val ACTION_PROFILE_P2P_SETTINGS = "ACTION_PROFILE_P2P_SETTINGS"

        //Profile Top Menu
        private const val ACTION_PROFILE_PENDING_DOCS = "ACTION_PROFILE_PENDING_DOCS"
        private const val ACTION_PROFILE_ORDERED_DOCS = "ACTION_PROFILE_ORDERED_DOCS"
        private const val ACTION_PROFILE_MESSAGES = "ACTION_PROFILE_MESSAGES"
    }
}
