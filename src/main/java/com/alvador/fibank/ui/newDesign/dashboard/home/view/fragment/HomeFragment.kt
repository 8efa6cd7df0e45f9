/*
 * Builds the home dashboard: a balance carousel, the selected account card, frequent-feature
 * tiles, the last transactions and a single notification panel. Each onResume reads the account
 * list from the session, picks the selected account, sums the category balances into four carousel
 * pages, and fires REST requests whose inner listener classes write their results back into this
 * fragment's fields. The rename flow reads several of those fields (keyValuePairImpl,
 * accountTypeOfPreview, accountSettingsData), so it depends on the picklist and settings responses
 * having arrived. Frequent features and last transactions are cached in activity-scoped view
 * models and fetched once. The isBottomSheetOpen flag stops the account switcher and options
 * sheets from opening while either is already showing.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.databinding.BottomsheetPrimaryAccountOptionsBinding
import com.alvador.fibank.databinding.BottomsheetSwitchAccountBinding
import com.alvador.fibank.databinding.HomeFragmentBinding
import com.alvador.fibank.etoken.api.SaveAccountRequest
import com.alvador.fibank.etoken.api.SaveAccountSettingRequest
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen
import com.alvador.fibank.rest.request.ebank.GetFrequentFeatures
import com.alvador.fibank.rest.request.ebank.GetLastFiveTransRequest
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.GetUserNotifications
import com.alvador.fibank.rest.request.ebank.ReadNotificationRequest
import com.alvador.fibank.rest.request.ebank.ReadUserNotification
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetAccountForInstantOverdraft
import com.alvador.fibank.rest.request.ebank.instantOverdraft.InstantOverdraftAccSettResponse
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.RateFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.HorizontalMarginItemDecoration
import com.alvador.fibank.ui.newDesign.commonutils.ServicesUtils.FrequentFeaturesUtils
import com.alvador.fibank.ui.newDesign.commonutils.ViewModel.CommonViewModel
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.AccountTransactionDetailsActivity
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.psd2.PSD2AddAccountStep1Fragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardAliasNameAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.BalanceAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.FrequentFeaturesAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.LastTransactionAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.MyAccountBottomSheetAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.dashboard.home.view.model.BalanceDataModel
import com.alvador.fibank.ui.newDesign.dashboard.home.viewmodel.FrequentFeaturesViewModel
import com.alvador.fibank.ui.newDesign.dashboard.home.viewmodel.LastTransactionViewModel
import com.alvador.fibank.ui.newDesign.dashboard.services.view.interfaces.ServiceRedirectionInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.RenameDialog
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step1.NewPaymentStep1TabFragment
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment.PendingOrderedDocumentFragment
import com.alvador.fibank.ui.newDesign.transaction.view.activity.LastTransactionsActivity
import com.alvador.fibank.ui.newDesign.transaction.view.interface_last_transactions.LastTransactionDetailsInterface
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationsFragment
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.widget.RefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.abs

/**
 * Adapters call back through the three implemented interfaces: selectedAccount from the account
 * switcher rows, lastTransactionDetailsInterface from transaction rows, and cardClickListener or
 * servicesClickListener from frequent-feature tiles.
 */
class HomeFragment : FibFragment(), PrimaryAccountSelectInterface, LastTransactionDetailsInterface, ServiceRedirectionInterface {

    companion object {
        /**
         * Name of the SharedPreferences file that saveUserCurrentAccount writes the chosen IBAN
         * into, under the key "lastSelectedAccount".
         */
        private const val LAST_SELECTED_DASHBOARD_ACCOUNT = "lastSelectedDashboardAccount"
    }

    private lateinit var mBinding: HomeFragmentBinding
    /**
     * Carousel pages, rebuilt by loadBalData with exactly four entries in this order: total,
     * account, card and deposit balance.
     */
    var modelList = ArrayList<BalanceDataModel>()
    lateinit var adapter: BalanceAdapter
    /**
     * Preview type of the selected account, taken from the settings response and defaulting to
     * IBAN_SYSTEM_NAME when the response leaves it empty. It stays null until
     * GetAccSettingsListener finds a matching entry, and the rename flow dereferences it with !!.
     */
    private var accountTypeOfPreview: String? = null
    private var psd2Global: PSD2Global? = null

    /**
     * Handed to LastTransactionAdapter when it is built. LatTransactionListener later points this
     * field at a new list, so the adapter gets new rows through setUpData and not through this
     * reference.
     */
    var cardTransactionList = ArrayList<BalCustStmt>()

    private lateinit var lastTransactionAdapter: LastTransactionAdapter
    private lateinit var viewBottomSheetPrimaryAccountMoreButton: BottomSheetDialog
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private lateinit var dialog: BottomSheetDialog
    private lateinit var bottomSheetAlias: View
    private lateinit var rvAliasType: RecyclerView
    /**
     * Alias text sent by saveRenameRequest. The done callbacks of the rename dialogs assign it
     * just before they call that method.
     */
    private lateinit var etAliasTypePseudonymValue: String
    /**
     * Visualization type being edited in the rename flow. It is reset to accountTypeOfPreview
     * whenever the rename option is opened, and it changes when a row of the alias list is tapped.
     */
    private var aliasTypeString: String? = null
    /**
     * Visualization types from the PL_SETTINGS_IBAN_VIS_TYPE picklist, in reversed order. Null
     * until PicklistListener succeeds, and both rename dialogs and setUpAliasAdapter use it with
     * !!.
     */
    private var keyValuePairImpl: List<KeyValuePairImpl>? = null
    /**
     * Settings entry whose IBAN matches the selected account. Its acDescUser is the current alias
     * that the rename dialogs show and keep.
     */
    private var accountSettingsData: InstantOverdraftAccSettResponse? = null
    private var myAccountAdapter: MyAccountBottomSheetAdapter? = null
    /**
     * True while the account switcher or the options sheet is showing. It is cleared by each
     * sheet's dismiss listener and again in the delayed handlers that close the sheets.
     */
    private var isBottomSheetOpen = false
    private var nonePendingDocAuth = false
    /**
     * Blocks further transaction-row taps once a details screen is being opened. Only onResume
     * clears it again.
     */
    private var isLastTransactionItemClick = false
    /**
     * Chosen in setAccountsInfo, replaced in selectedAccount and refreshed in AccRequestListener.
     * It is null when the session holds no accounts, and in that case setAccountsInfo hides the
     * account card.
     */
    private var currentSelectedAccount: BalCustAcc? = null
    var mng = ConfigBeans.getInstance().sessionManager

    /**
     * Balance response. getAccounts(false) takes it from the session and
     * GetAccountsForScreenRequestListener takes it from the server. loadBalData reads its ccy with
     * !!.
     */
    private var accInfoList: BalCustMain? = null
    /**
     * The four totals are set together in setAccountsInfo. With AVL_CACC 100, AVL_TD 50 and
     * AVL_CARD_ACC 30 they are total 150, account 100, deposit 50 and card 30, so card money is
     * not part of the total.
     */
    private var totalAmountInLcy = 0.0
    private var totalAmountAccount = 0.0
    private var totalAmountDeposit = 0.0
    private var totalAmountCard = 0.0
    /**
     * The three lists are rebuilt by bifurcateAccountsDeposits. The merged list is the one the
     * account switcher shows.
     */
    private var bottomSheetMyAccount: ArrayList<BalCustAcc> = ArrayList()
    private var bottomSheetMyDeposit: ArrayList<BalCustAcc> = ArrayList()
    private var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc> = ArrayList()
    /**
     * Priority of the notification on the panel. ReadNotificationListener removes the first stored
     * entry with this priority before it shows the next one.
     */
    private var currentNotificationPriority: Int = 0

    /**
     * Activity-scoped, so it is shared with the rename dialog flow. When the chosen type is
     * IBAN_SYNONYM, its mRenameAccountAcDescUserValue is read as the new alias.
     */
    val commonViewModel: CommonViewModel<String> by activityViewModels<CommonViewModel<String>>()
    /**
     * The two activity-scoped view models keep the fetched-once flags and cached lists alive while
     * the host activity lives, even if this fragment is recreated.
     */
    val frequentFeaturesViewModel: FrequentFeaturesViewModel by activityViewModels<FrequentFeaturesViewModel>()
    val lastTransactionViewModel: LastTransactionViewModel by activityViewModels<LastTransactionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The root view becomes the fragment's view.
        mBinding = HomeFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Sets up the click listeners once per view. All data loading happens in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCarousel()

        // Opens the account switcher only when an account has been selected and no sheet is
        // already open.
        mBinding.ivAccountArrow.setOnClickListener {
            if (currentSelectedAccount != null) {
                if (!isBottomSheetOpen) openBottomSheetPrimaryAccount()
            }
        }

        mBinding.cardViewNewPaymentBtnMore.setOnClickListener { view ->
            if (currentSelectedAccount != null) {
                if (!isBottomSheetOpen) { // prevents opening the bottom sheet several times on quick repeated clicks
                    // A new binding and dialog are built on every open.
                    // cardViewNePaymentBtnMoreClickEvents then sets up the rows of this binding
                    // only.
                    val bottomSheetBinding =
                        BottomsheetPrimaryAccountOptionsBinding.inflate(layoutInflater)
                    viewBottomSheetPrimaryAccountMoreButton =
                        BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
                    viewBottomSheetPrimaryAccountMoreButton.setContentView(bottomSheetBinding.root)
                    viewBottomSheetPrimaryAccountMoreButton.setOnDismissListener {
                        isBottomSheetOpen = false
                    }
                    viewBottomSheetPrimaryAccountMoreButton.show()
                    isBottomSheetOpen = true
                    cardViewNePaymentBtnMoreClickEvents(bottomSheetBinding)
                }
            }
        }

        // Sends the selected account's IBAN and currency as the arguments "selectedAccountIBAN"
        // and "ccy". setUpLastTransactionUI shows this row only when an account is selected, which
        // the !! calls need.
        mBinding.llSeeMore.setOnClickListener {
            if (activity is MainActivityNewDesign) {
                val bundle = Bundle()
                bundle.putString("selectedAccountIBAN", currentSelectedAccount!!.iban)
                bundle.putString("ccy", currentSelectedAccount!!.ccy)
                val lastTransactions = LastTransactionsActivity()
                lastTransactions.arguments = bundle
                (activity as MainActivityNewDesign).switchContent(
                    lastTransactions,
                    true,
                    lastTransactions::class.java.name
                )
            }
        }

        mBinding.btnNewPayment.setOnClickListener {
            // Current accounts of class IGOLD or CGOLD only get a message asking for another
            // account. Every other account goes on to the category switch, where any category
            // other than CA, CC or TD, or a null category, does nothing.
            if (currentSelectedAccount!!.category == "CA" &&
                (currentSelectedAccount!!.accountClass == "IGOLD" ||
                        currentSelectedAccount!!.accountClass == "CGOLD")
            ) {
                // Plain message dialog on fragmentManager, closed by its own button.
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    getString(R.string.payment_choose_another_account),
                    GlobalDialogFragment.ProgressDialogType.UserMessage,
                    { view ->
                        GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                    }, false, true
                )
            } else currentSelectedAccount!!.category?.let { category ->
                when (category) {
                    "CA" -> {
                        if (activity is MainActivityNewDesign) {
                            // The account is passed both to the constructor and as the parcelable
                            // argument "currentSelectedAccount".
                            val paymentFragment = NewPaymentStep1TabFragment(currentSelectedAccount)
                            val bundle = Bundle()
                            bundle.putParcelable("currentSelectedAccount", currentSelectedAccount)
                            paymentFragment.arguments = bundle
                            (activity as MainActivityNewDesign).switchContent(
                                paymentFragment, true,
                                NewPaymentStep1TabFragment::class.java.name
                            )
                        }
                    }

                    "CC" -> {
                        // Credit-card accounts only get an informational message and no payment
                        // screen.
                        GlobalDialogFragment.showLoadingProgress(
                            fragmentManager, null,
                            getString(R.string.payment_credit_card),
                            GlobalDialogFragment.ProgressDialogType.UserMessage,
                            { view ->
                                GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                            }, false, true
                        )
                    }

                    "TD" -> {
                        // Deposits first show a Cancel/Continue dialog on childFragmentManager.
                        // Continue opens the same payment step as a current account, and Cancel
                        // only closes the dialog.
                        GlobalDialogFragment.showLoadingProgress(
                            childFragmentManager, null,
                            getString(R.string.payment_free_deposit),
                            GlobalDialogFragment.ProgressDialogType.CancelAccept,
                            { view ->
                                if (activity is MainActivityNewDesign) {
                                    val paymentFragment =
                                        NewPaymentStep1TabFragment(currentSelectedAccount)
                                    val bundle = Bundle()
                                    bundle.putParcelable(
                                        "currentSelectedAccount",
                                        currentSelectedAccount
                                    )
                                    paymentFragment.arguments = bundle
                                    (activity as MainActivityNewDesign).switchContent(
                                        paymentFragment, true,
                                        NewPaymentStep1TabFragment::class.java.name
                                    )
                                }
                            }, { view ->
                                GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                            },
                            getString(R.string.cancel), getString(R.string.btn_lbl_continue), true,
                            false
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Keeps the notification panel hidden. Only setUpNotificationPanelUI makes it visible,
        // once notifications have arrived.
        mBinding.cardViewPendingAuthorizations.visibility = View.GONE

    }

    /**
     * Every resume reloads the whole screen. setUpAdapter has to run before loadData, because the
     * cached branch of loadData calls frequentFeaturesAdapter with !!.
     */
    override fun onResume() {
        super.onResume()

        setUpAdapter()

        // Goes back to the first (total) page without animation.
        mBinding.viewPagertotalbalance.setCurrentItem(0, false)

        homeActive()

        // The last-transaction and frequent-feature sections stay hidden until their data is
        // shown, either from the cache or from the listeners.
        mBinding.tvLastTransaction.visibility = View.GONE
        mBinding.llSeeMore.visibility = View.GONE
        mBinding.cvLasttrasns.visibility = View.GONE
        mBinding.tvLblFrequentFeature.visibility = View.GONE

        // Uses the session's account list, with no network call. It selects currentSelectedAccount
        // before renameReflectAccount reads it below.
        getAccounts(false)
        loadData()

        mBinding.cardViewPendingAuthorizations.visibility = View.GONE

        // Clears the shared notification list so that only the fresh response fills it.
        CommonUtilities.userNotifications?.clear()
        getUserNotification()
        // Fetches balances again so the selected account and the session account list take the
        // server's current values.
        renameReflectAccount()

        isLastTransactionItemClick = false
    }

    private fun setUpAdapter() {
        // The adapters are rebuilt on every resume and start with the lists held here. Their data
        // arrives later through setUpData.
        frequentFeaturesAdapter =
            FrequentFeaturesAdapter(
                requireActivity(),
                frequentFeaturesList,
                this as ServiceRedirectionInterface
            )
        mBinding.rvFrequentFeatures.adapter = frequentFeaturesAdapter

        lastTransactionAdapter =
            LastTransactionAdapter(
                requireActivity(),
                cardTransactionList,
                "IS_PENDING_SHOWN",
                this as LastTransactionDetailsInterface
            )
        // The last transactions are laid out in a vertical, non-reversed list.
        mBinding.rvLastTransactions.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvLastTransactions.adapter = lastTransactionAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun homeActive() {
        // Individual customers ("I") show their first name and corporate customers ("C") their
        // full name. Any other type leaves the header unchanged. lowercase().capitalize() raises
        // only the first character, so "IVAN PETROV" becomes "Ivan petrov".
        if (mng.currentCust.customerType == "I") {
            requireActivity().findViewById<TextView>(R.id.tv_profile_name_dashboard)
                .text = mng.currentCust.firstNameLocalized.lowercase().capitalize()
            requireActivity().findViewById<ImageView>(R.id.iv_profile_image_dashboard)
                .setImageResource(R.drawable.ic_individual_profile)
        } else if (mng.currentCust.customerType == "C") {
            requireActivity().findViewById<TextView>(R.id.tv_profile_name_dashboard)
                .text = mng.currentCust.fullNameLocalized.lowercase().capitalize()
            requireActivity().findViewById<ImageView>(R.id.iv_profile_image_dashboard)
                .setImageResource(R.drawable.ic_profile)
        }

        // The views below belong to the host activity's layout, not this fragment's, so these ids
        // must exist there. The dashboard container and bottom navigation are shown, and the
        // toolbar actions that other screens use are hidden.
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_dashboardMainContainer).visibility =
            View.VISIBLE
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
            View.VISIBLE

        requireActivity().findViewById<ImageView>(R.id.btn_back).visibility = View.GONE
        requireActivity().findViewById<TextView>(R.id.btn_canc).visibility = View.GONE
        requireActivity().findViewById<TextView>(R.id.btn_done).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.info).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.frequent_feature_filter).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.notification_filter).visibility = View.GONE
        requireActivity().findViewById<TextView>(R.id.countCircle).visibility = View.GONE
    }

    /**
     * The picklist is requested on every call because the rename flow needs keyValuePairImpl.
     * Frequent features and last transactions each come either from the network or from their view
     * model's cache.
     */
    fun loadData() {
        // create Query
        RestManager.execute(
            GetPicklistRequest("PL_SETTINGS_IBAN_VIS_TYPE"),
            PicklistListener(requireActivity())
        )

        // The flag is set only in FrequentFeaturesListener.onRequestSuccess. After a failed
        // request it stays false, so the next resume tries again.
        if (!frequentFeaturesViewModel.mIsFrequentFeatureCalled) {
            RestManager.execute(
                GetFrequentFeatures(),
                FrequentFeaturesListener(requireActivity())
            )
        } else {
            mBinding.rvFrequentFeatures.visibility = View.VISIBLE
            mBinding.tvLblFrequentFeature.visibility = View.VISIBLE
            frequentFeaturesAdapter!!.setUpData(frequentFeaturesViewModel.getSavedFrequentFeatures())
        }

        // The last transactions likewise: fetched once, then shown from memory (onResume hid them).
        if (!lastTransactionViewModel.mIsLastTransactionCalled) {
            RestManager.execute(
                GetLastFiveTransRequest(),
                LatTransactionListener(requireActivity())
            )
        } else {
            // Passes a copy of the cached list, so the rows the adapter receives are separate from
            // the view model's list.
            setUpLastTransactionUI(ArrayList(lastTransactionViewModel.getLastTransactionsList()!!))
        }

        (activity as MainActivityNewDesign).setUpCountListener()
    }

    private fun getUserNotification() {
        RestManager.execute(
            GetUserNotifications(),
            UserNotificationsHomePanelListener(requireActivity())
        )
    }


    /**
     * With isResumming true, the accounts come from the server (GetAccountsForScreen with
     * "PAYMENTS_WIZARD_F"). Its listener only stores the result and fetches settings. With false,
     * the session copy goes straight through setAccountsInfo, which rebuilds the balances and the
     * account card.
     */
    fun getAccounts(isResumming: Boolean) {
        if (isResumming) {
            RestManager.execute(
                GetAccountsForScreen(
                    CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction),
                    "PAYMENTS_WIZARD_F"
                ), GetAccountsForScreenRequestListener(activity)
            )
        } else {
            accInfoList = ConfigBeans.getInstance().sessionManager.accountsList
            setAccountsInfo()
        }
    }

    private inner class GetAccountsForScreenRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            // Only accInfoList is replaced here. The carousel and the account card keep their
            // values until setAccountsInfo runs again.
            accInfoList = result
            dismissLoader()
            GlobalDialogFragment.dismissLoadingProgress(this@HomeFragment.activity?.supportFragmentManager)
            fetchAccSett()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            // Loaders are closed in both outcomes, so no progress dialog stays on screen.
            GlobalDialogFragment.dismissLoadingProgress(this@HomeFragment.activity?.supportFragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun cardViewNePaymentBtnMoreClickEvents(bottomSheetBinding: BottomsheetPrimaryAccountOptionsBinding) {
        // The hidden-balance flag lives on the session customer, so other screens that read
        // currentCust see the same setting.
        val getSessionAccountHideOrShow =
            ConfigBeans.getInstance().sessionManager.currentCust.isBalanceHidden
        // Exactly one of the two balance rows is visible: "show" while balances are hidden, "hide"
        // while they are shown.
        if (getSessionAccountHideOrShow) {
            bottomSheetBinding.clShowBalance.visibility = View.VISIBLE
            bottomSheetBinding.clHideBalance.visibility = View.GONE
        } else {
            bottomSheetBinding.clHideBalance.visibility = View.VISIBLE
            bottomSheetBinding.clShowBalance.visibility = View.GONE
        }

        // Current accounts and deposits show the full set of operations. Any other category, such
        // as CC, only loses currency exchange and rate negotiation, and its other rows keep their
        // layout visibility.
        if (currentSelectedAccount!!.category == "CA" || currentSelectedAccount!!.category == "TD") {
            bottomSheetBinding.clCopyIban.visibility = View.VISIBLE
            bottomSheetBinding.clRenameAccount.visibility = View.VISIBLE
            bottomSheetBinding.clCurrencyExchange.visibility = View.VISIBLE
            bottomSheetBinding.clRateNegotiations.visibility = View.VISIBLE
            bottomSheetBinding.clExchangeRate.visibility = View.VISIBLE
            bottomSheetBinding.tvLblOperations.visibility = View.VISIBLE
        } else {
            bottomSheetBinding.clCurrencyExchange.visibility = View.GONE
            bottomSheetBinding.clRateNegotiations.visibility = View.GONE
        }

        // Each row works the same way: it first marks itself as chosen with the check icon and
        // highlighted image, then performs the action and closes the sheet after 400 ms so the
        // selection is seen.
        bottomSheetBinding.clHideBalance.setOnClickListener {
            bottomSheetBinding.ivCorrrectHideBalance.visibility = (View.VISIBLE)
            bottomSheetBinding.ivHideBalance.setImageResource(R.drawable.ic_hide_card_details_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                ConfigBeans.getInstance().sessionManager.currentCust.isBalanceHidden =
                    (true)
                // The card, the rebuilt carousel adapter and the refreshed transaction rows are
                // all redrawn after the session flag changes.
                bindAccountView(currentSelectedAccount!!)
                bottomSheetBinding.clShowBalance.visibility = (View.VISIBLE)
                bottomSheetBinding.clHideBalance.visibility = (View.GONE)
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
                loadBalData()
                lastTransactionAdapter.notifyDataSetChanged()
            }, 400)
        }

        bottomSheetBinding.clShowBalance.setOnClickListener {
            bottomSheetBinding.ivCorrrectShowBalance.visibility = (View.VISIBLE)
            bottomSheetBinding.ivShowBalance.setImageResource(R.drawable.ic_show_card_details_blue_border_background)

            Handler(Looper.getMainLooper()).postDelayed({
                bottomSheetBinding.clShowBalance.visibility = (View.GONE)
                bottomSheetBinding.clHideBalance.visibility = (View.VISIBLE)
                ConfigBeans.getInstance().sessionManager.currentCust.isBalanceHidden =
                    (false)
                bindAccountView(currentSelectedAccount!!)
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
                loadBalData()
                lastTransactionAdapter.notifyDataSetChanged()
            }, 400)

        }

        // Both handlers have the same 400 ms delay and are posted in order, so the sheet is
        // dismissed just before copyPopup gets the "copied" message and the selected IBAN.
        bottomSheetBinding.clCopyIban.setOnClickListener {
            bottomSheetBinding.ivCorrrectCopyIban.visibility = (View.VISIBLE)
            bottomSheetBinding.ivCopyIbanBottomsheet.setImageResource(R.drawable.ic_copy_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
            }, 400)
            Handler(Looper.getMainLooper()).postDelayed({
                CommonUtilities.copyPopup(
                    requireActivity(),
                    getString(R.string.iban_copied),
                    currentSelectedAccount!!.iban
                )
            }, 400)
        }

        bottomSheetBinding.clRenameAccount.setOnClickListener {
            bottomSheetBinding.ivCorrectRenameAccount.visibility = (View.VISIBLE)
            bottomSheetBinding.ivRenameAccount.setImageResource(R.drawable.ic_alias_grey_background_blue_border)
            Handler(Looper.getMainLooper()).postDelayed({
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
                // Drops any type picked in an earlier, unsaved rename session. The dialog opens
                // with the picklist options, the current preview type and the current alias; the
                // three callbacks are cancel, done and change type.
                aliasTypeString = accountTypeOfPreview
                RenameDialog().showAliasType(
                    fragmentManager,
                    keyValuePairImpl!!,
                    accountTypeOfPreview!!,
                    CommonUtilities.checkIsAcDescUserNullOrEmpty(accountSettingsData?.acDescUser),
                    { view ->
                        RenameDialog().dismissRenameDialog(requireFragmentManager())
                    },
                    { view ->
                        RenameDialog().dismissRenameDialog(requireFragmentManager())
                        // The value already set on the LiveData is read here, so it is assigned
                        // before saveRenameRequest runs. saveRenameRequest needs
                        // etAliasTypePseudonymValue assigned.
                        if (aliasTypeString == "IBAN_SYNONYM") {
                            commonViewModel.mRenameAccountAcDescUserValue.value?.let {
                                etAliasTypePseudonymValue = it
                            }
                        } else {
                            // Any type other than IBAN_SYNONYM keeps the existing alias. A null or
                            // empty acDescUser is sent as "".
                            etAliasTypePseudonymValue =
                                if (accountSettingsData!!.acDescUser.isNullOrEmpty()) {
                                    ""
                                } else {
                                    accountSettingsData!!.acDescUser.toString()
                                }
                        }
                        saveRenameRequest()
                    },
                    { view ->
                        bottomSheetAlias =
                            layoutInflater.inflate(R.layout.bottomsheet_rename_account, null)
                        setUpAliasAdapter()
                        dialog =
                            BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
                        dialog.setContentView(bottomSheetAlias)
                        dialog.show()
                        Handler(Looper.getMainLooper()).postDelayed({
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                        }, 100)
                    }, false
                )
            }, 400)
        }
        bottomSheetBinding.clCurrencyExchange.setOnClickListener {
            bottomSheetBinding.ivCorrectCurrencyExchange.visibility = (View.VISIBLE)
            bottomSheetBinding.ivCurrencyExchange.setImageResource(R.drawable.ic_currency_exchange_grey_background_blue_border)
            Handler(Looper.getMainLooper()).postDelayed({
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
                // The exchange screen gets only the mode CURRENCY_EXCHANGE and payment type "TCP".
                // The selected account is not passed.
                var uploadPaymentData = UploadPaymentData()
                uploadPaymentData.paymentMode = Enums.PaymentMode.CURRENCY_EXCHANGE
                uploadPaymentData.paymentType = "TCP"
                val currencyExchangeFragment: Fragment = PmtStep1TabhostFragment.create(uploadPaymentData)

                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        currencyExchangeFragment,
                        true,
                        currencyExchangeFragment::class.java.name
                    )
                }
            }, 400)
        }
        bottomSheetBinding.clRateNegotiations.setOnClickListener {
            bottomSheetBinding.ivCorrrectRateNegotiation.visibility = (View.VISIBLE)
            bottomSheetBinding.ivRateNegotiations.setImageResource(R.drawable.ic_rate_nigotiation_grey_background_blue_border)
            Handler(Looper.getMainLooper()).postDelayed({
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
                // Unlike currency exchange, this screen opens without arguments.
                val rateNegotiationsFragment: Fragment = RateNegotiationsFragment()

                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        rateNegotiationsFragment,
                        true,
                        rateNegotiationsFragment::class.java.name
                    )
                }
            }, 400)

        }

        bottomSheetBinding.clExchangeRate.setOnClickListener {
            bottomSheetBinding.ivCorrrectExchangeRate.visibility = (View.VISIBLE)
            bottomSheetBinding.ivExchangeRate.setImageResource(R.drawable.ic_exchange_rate_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                viewBottomSheetPrimaryAccountMoreButton.dismiss()
                isBottomSheetOpen = false
                // The exchange rate screen also opens without arguments.
                val rateFragment: Fragment = RateFragment()

                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        rateFragment,
                        true,
                        rateFragment::class.java.name
                    )
                }

            }, 400)

        }
    }

    /**
     * Returns "Y" when the selected IBAN equals the customer's default IBAN, and "N" otherwise or
     * when there is no default. With default "X", selecting "X" gives "Y" and selecting "Z" gives
     * "N". The value goes into SaveAccountRequest.
     */
    private fun checkDefaultAccount(): String {
        var defaultAccount = ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban
        if (defaultAccount.isNullOrEmpty()) {
            return "N"
        } else {
            if (defaultAccount == currentSelectedAccount!!.iban) {
                return "Y"
            } else return "N"
        }
    }

    private fun setUpAliasAdapter() {
        // The adapter highlights the row whose key equals aliasTypeString.
        val adapter = CardAliasNameAdapter(requireActivity(), keyValuePairImpl!!, aliasTypeString)
        rvAliasType = bottomSheetAlias.findViewById(R.id.rv_alias_type)
        rvAliasType.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvAliasType.adapter = adapter
        adapter.setOnItemClickListener(object : CardAliasNameAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap stores the row's key as the new type and highlights it. 400 ms later the
                // list closes and the rename popup opens again with that key as its type.
                this@HomeFragment.aliasTypeString = keyValuePairImpl!!.get(position).key
                adapter.selectedType(this@HomeFragment.aliasTypeString)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    RenameDialog().showAliasPopUpAfterChangingVisualizationType(
                        requireFragmentManager(),
                        true,
                        keyValuePairImpl!!.get(position).key,
                        keyValuePairImpl!!,
                        accountTypeOfPreview!!,
                        CommonUtilities.checkIsAcDescUserNullOrEmpty(accountSettingsData?.acDescUser),
                        { renameCardDeliverDialogCancelBtn ->
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                        },
                        { renameCardDeliverDialogDoneBtn ->
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                            if (aliasTypeString == "IBAN_SYNONYM") {
                                commonViewModel.mRenameAccountAcDescUserValue.value?.let {
                                    etAliasTypePseudonymValue = it
                                }
                            } else {
                                // Same rule as the first rename dialog: a null acDescUser becomes
                                // "", and any other value, such as "Main", is sent unchanged.
                                etAliasTypePseudonymValue =
                                    if (accountSettingsData!!.acDescUser == null || accountSettingsData!!.acDescUser.equals(
                                            null
                                        )
                                    ) {
                                        ""
                                    } else {
                                        accountSettingsData!!.acDescUser.toString()
                                    }
                            }
                            saveRenameRequest()
                        },
                        { onChangingAliasTypeClick ->
                            dialog.show()
                            setUpAliasAdapter()
                            Handler(Looper.getMainLooper()).postDelayed({
                                RenameDialog().dismissRenameDialog(requireFragmentManager())
                            }, 100)
                        }, false
                    )
                }, 400)
            }
        })

    }

    private inner class SaveRenameSettingsListener(activity: FragmentActivity) :
        BaseRequestListener<TypStatusMsgServ>(activity) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            // On success, the balances and the settings are both fetched again, so the card shows
            // the new alias and accountTypeOfPreview takes the saved type. Otherwise the server's
            // message is shown.
            if (CommonUtilities.isStatus(result.status!!)) {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    getString(R.string.tv_lbl_successful_rename),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    true
                )
                renameReflectAccount()
                fetchAccSett()
            } else {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    result.message,
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            // A transport failure shows a generic error and logs the exception message.
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.somthing_went_wrong),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
            Log.i("HOME_FRAGMENT_TAG", spiceException?.message.toString())
        }

    }

    private fun saveRenameRequest() {
        // The request combines the selected account's IBAN, description, currency and status with
        // the new alias, the chosen type and the default flag from checkDefaultAccount.
        val saveAccountResponse = SaveAccountRequest(
            currentSelectedAccount!!.iban,
            currentSelectedAccount!!.acDesc,
            etAliasTypePseudonymValue,
            aliasTypeString!!,
            "Y",
            checkDefaultAccount(),
            ConfigBeans.getInstance().sessionManager.userInfo.ibUserId?.toDouble()?.toInt() ?: 0,
            currentSelectedAccount!!.ccy,
            currentSelectedAccount!!.accStatus, true,
            "PAGES.SETTINGS_ACCOUNTS.STATUS_OPEN"
        )
        val saveAccountSettingRequest = SaveAccountSettingRequest(saveAccountResponse)
        val listener = activity?.let { SaveRenameSettingsListener(it) }
        // The progress dialog opens before the call. Both outcomes of SaveRenameSettingsListener
        // close it with dismissLoader.
        listener!!.showProgressDialog()
        RestManager.execute(
            saveAccountSettingRequest,
            listener
        )
    }

    fun renameReflectAccount() {
        // Fresh balances with Transaction statements. AccRequestListener uses them to refresh the
        // selected account and the switcher lists.
        RestManager.execute(
            CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
            AccRequestListener(activity)
        )
    }

    private inner class AccRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity) {
        /**
         * Swaps in the server's copy of the account with the selected IBAN and also stores it as
         * CommonUtilities.Account.changedAccount. If no account matches, the old object stays. The
         * totals and carousel are not recomputed here.
         */
        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result)
            for (acc in result.acc) {
                if (acc.iban == this@HomeFragment.currentSelectedAccount!!.iban) {
                    this@HomeFragment.currentSelectedAccount = acc
                    CommonUtilities.Account.changedAccount = acc
                }
            }
            // The session copy is replaced, so the next getAccounts(false) reads these balances.
            ConfigBeans.getInstance().sessionManager.accountsList = result
            bifurcateAccountsDeposits(result.acc)
            if (currentSelectedAccount != null) {
                bindAccountView(currentSelectedAccount!!)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * setting the adapter for last transaction
     */
    private fun setUpLastTransactionUI(cardTransactionList: ArrayList<BalCustStmt>) {
        // Hides every part first, then reveals the parts needed for the case below.
        mBinding.tvLastTransaction.visibility = View.GONE
        mBinding.llSeeMore.visibility = View.GONE
        mBinding.cvLasttrasns.visibility = View.GONE
        // Three cases. A non-empty list with an account selected shows the rows and "see more". A
        // non-empty list with no account shows the empty state without rows. An empty list shows
        // the empty state without "see more".
        if (!cardTransactionList.isNullOrEmpty()) {
            if (currentSelectedAccount != null) {
                mBinding.cvLasttrasns.visibility = View.VISIBLE
                    mBinding.tvLastTransaction.visibility = View.VISIBLE
                mBinding.rvLastTransactions.visibility = View.VISIBLE
                mBinding.llSeeMore.visibility = View.VISIBLE
                mBinding.emptytransaction.visibility = View.GONE
                lastTransactionAdapter.setUpData(cardTransactionList)
                // Forwards nonePendingDocAuth so the adapter knows whether pending documents are
                // done.
                if (nonePendingDocAuth) {
                    lastTransactionAdapter.pendingDocumentDone(true)
                } else lastTransactionAdapter.pendingDocumentDone(false)
            } else {
                mBinding.tvLastTransaction.visibility = View.VISIBLE
                mBinding.cvLasttrasns.visibility = View.VISIBLE
                mBinding.rvLastTransactions.visibility = View.GONE
                mBinding.emptytransaction.visibility = View.VISIBLE
            }
        } else {
            mBinding.tvLastTransaction.visibility = View.VISIBLE
            mBinding.llSeeMore.visibility = View.GONE
            mBinding.cvLasttrasns.visibility = View.VISIBLE
            mBinding.emptytransaction.visibility = View.GONE
            mBinding.emptytransaction.visibility = View.VISIBLE
        }
    }

    private fun getAccountCategory(): String {
        // Returns "" when nothing is selected, "TD" for deposits and "CA" for every other
        // category, so a CC account also asks for "CA" settings.
        if (currentSelectedAccount == null) return ("")
        return if (currentSelectedAccount!!.category.equals("TD")) {
            "TD"
        } else {
            "CA"
        }
    }

    /**
     * get setting for Response api
     */
    private fun fetchAccSett() {
        // Asks for the settings of every account in the selected account's category.
        // GetAccSettingsListener picks the entry with the matching IBAN. It runs after
        // setAccountsInfo, after an account switch and after a successful rename.
        RestManager.execute(
            GetAccountForInstantOverdraft(getAccountCategory()),
            GetAccSettingsListener()
        )
    }


    /**
     * accountSettingsData is a global variable which store the (ACDescription) data
     * accountTypeOftypeOfPreview is a global variable which store the (typeOfPreview IBAN_SYNONYM,IBAN_SYSTEM_NAME,...) data
     * set (aliasTypeString) key for locate the data in list box
     * load base on fetchAccSett() request
     */
    inner class GetAccSettingsListener :
        BaseRequestListener<Array<InstantOverdraftAccSettResponse>>(activity) {
        /**
         * Only the first entry whose IBAN matches is used. When none matches, the fields keep
         * their earlier values. An empty result is only logged.
         */
        override fun onRequestSuccess(result: Array<InstantOverdraftAccSettResponse>) {
            super.onRequestSuccess(result)
            if (result.isNotEmpty()) {
                for (i in result) {
                    if (i.iban == currentSelectedAccount!!.iban) {
                        accountSettingsData = i
                        if (accountSettingsData!!.typeOfPreview.isNullOrEmpty()) {
                            accountTypeOfPreview = "IBAN_SYSTEM_NAME"
                            aliasTypeString = "IBAN_SYSTEM_NAME"
                        } else {
                            accountTypeOfPreview = accountSettingsData!!.typeOfPreview
                            aliasTypeString = accountTypeOfPreview
                        }
                        break
                    }
                }
            } else Log.i("HOME_FRAGMENT_TAG", getString(R.string.not_ok))
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            // The failure path looks up a refresh indicator by id in this fragment's view, which
            // must exist here because of the !!, and stops it.
            view!!.findViewById<RefreshLayout>(R.id.refresh_container).isRefreshing = false
            dismissLoadingDialog()
        }
    }

    private inner class LatTransactionListener(context: Context?) :
        BaseRequestListener<Array<BalCustStmt>>(context) {
        /**
         * Marks the list as fetched, caches it in the view model and shows it. From now on
         * loadData serves it from memory.
         */
        override fun onRequestSuccess(result: Array<BalCustStmt>, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)
            lastTransactionViewModel.mIsLastTransactionCalled = true
            cardTransactionList = result.toCollection(ArrayList())
            lastTransactionViewModel.setLastTransactionsList(cardTransactionList)
            setUpLastTransactionUI(cardTransactionList)
        }
    }

    private fun loadBalData() {
        // Pages are rebuilt from the totals set in setAccountsInfo. All four use the currency of
        // the whole response, and a new adapter and dots binding replace the old ones on each
        // call.
        modelList.clear()

        modelList.add(
            BalanceDataModel(
                getString(R.string.total_balance), totalAmountInLcy,
                accInfoList!!.ccy
            )
        )
        modelList.add(
            BalanceDataModel(
                getString(R.string.account_balance), totalAmountAccount,
                accInfoList!!.ccy
            )
        )
        modelList.add(
            BalanceDataModel(
                getString(R.string.card_balance), totalAmountCard,
                accInfoList!!.ccy
            )
        )
        modelList.add(
            BalanceDataModel(
                getString(R.string.deposit_balance), totalAmountDeposit,
                accInfoList!!.ccy
            )
        )

        adapter = BalanceAdapter(requireContext(), modelList)
        mBinding.viewPagertotalbalance.adapter = adapter
        mBinding.dotsIndicator.setViewPager2(mBinding.viewPagertotalbalance)
    }

    private fun setupCarousel() {
        // One neighbour on each side stays laid out, so it can peek in at the edges.
        mBinding.viewPagertotalbalance.offscreenPageLimit = 1
        val offsetPx =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // translationX pulls each page toward the centre by offsetPx per page of distance, and
        // scaleY shrinks it by a quarter per page. Position 0 keeps scale 1.0, position ±1 gets
        // 0.75 and ±0.5 gets 0.875.
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -offsetPx * position
            page.scaleY = 1 - (0.25f * abs(position))
        }
        mBinding.viewPagertotalbalance.setPageTransformer(pageTransformer)
        // Adds a horizontal margin of the same dimension that is part of offsetPx, so the spacing
        // and the peek stay consistent.
        val itemDecoration =
            HorizontalMarginItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin)
        mBinding.viewPagertotalbalance.addItemDecoration(itemDecoration)
    }

    /**
     * stores the dashboard notifications and shows the panel
     */
    private inner class UserNotificationsHomePanelListener(activity: FragmentActivity) : BaseRequestListener<GetUserNotifications.UserNotificationModel>(activity) {
        override fun onRequestSuccess(result: GetUserNotifications.UserNotificationModel?) {
            super.onRequestSuccess(result)
            // Stored in CommonUtilities so ReadNotificationListener can remove entries later. A
            // null response at any level stores null and leaves the panel hidden.
            CommonUtilities.userNotifications = result?.dashboardNotifPanelObj?.dashboardNotifPanelTbl?.toMutableList()
            setUserNotificationsPanel(CommonUtilities.userNotifications)
        }
    }

    /**
     * load data base on user dashboard notification panel list
     */
    private fun setUserNotificationsPanel(listNotificationPanel: List<GetUserNotifications.DashboardNotifPanelTbl>?) {
        // The first entry whose priority is 1, 2, 3 or 4 is shown, in list order, not the lowest
        // number. For priorities [3, 1] the priority-3 entry is shown. Null or other priorities
        // are skipped, and a null list shows nothing.
        if (listNotificationPanel == null) return
        for (i in listNotificationPanel.indices) {
            // Each branch also stores the priority it showed. ReadNotificationListener uses it to
            // remove the matching entry once the user acts.
            if (listNotificationPanel[i].priority != null && listNotificationPanel[i].priority == 1) {
                setUpNotificationPanelUI(listNotificationPanel[i])
                currentNotificationPriority = 1
                break
            } else if (listNotificationPanel[i].priority != null && listNotificationPanel[i].priority == 2) {
                setUpNotificationPanelUI(listNotificationPanel[i])
                currentNotificationPriority = 2
                break
            } else if (listNotificationPanel[i].priority != null && listNotificationPanel[i].priority == 3) {
                setUpNotificationPanelUI(listNotificationPanel[i])
                currentNotificationPriority = 3
                break
            } else if (listNotificationPanel[i].priority != null && listNotificationPanel[i].priority == 4) {
                setUpNotificationPanelUI(listNotificationPanel[i])
                currentNotificationPriority = 4
                break
            }
        }
    }

    private fun setUpNotificationPanel(notificationInfo: GetUserNotifications.DashboardNotifPanelTbl): NotificationPanelUI {
        // Matches the server's notifType exactly. For example "OFFER" gets light_purple, the
        // server message and the offer icon. PENDING_DOCS and any unknown type get the dark blue
        // style and a fixed pending-authorization text instead of the message.
        return when (notificationInfo.notifType) {
            "MAINTANANCE" ->
                NotificationPanelUI(
                    viewcolor = R.color.success_dark,
                    notificationText = notificationInfo.message,
                    notificationPanelImage = R.drawable.ic_maintanence_green_border
                )

            "PENDING_DOCS" ->
                NotificationPanelUI(
                    viewcolor = R.color.primary_dark_blue,
                    notificationText = getString(R.string.new_pending_authorization_is_waiting),
                    notificationPanelImage = R.drawable.ic_pending_auth_with_blue_border
                )

            "ALERT" ->
                NotificationPanelUI(
                    viewcolor = R.color.secondary_red_error,
                    notificationText = notificationInfo.message,
                    notificationPanelImage = R.drawable.ic_warning_red_border
                )

            "OFFER" ->
                NotificationPanelUI(
                    viewcolor = R.color.light_purple,
                    notificationText = notificationInfo.message,
                    notificationPanelImage = R.drawable.ic_offer_purple_border
                )

            "PROMOTION" ->
                NotificationPanelUI(
                    viewcolor = R.color.light_blue,
                    notificationText = notificationInfo.message,
                    notificationPanelImage = R.drawable.ic_bank_promotion_light_blue_border
                )

            else -> NotificationPanelUI(
                viewcolor = R.color.primary_dark_blue,
                notificationText = getString(R.string.new_pending_authorization_is_waiting),
                notificationPanelImage = R.drawable.ic_pending_auth_with_blue_border
            )
        }
    }

    /**
     * set data for UI and Handel the notification panel click event
     */
    private fun setUpNotificationPanelUI(notificationInfo: GetUserNotifications.DashboardNotifPanelTbl) {
        // The colour and icon are always set by setUpNotificationPanel, so the !! below hold.
        // getColor turns the colour resource id into a colour value.
        mBinding.cardViewPendingAuthorizations.visibility = View.VISIBLE
        val notificationUI = setUpNotificationPanel(notificationInfo)
        mBinding.viewNotificationVertical.setBackgroundColor(
            requireActivity().getColor(
                notificationUI.viewcolor!!
            )
        )
        mBinding.ivNotificationType.setImageResource(notificationUI.notificationPanelImage!!)
        mBinding.tvNotificationsText.text = notificationUI.notificationText

        // The comparison is case-sensitive because ignoreCase is false. NOTIFICATION_ONLY gets the
        // OK label and every other action gets "more".
        if (notificationInfo.notifActionType.equals(
                "NOTIFICATION_ONLY", false
            )
        ) {
            mBinding.cardViewPendingAuthorizationsBtnMore.text = getString(R.string.ok_dobre)
        } else {
            mBinding.cardViewPendingAuthorizationsBtnMore.text = getString(R.string.btn_lbl_more)
        }

        // Every known action first marks the notification as read. REDIRECT_SCREEN opens pending
        // documents with doc_type "doc_pending" and come_from_fragment "HomeFragment", and
        // REDIRECT_URL opens redirectUrl with ACTION_VIEW. Any other action type does nothing when
        // pressed.
        mBinding.cardViewPendingAuthorizationsBtnMore.setOnClickListener {
            when (notificationInfo.notifActionType) {
                "REDIRECT_SCREEN" -> {

                    readNotification(notificationInfo.notifId!!)
                    if (activity is MainActivityNewDesign) {
                        val bundle = Bundle()
                        bundle.putString("doc_type", "doc_pending")
                        bundle.putString(
                            "come_from_fragment",
                            "HomeFragment"
                        )
                        val pendingFragment = PendingOrderedDocumentFragment()
                        pendingFragment.arguments = bundle
                        (activity as MainActivityNewDesign).switchContent(
                            pendingFragment,
                            true,
                            PendingOrderedDocumentFragment::class.java.name
                        )
                    }
                }

                "REDIRECT_URL" -> {
                    readNotification(notificationInfo.notifId!!)
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(notificationInfo.redirectUrl)
                        )
                    )
                }

                "NOTIFICATION_ONLY" -> {
                    // same as on mark as read
                    readNotification(notificationInfo.notifId!!)
                }
            }
        }
    }

    /**
     * Panel styling. The fields are nullable, but every branch of setUpNotificationPanel fills the
     * colour and the image.
     */
    data class NotificationPanelUI(
        var viewcolor: Int?,
        var notificationText: String?,
        var notificationPanelImage: Int?
    )

    /**
     * Frequent features panel.
     */
    private var frequentFeaturesList: List<GetFrequentFeatures.Child> = ArrayList()
    /**
     * Null until setUpAdapter runs. loadData and FrequentFeaturesListener use it with !!.
     */
    private var frequentFeaturesAdapter: FrequentFeaturesAdapter? = null

    override fun cardClickListener(card: String) {
        // FrequentFeaturesUtils turns the tile id into a fragment. A null result means it gives no
        // fragment to open, and nothing happens here. A fragment opens after 400 ms.
        val destination = FrequentFeaturesUtils.setUpNavigation(requireActivity(), card)
        if (destination != null) {
            if (activity is MainActivityNewDesign) {
                Handler(Looper.getMainLooper()).postDelayed({
                    (activity as MainActivityNewDesign).switchContent(
                        destination,
                        true,
                        destination::class.java.name
                    )
                }, 400)
            }
        }
    }

    override fun servicesClickListener(menuName: String) {
        if (activity is MainActivityNewDesign) {
            // Tiles that start an Activity or a browser return no destination; unlike
            // cardClickListener, a destination opens without delay.
            val destination = FrequentFeaturesUtils.setUpNavigation(requireActivity(), menuName)
            if (destination != null) (activity as MainActivityNewDesign).switchContent(
                destination, true,
                destination::class.java.name
            )
        }
    }


    /**
     * set value for sytypl
     */
    private inner class PicklistListener(activity: FragmentActivity) :
        BaseRequestListener<Array<SytyPlMain>>(activity) {
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            // Calls the two-argument super overload with dismissLoader false.
            super.onRequestSuccess(result, false)
            // Uses the values of the first picklist in the response. asReversed gives them in
            // reverse order, and the rename dialogs and the alias list show that order.
            keyValuePairImpl = result!!.get(0).vals.asReversed()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.e("HOME_FRAGMENT_TAG", spiceException?.message.toString())
        }
    }


    /**
     * set data for frequent feature model class
     */
    private inner class FrequentFeaturesListener(activity: FragmentActivity) :
        BaseRequestListener<GetFrequentFeatures.FrequentFeaturesModel>(activity) {

        override fun onRequestSuccess(result: GetFrequentFeatures.FrequentFeaturesModel?) {
            super.onRequestSuccess(result, false)
            // The flag, the view-model cache and the adapter are all set from this one response.
            // On failure the section stays hidden.
            frequentFeaturesViewModel.mIsFrequentFeatureCalled = true
            mBinding.rvFrequentFeatures.visibility = View.VISIBLE
            mBinding.tvLblFrequentFeature.visibility = View.VISIBLE
            frequentFeaturesViewModel.setSaveFrequentFeaturesList(result?.sytyPlMenu?.child?.toMutableList())
            frequentFeaturesAdapter!!.setUpData(result?.sytyPlMenu?.child)

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.e("HOME_FRAGMENT_TAG", spiceException?.message.toString())
        }
    }

    /**
     * open the transaction details screen from last transaction item view
     */
    override fun lastTransactionDetailsInterface(balCustStmt: BalCustStmt) {
        if (!isLastTransactionItemClick) {
            // Background colour 0 is fully transparent. The flag stops a second tap from queuing
            // another details screen before this one opens.
            mBinding.cvLasttrasns.setBackgroundColor(0)
            isLastTransactionItemClick = true
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainActivityNewDesign) {
                    val accountTransactionDetails = AccountTransactionDetailsActivity()
                    val bundle = Bundle()
                    bundle.putParcelable("TransDetails", balCustStmt)
                    // The details screen receives the tapped row as "TransDetails" and the marker
                    // LastTrans = 1.
                    bundle.putInt("LastTrans", 1)
                    accountTransactionDetails.arguments = bundle
                    (activity as MainActivityNewDesign).switchContent(
                        accountTransactionDetails,
                        true,
                        accountTransactionDetails::class.java.name
                    )
                }
            }, 400)
        }
    }

    /**
     * open the bottomsheet of my Account and Deposit
     */
    private fun openBottomSheetPrimaryAccount() {
        val bottomsheetPrimaryAccName = BottomsheetSwitchAccountBinding.inflate(layoutInflater)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(bottomsheetPrimaryAccName.root)

        // With more than four entries the list gets a fixed height of 45% of the screen, for
        // example 900 px on a 2000 px high screen, so it scrolls. Shorter lists keep their layout
        // height.
        if (bottomSheetMyAccountAndDeposits.size > 4) {
            val layoutParams = bottomsheetPrimaryAccName.rvMyAccounts1.layoutParams
            val h: Int = (resources.displayMetrics.heightPixels * .45).toInt()
            layoutParams.height = h
            bottomsheetPrimaryAccName.rvMyAccounts1.layoutParams = layoutParams
        }

        bottomsheetPrimaryAccName.rvMyAccounts1.visibility = View.VISIBLE
        // The adapter gets the merged list, with gold accounts already removed, and the current
        // IBAN. A tapped row calls selectedAccount.
        myAccountAdapter = MyAccountBottomSheetAdapter(
            requireActivity(), bottomSheetMyAccountAndDeposits,
            this as PrimaryAccountSelectInterface, currentSelectedAccount!!.iban
        )
        bottomsheetPrimaryAccName.rvMyAccounts1.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        bottomsheetPrimaryAccName.rvMyAccounts1.adapter = myAccountAdapter
        // Both buttons close the sheet before moving on: one opens account opening with "account"
        // as type, the other the step for adding an account from another bank.
        bottomsheetPrimaryAccName.btnOpenNewAccount.setOnClickListener {
            dialogBottomSheetPrimary.dismiss()
            isBottomSheetOpen = false
            if (activity is MainActivityNewDesign) {
                val openNewAccFragment = ChooseAccountDepositFragment("account")
                val bundle = Bundle()
                bundle.putString("account", "account")
                openNewAccFragment.arguments = bundle
                (activity as MainActivityNewDesign).switchContent(
                    openNewAccFragment,
                    true,
                    openNewAccFragment::class.java.name
                )
            }
        }
        bottomsheetPrimaryAccName.btnOtherBankAccount.setOnClickListener {
            dialogBottomSheetPrimary.dismiss()
            isBottomSheetOpen = false
            if (activity is MainActivityNewDesign) {
                val psd2Fragment = PSD2AddAccountStep1Fragment()
                (activity as MainActivityNewDesign).switchContent(psd2Fragment,
                    true,
                    psd2Fragment::class.java.name
                )
            }
        }
        dialogBottomSheetPrimary.setOnDismissListener {
            this.isBottomSheetOpen = false
        }
        dialogBottomSheetPrimary.show()
        this.isBottomSheetOpen = true
        // The window is set after show: full width, wrap height, pinned to the bottom, with the
        // dialog animation style.
        dialogBottomSheetPrimary.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialogBottomSheetPrimary.window!!.attributes.windowAnimations = R.style.dialogAnimations
        dialogBottomSheetPrimary.window!!.setGravity(Gravity.BOTTOM)


    }

    /**
     * set up value for myAccountAndDeposit
     */
    fun setAccountsInfo() {
        // Nothing happens when no balance data is loaded.
        if (accInfoList != null) {
            var avlCacc = 0.0
            var avlTd = 0.0
            var cardAcc = 0.0
            // If a category appears more than once, its last balance wins. Missing categories
            // count as 0.
            for (i in accInfoList!!.categoryBal) {
                if (i.category.equals("AVL_CACC")) {
                    avlCacc = i.bal!!
                }
                if (i.category.equals("AVL_TD")) {
                    avlTd = i.bal!!
                }

                if (i.category.equals("AVL_CARD_ACC")) {
                    cardAcc = i.bal!!
                }
            }
            totalAmountInLcy = avlCacc + avlTd
            totalAmountAccount = avlCacc
            totalAmountDeposit = avlTd
            totalAmountCard = cardAcc

            loadBalData()

            val accountsList = accInfoList!!.acc
            bifurcateAccountsDeposits(accountsList)
            // The switcher arrow is hidden when there is at most one account or deposit in total.
            // This count uses the lists before gold accounts are removed.
            if ((bottomSheetMyAccount.size) + bottomSheetMyDeposit.size <= 1) {
                mBinding.ivAccountArrow.visibility = View.GONE
            }

            val getCurrentUserDefaultAcc =
                ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban

            // Until the user picks an account, the first account is taken and then replaced by the
            // one matching the default IBAN. For [A, B, C] with default B the result is B; with no
            // match it stays A. After a pick, the account stored by selectedAccount or
            // AccRequestListener is used.
            if (!CommonUtilities.getIsAccountChange()) {
                val accountsList = accInfoList!!.acc
                if (accountsList != null) {
                    for (i in accountsList.indices) {
                        if (accountsList.isNotEmpty() && i == 0) {
                            currentSelectedAccount = accountsList[i]
                        } else if (getCurrentUserDefaultAcc == accountsList[i].iban) {
                            currentSelectedAccount = accountsList[i]
                            break
                        }
                    }
                }
            } else currentSelectedAccount = CommonUtilities.Account.changedAccount

            // Settings are fetched for the selected account's category. When nothing is selected
            // this asks for "".
            fetchAccSett()
            currentSelectedAccount?.let {
                bindAccountView(it)
                accountTypeNameText(it.iban)
                if (it.category.equals("CC")) {
                    enableDisablePaymentBtn()
                } else if (it.category.equals("CA")) {
                    enableDisablePaymentBtn()
                } else if (it.category.equals("TD")) {
                    enableDisablePaymentBtn()
                } else {
                    enableDisablePaymentBtn()
                }
            }

            // The transaction list is hidden here in both cases. loadData runs after this in
            // onResume, so setUpLastTransactionUI decides what finally shows.
            if (currentSelectedAccount == null) {
                mBinding.clAccountView.visibility = View.GONE
                mBinding.tvNoAccountsPrimaryAccount.visibility = View.VISIBLE
                mBinding.rvLastTransactions.visibility = View.GONE
                mBinding.llSeeMore.visibility = View.GONE
                mBinding.emptytransaction.visibility = View.VISIBLE
            } else {
                mBinding.clAccountView.visibility = View.VISIBLE
                mBinding.tvNoAccountsPrimaryAccount.visibility = View.GONE
                mBinding.rvLastTransactions.visibility = View.GONE
                mBinding.llSeeMore.visibility = View.GONE
                mBinding.emptytransaction.visibility = View.GONE
            }
        }
    }

    /**
     * CA and CC accounts go to the account list and TD to the deposit list, and any other category
     * is dropped. The merged list holds accounts, then deposits, each with the primary account
     * moved to the top by primaryAccountToTop.
     */
    private fun bifurcateAccountsDeposits(accountsList: List<BalCustAcc>) {
        bottomSheetMyAccount.clear()
        bottomSheetMyDeposit.clear()
        bottomSheetMyAccountAndDeposits.clear()
        for (i in accountsList.indices) {

            if (accountsList[i].category == "CA" || accountsList[i].category == "CC") {
                bottomSheetMyAccount.add(accountsList[i])
            } else if (accountsList[i].category == "TD") {
                bottomSheetMyDeposit.add(accountsList[i])
            }
        }
        bottomSheetMyAccountAndDeposits.clear()
        bottomSheetMyAccountAndDeposits.addAll(CommonUtilities.primaryAccountToTop(bottomSheetMyAccount))
        bottomSheetMyAccountAndDeposits.addAll(CommonUtilities.primaryAccountToTop(bottomSheetMyDeposit))
        // Gold accounts are removed only from the merged list; the separate lists keep them. The
        // field then points to a new list, which openBottomSheetPrimaryAccount reads each time it
        // opens.
        bottomSheetMyAccountAndDeposits = filterAccountsAndDepositsForGoldAccount()

    }

    private fun filterAccountsAndDepositsForGoldAccount(): ArrayList<BalCustAcc> {
        val filterdAccountList: ArrayList<BalCustAcc> = ArrayList()
        for (item in bottomSheetMyAccountAndDeposits) {
            // Accounts whose currency is XAU are left out.
            if (item.ccy != "XAU") {
                filterdAccountList.add(item)
            }
        }
        return filterdAccountList
    }


    @SuppressLint("SetTextI18n")
    private fun bindAccountView(currentSelectedAccount: BalCustAcc) {
        // The parameter shadows the field, so this always binds the account that was passed in.
        // The type icon comes from the IBAN, category and account class, all of which must be
        // non-null.
        mBinding.tvLblMyAccount.text = currentSelectedAccount.acDesc
        mBinding.tvAccountNumber.text = currentSelectedAccount.iban.toString()
        mBinding.ivStar.setImageResource(
            CommonUtilities.setupAccountTypeData(
                currentSelectedAccount.iban!!,
                currentSelectedAccount.category!!,
                currentSelectedAccount.accountClass!!
            )
        )
        // The balance text is built by CommonUtilities.hideShowBalance from the available balance
        // and the currency.
        mBinding.tvAccountBalance.text = CommonUtilities.hideShowBalance(
            requireActivity(),
            currentSelectedAccount.acyAvlBal, currentSelectedAccount.ccy, false
        )

    }

    private fun saveUserCurrentAccount(userCurrentAccount: BalCustAcc) {
        val sharedPreferences = requireContext().getSharedPreferences(
            LAST_SELECTED_DASHBOARD_ACCOUNT,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString("lastSelectedAccount", userCurrentAccount.iban)
        // apply writes the preference in the background and returns at once.
        editor.apply()
    }

    override fun selectedAccount(balCustAcc: BalCustAcc) {
        // The card is updated at once. The sheet closes and the settings are fetched again only
        // 400 ms later.
        currentSelectedAccount = balCustAcc
        CommonUtilities.Account.changedAccount = balCustAcc
        saveUserCurrentAccount(currentSelectedAccount!!)
        Handler(Looper.getMainLooper()).postDelayed({
            dialogBottomSheetPrimary.dismiss()
            this.isBottomSheetOpen = false
            fetchAccSett()
        }, 400)
        // Makes the next setAccountsInfo keep this account instead of the default-account rule.
        CommonUtilities.setIsAccountChange(true)
        bindAccountView(currentSelectedAccount!!)
        accountTypeNameText(currentSelectedAccount!!.iban)
        enableDisablePaymentBtn()
    }

    private fun accountTypeNameText(selectedAccountIBAN: String) {
        // The title reads "my primary account" only when the IBAN equals the customer's default
        // IBAN.
        val result: Boolean = selectedAccountIBAN == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban
        if (result) mBinding.tvMyPrimaryAccount.text = getString(R.string.title_my_primary_account)
        else mBinding.tvMyPrimaryAccount.text = getString(R.string.tv_lbl_my_account)
    }

    private fun enableDisablePaymentBtn() {
        // CommonUtilities decides the background, text colour, arrow icon and enabled state from
        // the category, the account class and whether the IB role id is null.
        val pamentBgAndTextColor = CommonUtilities.setUpAccountPaymentButton(currentSelectedAccount!!.category, currentSelectedAccount!!.accountClass, CommonUtilities.isIbRoleIdNull(currentSelectedAccount!!))
        mBinding.btnNewPayment.setBackgroundResource(pamentBgAndTextColor.buttonBackground!!)
        mBinding.btnNewPayment.setTextColor(requireContext().resources.getColor(pamentBgAndTextColor.buttonTextColor!!))
        mBinding.btnNewPayment.isEnabled = pamentBgAndTextColor.mClickAction

        val drawable = requireContext().resources.getDrawable(pamentBgAndTextColor.buttonArrow!!)
        // setCompoundDrawables uses the drawable's bounds, so they are set to 40 × 40 px first.
        drawable.setBounds(0, 0, 40, 40) // left, top, right, bottom
        mBinding.btnNewPayment.setCompoundDrawables(drawable, null, null, null)
    }


    /**
     * Marking the notification as read
     */
    private fun readNotification(notificationId: String) {
        // Only the server call is made here. Updating the local list and the panel is left to
        // ReadNotificationListener.
        RestManager.execute(
            ReadUserNotification(ReadNotificationRequest(notificationId)),
            ReadNotificationListener(requireActivity())
        )
    }

    private inner class ReadNotificationListener(activity: FragmentActivity) :
        BaseRequestListener<TypStatusMsgServ>(activity) {
        override fun onRequestSuccess(result: TypStatusMsgServ?) {
            super.onRequestSuccess(result)
            // With one stored notification the panel is just hidden. Otherwise the first entry
            // with the shown priority is removed and the panel is rebuilt: for priorities [2, 1,
            // 3], reading the 2 leaves [1, 3] and the priority-1 entry shows next.
            if (CommonUtilities.userNotifications != null && CommonUtilities.userNotifications!!.size == 1) {
                mBinding.cardViewPendingAuthorizations.visibility = View.GONE
            } else {
                mBinding.cardViewPendingAuthorizations.visibility = View.GONE
                for (i in CommonUtilities.userNotifications!!.indices) {
                    if (CommonUtilities.userNotifications!![i].priority!! == currentNotificationPriority) {
                        CommonUtilities.userNotifications?.removeAt(i)
                        break
                    }
                }
                setUserNotificationsPanel(CommonUtilities.userNotifications)
            }
        }
    }

}
