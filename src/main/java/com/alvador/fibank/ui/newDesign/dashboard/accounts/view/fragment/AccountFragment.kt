/*
 * Shows the customer's current accounts and term deposits on a two-tab screen with a total balance
 * per tab, and sends taps on to the detail, payment and account-opening screens. onViewCreated
 * builds the add-product bottom sheet, applies any tab chosen by the arguments, wires clicks, the
 * pager carousel and search, and then starts a balance request. AccRequestListener splits the
 * response by category into accountList and depositList and draws the checked tab: a swipeable
 * pager when the tab has at most one item, and a searchable vertical list when it has more. Only
 * after a response does accountsDepositsSwitch install the tab listener, because that listener
 * reads the stored response. FLAG_BOTTOMSHEET_ADD_ACCOUNT and the tab flag kept in CommonUtilities
 * carry the current tab between search, the bottom sheet and onResume.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.databinding.AccountFragmentBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.AccDetailTabhostFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.HorizontalMarginItemDecoration
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.AccountAdapter
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.AccountVerticalAdapter
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.psd2.PSD2AddAccountStep1Fragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountInterface
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountNewPaymentInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step1.NewPaymentStep1TabFragment
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.abs

/**
 * Implements both adapter callback interfaces and passes itself for those parameters, so copy,
 * detail and new-payment taps on cards in either adapter come back to the overrides below.
 */
class AccountFragment : FibFragment(), AccountInterface, AccountNewPaymentInterface {
    private lateinit var mBinding: AccountFragmentBinding
    private lateinit var dialog: BottomSheetDialog
    private lateinit var bottomSheetNewAccountDeposit: View
    /**
     * The bottom-sheet buttons are nullable but are assigned in initBottomSheet. setClickAction
     * dereferences them with !!, so initBottomSheet must run before it.
     */
    private var btnOpenNewAccount: Button? = null
    private var btnOtherBankAccount: Button? = null
    private var btnOpenNewDeposit: Button? = null

    /**
     * Each total keeps the last value matched from the response's categoryBal. If a response lacks
     * the matching category, the previous value is shown, which is 0.0 before any match.
     */
    private var totalBalanceAccount: Double = 0.0
    private var totalBalanceDeposit: Double = 0.0
    /**
     * Holds the items of category CA or CC from the last successful response; it is cleared and
     * refilled on each success.
     */
    private var accountList: ArrayList<BalCustAcc> = ArrayList()
    private var accountFilterList: ArrayList<BalCustAcc> = ArrayList()
    /**
     * Holds the items of category TD from the last successful response. Items of any other
     * category go into neither list.
     */
    private var depositList: ArrayList<BalCustAcc> = ArrayList()
    /**
     * The last successful response. The tab listener and the success handler dereference it with
     * !!, so it is only valid after the first onRequestSuccess.
     */
    private var data: BalCustMain? = null
    private var isLoadedFromPush = false
    private var ibanFromPushNotif: String? = null
    private var messageIdFromPushNotif: String? = null
    /**
     * Accounts followed by deposits, rebuilt on each success and handed to the account and deposit
     * detail screens.
     */
    var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc> =
        ArrayList<BalCustAcc>()
    private var FLAG_BOTTOMSHEET_ADD_ACCOUNT = 0//1->FLAG_BOTTOMSHEET_ADD_DEPOSIT
    /**
     * Set only by the tab checked-change listener, to CurrAccount for the accounts tab and to
     * TermDeposit for the deposits tab.
     */
    private var categoryType: BalCustAcc.CategoryType? = null

    /**
     * Recreated in every onStart. Because it is lateinit, any use before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accVerticalAdapter: AccountVerticalAdapter

    /**
     * Replaced by a new AccountAdapter each time setUpHorizontalAdapter draws a non-empty tab.
     */
    private var accListAdapter: AccountAdapter? = null
    /**
     * The raw acc list of the last response, before it is split into accounts and deposits.
     */
    private var accountsResponse: ArrayList<BalCustAcc>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = AccountFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Each onStart builds a fresh adapter with no data and attaches it to the vertical list.
        // onResume runs after onStart and fills it with the saved tab's list, so nothing shown by
        // an earlier adapter instance carries over.
        accVerticalAdapter = AccountVerticalAdapter(
            requireActivity(),
            null,
            "",
            this@AccountFragment,
            this,
            this
        )
        mBinding.rvAccountsDetailsVertical.adapter = accVerticalAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setClickAction, which dereferences the sheet's buttons with !!.
        initBottomSheet()
        // Checks the radio button before loadData is called and before any checked-change listener
        // exists. It decides which list the first onRequestSuccess renders and updates the saved tab.
        getArgument()
        setClickAction()
        setupCarousel()
        // Applies to the whole activity window, not just this fragment, and stays in effect until
        // something else changes it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Runs on every query change. The list for the current tab is picked with
        // FLAG_BOTTOMSHEET_ADD_ACCOUNT, where 0 means accounts and 1 means deposits.
        mBinding.svSearchAccounts.setTextChangedAction {
            val filter = mBinding.svSearchAccounts.data
            // The full list comes back, with the primary account moved to the top, only when the
            // query is exactly the empty string.
            if (filter.isNullOrEmpty() && filter == "") {
                hideNoSearchResults()
                if (FLAG_BOTTOMSHEET_ADD_ACCOUNT == 0) {
                    var accList = accountList
                    accList = CommonUtilities.primaryAccountToTop(accList)
                    accVerticalAdapter.setUpData(accList)
                } else {
                    var depositL = depositList
                    depositL = CommonUtilities.primaryAccountToTop(depositL)
                    accVerticalAdapter.setUpData(depositL)
                }
                accVerticalAdapter.notifyDataSetChanged()
            } else {
                // Any non-empty query is matched against the current tab's list in filterAccount.
                filterAccount(filter.toString())
            }
        }
        // The request starts last, so the radio button already checked by getArgument decides
        // which tab the first response draws.
        loadData()
    }

    /**
     * Keeps the items whose IBAN or acDesc contains the query, ignoring case. For example, "bg12"
     * matches an IBAN starting "BG12". When nothing matches, only the no-results state is shown
     * and the adapter keeps its previous items behind it.
     */
    private fun filterAccount(filter: CharSequence) {


        var filterList = ArrayList<BalCustAcc>()

        if (FLAG_BOTTOMSHEET_ADD_ACCOUNT == 0) {

            for (account in accountList.indices) {
                if ((accountList[account].iban.contains(filter, true))
                    || (accountList[account].acDesc.contains(filter, true))
                ) filterList.add(accountList[account])
            }
            // With a match, the filtered list replaces the adapter data. Unlike the empty-query
            // path, no primary-to-top ordering is applied here.
            if (filterList.isNotEmpty()) {
                hideNoSearchResults()
                accVerticalAdapter.setUpData(filterList)
            } else {
                showNoSearchResults()
            }

        } else {

            for (account in depositList.indices) {
                if ((depositList[account].iban.contains(filter, true))
                    || (depositList[account].acDesc.contains(filter, true))
                ) filterList.add(depositList[account])
            }
            if (filterList.isNotEmpty()) {
                hideNoSearchResults()
                accVerticalAdapter.setUpData(filterList)
            } else {
                showNoSearchResults()
            }
        }
    }

    /**
     * Brings the list back and hides the illustration and the label. It also resets the image,
     * which showNoSearchResults and setUpNoAccountsView overwrite when they need a different one.
     */
    private fun hideNoSearchResults() {
        mBinding.rvAccountsDetailsVertical.visibility = View.VISIBLE
        mBinding.ivNoAccounts.visibility = View.GONE
        mBinding.ivNoAccounts.setImageResource(R.drawable.ic_illustration_empty_screen_4)
        mBinding.tvLblNoSearchResults.visibility = View.GONE
        // The label is formatted with the current query through the empty_search_results format
        // argument, so it names what was searched.
        mBinding.tvLblNoSearchResults.text =
            getString(R.string.empty_search_results, mBinding.svSearchAccounts.data)
    }

    /**
     * Hides the list and shows the empty-search illustration together with a label that names the
     * query.
     */
    private fun showNoSearchResults() {
        mBinding.rvAccountsDetailsVertical.visibility = View.GONE
        mBinding.ivNoAccounts.visibility = View.VISIBLE
        mBinding.ivNoAccounts.setImageResource(R.drawable.ic_empty_search_message)
        mBinding.tvLblNoSearchResults.visibility = View.VISIBLE
        mBinding.tvLblNoSearchResults.text =
            getString(R.string.empty_search_results, mBinding.svSearchAccounts.data)
    }

    /**
     * Only swaps the image and hides the search label. Callers decide whether ivNoAccounts itself
     * is visible.
     */
    private fun setUpNoAccountsView() {
        mBinding.ivNoAccounts.setImageResource(R.drawable.ic_no_accounts_img)
        mBinding.tvLblNoSearchResults.visibility = View.GONE
    }

    /**
     * Both add icons, the one in the search bar and the one in the header, open the same bottom
     * sheet. The buttons it offers are chosen from the flag at the moment of the tap.
     */
    private fun setClickAction() {
        mBinding.ivAddAccountDepositSearch.setOnClickListener {
            // Flag 0 (accounts tab) offers opening a new account or adding another bank's account.
            // Flag 1 offers only a new deposit. Any other value leaves the buttons as they were.
            when (FLAG_BOTTOMSHEET_ADD_ACCOUNT) {
                0 -> {
                    btnOpenNewAccount!!.visibility = View.VISIBLE
                    btnOtherBankAccount!!.visibility = View.VISIBLE
                    btnOpenNewDeposit!!.visibility = View.GONE
                }

                1 -> {
                    btnOpenNewAccount!!.visibility = View.GONE
                    btnOtherBankAccount!!.visibility = View.GONE
                    btnOpenNewDeposit!!.visibility = View.VISIBLE
                }
            }
            dialog.show()
        }

        mBinding.ivAddAccountDeposit.setOnClickListener {
            when (FLAG_BOTTOMSHEET_ADD_ACCOUNT) {
                0 -> {
                    btnOpenNewAccount!!.visibility = View.VISIBLE
                    btnOtherBankAccount!!.visibility = View.VISIBLE
                    btnOpenNewDeposit!!.visibility = View.GONE
                }

                1 -> {
                    btnOpenNewAccount!!.visibility = View.GONE
                    btnOtherBankAccount!!.visibility = View.GONE
                    btnOpenNewDeposit!!.visibility = View.VISIBLE
                }
            }
            dialog.show()
        }


        // Each button closes the sheet first. It navigates only when the host is
        // MainActivityNewDesign; with any other host the tap just closes the sheet.
        btnOpenNewAccount!!.setOnClickListener {
            dialog.dismiss()
            if (activity is MainActivityNewDesign) {
                // The product type is given twice: to the constructor and as a bundle entry whose
                // key and value are both "account".
                val chooseAccountAndDepositFragment = ChooseAccountDepositFragment("account")
                val account = Bundle()
                account.putString("account", "account")
                chooseAccountAndDepositFragment.arguments = account
                val mainActivity = activity as MainActivityNewDesign?
                mainActivity!!.switchContent(
                    chooseAccountAndDepositFragment,
                    true,
                    chooseAccountAndDepositFragment.javaClass.name
                )
            }
        }

        // Opens the first step of adding an account held at another bank, with no arguments.
        btnOtherBankAccount!!.setOnClickListener {
            dialog.dismiss()
            if (activity is MainActivityNewDesign) {
                val psd2AddAccountStep1Fragment = PSD2AddAccountStep1Fragment()
                val mainActivity = activity as MainActivityNewDesign?
                mainActivity!!.switchContent(
                    psd2AddAccountStep1Fragment,
                    true,
                    psd2AddAccountStep1Fragment.javaClass.name
                )
            }
        }

        // Same as the new-account button, but with "deposit" for both the constructor argument and
        // the bundle entry.
        btnOpenNewDeposit!!.setOnClickListener {
            dialog.dismiss()
            if (activity is MainActivityNewDesign) {
                val chooseAccountAndDepositFragment = ChooseAccountDepositFragment("deposit")
                val deposit = Bundle()
                deposit.putString("deposit", "deposit")
                chooseAccountAndDepositFragment.arguments = deposit
                val mainActivity = activity as MainActivityNewDesign?
                mainActivity!!.switchContent(
                    chooseAccountAndDepositFragment,
                    true,
                    chooseAccountAndDepositFragment.javaClass.name
                )
            }
        }
    }

    /**
     * Reads the requested tab from the arguments and checks the matching radio button. When
     * "accountOrDeposit" is present it takes precedence over CATEGORY_TYPE_KEY.
     */
    private fun getArgument() {
        if (arguments != null) {
            if (requireArguments().containsKey(
                    "accountOrDeposit"
                )
            ) {
                val ad = requireArguments().get("accountOrDeposit")
                // Only the value "deposit" switches the tab. Any other value leaves both the radio
                // group and the saved tab flag unchanged.
                if (ad == "deposit") {
                    CommonUtilities.setIsAccountTabSelected(false)
                    mBinding.rgAccountsDeposits.check(R.id.rb_deposits)
                }
            } else if (requireArguments().containsKey(
                    CATEGORY_TYPE_KEY
                )
            ) {
                // The int is used as a CategoryType ordinal, so it must be a valid index or
                // values() throws ArrayIndexOutOfBoundsException. Category types other than
                // CurrAccount and TermDeposit leave the tab as it is.
                when (BalCustAcc.CategoryType.values()[arguments?.getInt(CATEGORY_TYPE_KEY)!!]) {
                    BalCustAcc.CategoryType.CurrAccount -> {
                        CommonUtilities.setIsAccountTabSelected(true)
                        mBinding.rgAccountsDeposits.check(R.id.rb_accounts)
                    }
                    BalCustAcc.CategoryType.TermDeposit -> {
                        CommonUtilities.setIsAccountTabSelected(false)
                        mBinding.rgAccountsDeposits.check(R.id.rb_deposits)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds the add-product sheet once per view and keeps references to its three buttons for
     * setClickAction.
     */
    private fun initBottomSheet() {
        bottomSheetNewAccountDeposit =
            layoutInflater.inflate(R.layout.bottomsheet_add_account_deposit, null)
        dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialog.setContentView(bottomSheetNewAccountDeposit)
        btnOpenNewAccount = bottomSheetNewAccountDeposit.findViewById(R.id.btn_open_new_account)
        btnOtherBankAccount =
            bottomSheetNewAccountDeposit.findViewById(R.id.btn_other_bank_account)
        btnOpenNewDeposit = bottomSheetNewAccountDeposit.findViewById(R.id.btn_open_new_deposit)
    }

    /**
     * Installs the tab listener and then aligns the radio group with the saved tab. It is called
     * from onRequestSuccess because the listener dereferences data.
     */
    private fun accountsDepositsSwitch() {
        // setOnCheckedChangeListener replaces any listener installed after an earlier response, so
        // repeated loads do not stack listeners.
        mBinding.rgAccountsDeposits.setOnCheckedChangeListener { _, checkedId ->
            mBinding.svSearchAccounts.setData("")
            mBinding.svSearchAccounts.hideKeyboard(
                mBinding.svSearchAccounts as ConstraintLayout,
                requireActivity()
            )
            mBinding.svSearchAccounts.clearFocus()
            when (checkedId) {
                R.id.rb_accounts -> {
                    CommonUtilities.setIsAccountTabSelected(true)
                    FLAG_BOTTOMSHEET_ADD_ACCOUNT = 0
                    // Scans every categoryBal entry. The last entry with category AVL_CACC wins,
                    // and with no such entry the previous total stays.
                    for (i in data!!.categoryBal.indices) {
                        if (data!!.categoryBal[i].category == "AVL_CACC") {
                            totalBalanceAccount = data!!.categoryBal[i].bal
                        }
                    }
                    mBinding.tvTotalBalance.text =
                        getString(
                            R.string.amount_ccy,
                            FibUtilities.ndGetAccountingFormat(totalBalanceAccount),
                            data!!.ccy ?: "BGN"
                        )
                    categoryType = BalCustAcc.CategoryType.CurrAccount
                    // With accountCountForVerticalAdapter equal to 1, two or more accounts give
                    // the searchable vertical list, and zero or one gives the horizontal pager.
                    if (accountList.size > accountCountForVerticalAdapter)
                        setUpVerticalAdapter()
                    else
                        setUpHorizontalAdapter()
                }
                R.id.rb_deposits -> {
                    CommonUtilities.setIsAccountTabSelected(false)
                    FLAG_BOTTOMSHEET_ADD_ACCOUNT = 1
                    // Works the same way as the accounts branch, but uses the AVL_TD balance, flag
                    // 1 and depositList.
                    for (i in data!!.categoryBal.indices) {
                        if (data!!.categoryBal[i].category == "AVL_TD") {
                            totalBalanceDeposit = data!!.categoryBal[i].bal
                        }
                    }
                    mBinding.tvTotalBalance.text =
                        getString(
                            R.string.amount_ccy,
                            FibUtilities.ndGetAccountingFormat(totalBalanceDeposit),
                            data!!.ccy ?: "BGN"
                        )
                    categoryType = BalCustAcc.CategoryType.TermDeposit
                    if (depositList.size > accountCountForVerticalAdapter)
                        setUpVerticalAdapter()
                    else
                        setUpHorizontalAdapter()
                }
            }
        }

        // The final tab comes from CommonUtilities.isAccountTabSelected, which getArgument
        // updates when the fragment arguments pick a tab.
        if (CommonUtilities.getIsAccountTabSelected()) {
            // RadioGroup.check notifies the listener only when the checked id actually changes. If
            // the response already drew this same tab, nothing is redrawn; otherwise the listener
            // redraws for the saved tab.
            mBinding.rgAccountsDeposits.check(R.id.rb_accounts)
        } else {
            mBinding.rgAccountsDeposits.check(R.id.rb_deposits)
        }
    }

    /**
     * Requests customer balances with the Transaction statement type. The result is handled in
     * AccRequestListener.
     */
    fun loadData() {
        val listener: BaseRequestListener<BalCustMain> = AccRequestListener(activity)
        listener.showProgressDialog(false)
        RestManager.execute(
            CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
            listener
        )
    }

    /**
     * An inner class, so its callbacks read and write this fragment's lists, binding and flags
     * directly.
     */
    private inner class AccRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(
            activity, null
        ) {
        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result)
            // The three loading indicators are closed before the isAdded check, so they close even
            // when the screen has already been left.
            dismissLoader()
            dismissLoadingDialog()
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
            // The screen may have been left (the dashboard replaced it) before the bank answered.
            if (!isAdded) return

            // Clearing first keeps a reload from duplicating entries in the two lists.
            accountList.clear()
            depositList.clear()

            data = result
            // The cast requires the response's acc to be an ArrayList, otherwise it throws
            // ClassCastException.
            accountsResponse = result.acc as ArrayList<BalCustAcc>
            for (i in accountsResponse!!.indices) {
                // Example: categories CA, TD, CC and XX give two accounts and one deposit; XX is
                // dropped.
                if (accountsResponse!![i].category == "CA" || accountsResponse!![i].category == "CC") {
                    accountList.add(accountsResponse!![i])
                    accountFilterList.add(accountsResponse!![i])
                } else if (accountsResponse!![i].category == "TD") {
                    depositList.add(accountsResponse!![i])
                }
            }

            // Rebuilt from scratch, so the detail screens receive only the current response's
            // accounts and then its deposits.
            bottomSheetMyAccountAndDeposits.clear()
            bottomSheetMyAccountAndDeposits.addAll(accountList)
            bottomSheetMyAccountAndDeposits.addAll(depositList)

            // Draws whichever tab is checked right now, as set by getArgument or an earlier tab
            // switch. Any id other than rb_accounts takes the deposits branch.
            if (mBinding.rgAccountsDeposits.checkedRadioButtonId == R.id.rb_accounts) {
                for (i in result.categoryBal.indices) {
                    if (result.categoryBal[i].category == "AVL_CACC") {
                        totalBalanceAccount = result.categoryBal[i].bal
                    }
                }
                mBinding.tvTotalBalance.text = getString(
                    R.string.amount_ccy,
                    FibUtilities.ndGetAccountingFormat(totalBalanceAccount),
                    data!!.ccy ?: "BGN"
                )
                if (accountList.size > accountCountForVerticalAdapter)
                    setUpVerticalAdapter()
                else
                    setUpHorizontalAdapter()
            } else {
                for (i in result.categoryBal.indices) {
                    if (result.categoryBal[i].category == "AVL_TD") {
                        totalBalanceDeposit = result.categoryBal[i].bal
                    }
                }
                mBinding.tvTotalBalance.text = getString(
                    R.string.amount_ccy,
                    FibUtilities.ndGetAccountingFormat(totalBalanceDeposit),
                    data!!.ccy ?: "BGN"
                )
                if (depositList.size > accountCountForVerticalAdapter)
                    setUpVerticalAdapter()
                else
                    setUpHorizontalAdapter()

            }

            // The tab group is revealed and its listener installed only now, because the listener
            // needs data to be set.
            mBinding.rgAccountsDeposits.visibility = View.VISIBLE
            accountsDepositsSwitch()

            mBinding.cardViewBalanceInfo.visibility = View.VISIBLE
            mBinding.rgAccountsDeposits.visibility = View.VISIBLE

            if (ibanFromPushNotif != null && messageIdFromPushNotif != null) {
                if (messageIdFromPushNotif == "1006" || messageIdFromPushNotif == "1005") {
                    if (!isLoadedFromPush) {
                        val balCustAcc = data!!.getAccByIban(ibanFromPushNotif!!)
                        val accDetailTabhostFragment = AccDetailTabhostFragment()
                        val args = Bundle()
                        args.putInt(CATEGORY_TYPE_KEY, categoryType!!.ordinal)
                        args.putParcelable("info", balCustAcc)
                        args.putString("messageId", messageIdFromPushNotif)
                        accDetailTabhostFragment.arguments = args
                        isLoadedFromPush = true
                    }
                }
            }
        }

        /**
         * On failure only the loading indicators close. The lists and views keep whatever the last
         * successful response put there.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            dismissLoadingDialog()
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
        }
    }

    /**
     * Draws the current tab as a swipeable pager, or as an empty state when the tab has no items.
     */
    private fun setUpHorizontalAdapter() {

        // Marks an account as default when the session's current customer has an account with
        // defaultAccount "Y" and the same IBAN. This only ever sets "Y" and only touches
        // accountList, even when the deposits tab is drawn.
        accountList.forEach { account ->
            val currCust = ConfigBeans.getInstance().sessionManager.currentCust
            currCust.account.forEach { selectedAcc ->
                if (selectedAcc.defaultAccount == "Y" && selectedAcc.ibanAcNo == account.iban) {
                    account.defaultAccount = selectedAcc.defaultAccount
                }
            }
        }
        // Sets a common baseline first; the tab branches below then override parts of it.
        mBinding.svSearchAccounts.visibility = View.GONE
        mBinding.llSearch.visibility = View.GONE
        mBinding.rvAccountsDetailsVertical.visibility = View.GONE
        mBinding.clAccountDepositCount.visibility = View.GONE
        mBinding.viewPagerAccountsHorizontal.visibility = View.VISIBLE
        mBinding.ivAddAccountDeposit.visibility = View.VISIBLE
        mBinding.tvLblTotalAccounts.visibility = View.VISIBLE
        mBinding.tvLblTotalNumberOfAccounts.visibility = View.VISIBLE
        mBinding.dotsIndicator.visibility = View.GONE

        // The count container is shown again after the baseline hid it, so the branches below can
        // fill the counts.
        mBinding.clAccountDepositCount.visibility = View.VISIBLE
        if (mBinding.rgAccountsDeposits.checkedRadioButtonId == R.id.rb_accounts) {

            mBinding.ivNoAccounts.visibility = View.GONE
            mBinding.tvLblNoDeposits.visibility = View.GONE
            mBinding.tvLblTotalAccounts.visibility = View.VISIBLE
            mBinding.tvLblTotalNumberOfAccounts.visibility = View.VISIBLE
            mBinding.tvLblTotalDeposits.visibility = View.GONE
            mBinding.tvLblTotalNumberOfDeposits.visibility = View.GONE
            // With no accounts the search row container stays visible but its search field and add
            // icon are hidden, and the no-accounts image and label appear.
            if (accountList.isEmpty()) {
                mBinding.svSearchAccounts.visibility = View.GONE
                mBinding.ivAddAccountDepositSearch.visibility = View.GONE
                mBinding.llSearch.visibility = View.VISIBLE
                mBinding.rvAccountsDetailsVertical.visibility = View.GONE
                mBinding.viewPagerAccountsHorizontal.visibility = View.GONE
                mBinding.dotsIndicator.visibility = View.GONE
                mBinding.ivAddAccountDeposit.visibility = View.VISIBLE
                mBinding.tvLblTotalAccounts.visibility = View.VISIBLE
                mBinding.tvLblTotalNumberOfAccounts.visibility = View.VISIBLE
                setUpNoAccountsView()
                mBinding.tvLblTotalDeposits.visibility = View.GONE
                mBinding.tvLblTotalNumberOfDeposits.visibility = View.GONE
                mBinding.ivNoAccounts.visibility = View.VISIBLE
                mBinding.tvLblNoAccounts.visibility = View.VISIBLE
                mBinding.tvLblNoDeposits.visibility = View.GONE
            } else {
                try {
                    accListAdapter =
                        AccountAdapter(
                            requireActivity(),
                            accountList,
                            "",
                            this@AccountFragment,
                            this,
                            this
                        )

                    // The dots indicator is bound after the adapter is set, because it follows the
                    // pager's adapter.
                    mBinding.viewPagerAccountsHorizontal.adapter = accListAdapter
                    mBinding.dotsIndicator.setViewPager2(mBinding.viewPagerAccountsHorizontal)
                    mBinding.tvLblTotalNumberOfAccounts.text = accountList.size.toString()
                    accListAdapter!!.notifyDataSetChanged()
                    mBinding.viewPagerAccountsHorizontal.adapter = accListAdapter

                    // A single item needs no page dots.
                    if (accountList.size == 1) {
                        mBinding.dotsIndicator.visibility = View.GONE
                    } else {
                        mBinding.dotsIndicator.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // Any exception while binding is only logged, which can leave the views partly
                    // updated.
                    Log.d("getDataOnClick", "onCardDragging: d = " + e.message)
                }
            }
        } else if (mBinding.rgAccountsDeposits.checkedRadioButtonId == R.id.rb_deposits) {

            mBinding.tvLblTotalAccounts.visibility = View.GONE
            mBinding.tvLblTotalNumberOfAccounts.visibility = View.GONE
            mBinding.tvLblTotalDeposits.visibility = View.VISIBLE
            mBinding.tvLblTotalNumberOfDeposits.visibility = View.VISIBLE

            // With no deposits the deposit count labels stay visible and the no-deposits label
            // replaces the no-accounts one.
            if (depositList.isEmpty()) {
                mBinding.llSearch.visibility = View.VISIBLE
                mBinding.svSearchAccounts.visibility = View.GONE
                mBinding.ivAddAccountDepositSearch.visibility = View.GONE
                mBinding.viewPagerAccountsHorizontal.visibility = View.GONE
                mBinding.ivAddAccountDeposit.visibility = View.VISIBLE
                mBinding.tvLblTotalAccounts.visibility = View.GONE
                mBinding.dotsIndicator.visibility = View.GONE
                mBinding.tvLblTotalNumberOfAccounts.visibility = View.GONE
                mBinding.ivNoAccounts.visibility = View.VISIBLE
                mBinding.tvLblNoDeposits.visibility = View.VISIBLE
                mBinding.tvLblNoAccounts.visibility = View.GONE
                mBinding.tvLblTotalDeposits.visibility = View.VISIBLE
                mBinding.tvLblTotalNumberOfDeposits.visibility = View.VISIBLE
                setUpNoAccountsView()
            } else {
                try {
                    accListAdapter =
                        AccountAdapter(
                            requireActivity(),
                            depositList,
                            "",
                            this@AccountFragment,
                            this,
                            this
                        )

                    mBinding.viewPagerAccountsHorizontal.adapter = accListAdapter
                    mBinding.dotsIndicator.setViewPager2(mBinding.viewPagerAccountsHorizontal)
                    mBinding.tvLblTotalNumberOfAccounts.text = accountList.size.toString()
                    accListAdapter!!.notifyDataSetChanged()
                    mBinding.viewPagerAccountsHorizontal.adapter = accListAdapter

                    if (depositList.size == 1) {
                        mBinding.dotsIndicator.visibility = View.GONE
                    } else {
                        mBinding.dotsIndicator.visibility = View.VISIBLE
                    }
                    mBinding.dotsIndicator.setViewPager2(mBinding.viewPagerAccountsHorizontal)
                    // The deposit count shown on this tab comes from depositList.
                    mBinding.tvLblTotalNumberOfDeposits.text = depositList.size.toString()
                } catch (e: Exception) {
                    Log.d("getDataOnClick", "onCardDragging: d = " + e.message)
                }
            }
        }

    }

    /**
     * Switches to the searchable vertical list and hands it the current tab's items with the
     * primary one first. The flag set here decides which options the bottom sheet offers.
     */
    private fun setUpVerticalAdapter() {
        mBinding.viewPagerAccountsHorizontal.visibility = View.GONE
        mBinding.clAccountDepositCount.visibility = View.GONE
        mBinding.ivAddAccountDeposit.visibility = View.GONE
        mBinding.tvLblTotalAccounts.visibility = View.GONE
        mBinding.tvLblTotalNumberOfAccounts.visibility = View.GONE
        mBinding.tvLblTotalNumberOfDeposits.visibility = View.GONE
        mBinding.tvLblTotalDeposits.visibility = View.GONE
        mBinding.dotsIndicator.visibility = View.GONE
        mBinding.svSearchAccounts.visibility = View.VISIBLE
        mBinding.llSearch.visibility = View.VISIBLE
        mBinding.ivAddAccountDepositSearch.visibility = View.VISIBLE
        mBinding.rvAccountsDetailsVertical.visibility = View.VISIBLE

        if (mBinding.rgAccountsDeposits.checkedRadioButtonId == R.id.rb_accounts) {
            // Flag 0 makes the add icon's bottom sheet offer account options rather than deposit
            // options.
            FLAG_BOTTOMSHEET_ADD_ACCOUNT = 0
            mBinding.ivNoAccounts.visibility = View.GONE
            mBinding.tvLblNoDeposits.visibility = View.GONE
            if (accountList.isEmpty()) {
                mBinding.viewPagerAccountsHorizontal.visibility = View.GONE
                mBinding.clAccountDepositCount.visibility = View.GONE
                mBinding.ivAddAccountDeposit.visibility = View.GONE
                mBinding.tvLblTotalAccounts.visibility = View.GONE
                mBinding.tvLblTotalNumberOfAccounts.visibility = View.GONE
                mBinding.svSearchAccounts.visibility = View.GONE
                mBinding.llSearch.visibility = View.GONE
                mBinding.rvAccountsDetailsVertical.visibility = View.GONE
                mBinding.ivNoAccounts.visibility = View.VISIBLE
                mBinding.tvLblNoAccounts.visibility = View.VISIBLE
                mBinding.tvLblNoDeposits.visibility = View.GONE
            } else {
                try {
                    var accL = accountList
                    // primaryAccountToTop's result replaces the list reference before it goes to
                    // the adapter.
                    accL = CommonUtilities.primaryAccountToTop(accL)
                    accVerticalAdapter.setUpData(accL)

                    accVerticalAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.d("getDataOnClick", "onCardDragging: d = " + e.message)
                }
            }
        } else if (mBinding.rgAccountsDeposits.checkedRadioButtonId == R.id.rb_deposits) {
            FLAG_BOTTOMSHEET_ADD_ACCOUNT = 1
            mBinding.ivNoAccounts.visibility = View.GONE
            mBinding.tvLblNoDeposits.visibility = View.GONE
            if (depositList.isEmpty()) {
                mBinding.viewPagerAccountsHorizontal.visibility = View.GONE
                mBinding.ivAddAccountDeposit.visibility = View.GONE
                mBinding.tvLblTotalAccounts.visibility = View.GONE
                mBinding.tvLblTotalNumberOfAccounts.visibility = View.GONE
                mBinding.svSearchAccounts.visibility = View.GONE
                mBinding.llSearch.visibility = View.GONE
                mBinding.ivAddAccountDepositSearch.visibility = View.VISIBLE
                mBinding.rvAccountsDetailsVertical.visibility = View.GONE
                mBinding.ivNoAccounts.visibility = View.VISIBLE
                mBinding.tvLblNoDeposits.visibility = View.VISIBLE
                mBinding.tvLblNoAccounts.visibility = View.GONE
            } else {
                try {
                    var depositL = depositList
                    depositL = CommonUtilities.primaryAccountToTop(depositL)
                    // Same as the accounts branch but for depositList. Flag 1 makes the bottom
                    // sheet offer only the new-deposit button.
                    accVerticalAdapter.setUpData(depositL)

                    accVerticalAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.d("getDataOnClick", "onCardDragging: d = " + e.message)
                }
            }
        }
    }

    //view pager card carousel effect
    private fun setupCarousel() {
        // Keeps one page on each side of the current page laid out, so its neighbours can peek in
        // at the edges.
        mBinding.viewPagerAccountsHorizontal.offscreenPageLimit = 1
        val pageTranslationX: Float =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(
                R.dimen.viewpager_current_item_horizontal_margin_account
            )
        // Worked values: at position 0 the page is unscaled and unshifted; at position 1 it is
        // shifted left by pageTranslationX and scaleY is 0.75; at -0.5 scaleY is 0.875.
        // pageTranslationX is the sum of the two dimension resources.
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -pageTranslationX * position
            page.scaleY = 1 - (0.25f * abs(position))
        }
        mBinding.viewPagerAccountsHorizontal.setPageTransformer(pageTransformer)
        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )
        // Adds horizontal margins around each page, using the
        // viewpager_current_item_horizontal_margin dimension.
        mBinding.viewPagerAccountsHorizontal.addItemDecoration(itemDecoration)


        mBinding.viewPagerAccountsHorizontal.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // The header add icon is shown only while the first card is selected, and hidden on
            // any later card.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    mBinding.ivAddAccountDeposit.visibility = View.VISIBLE
                } else {
                    mBinding.ivAddAccountDeposit.visibility = View.GONE
                }
            }

        })

    }

    /**
     * Passes the card's IBAN and the "IBAN copied" message to CommonUtilities.copyPopup.
     */
    override fun accountCopyInterface(balCustAcc: BalCustAcc) {
        CommonUtilities.copyPopup(
            requireActivity(),
            getString(R.string.iban_copied),
            balCustAcc.iban
        )
    }

    /**
     * Deposits (TD) open the deposit details screen, and every other category opens the account
     * details screen. Both receive the tapped item under "AccountDetails" and the combined list in
     * their constructor.
     */
    override fun accountDetailInterface(balCustAcc: BalCustAcc) {
        if (activity is MainActivityNewDesign) {
            if (balCustAcc.category == "TD") {
                val depositDetailsFragment = DepositDetailsFragment(bottomSheetMyAccountAndDeposits)
                val accDet = Bundle()
                accDet.putParcelable("AccountDetails", balCustAcc)
                depositDetailsFragment.arguments = accDet
                val mainActivity = activity as MainActivityNewDesign?
                mainActivity!!.switchContent(
                    depositDetailsFragment,
                    true,
                    depositDetailsFragment.javaClass.name
                )
            } else {
                val accountDetailsFragment = AccountDetailsFragment(bottomSheetMyAccountAndDeposits)
                val accDet = Bundle()
                accDet.putParcelable("AccountDetails", balCustAcc)
                accountDetailsFragment.arguments = accDet
                val mainActivity = activity as MainActivityNewDesign?
                mainActivity!!.switchContent(
                    accountDetailsFragment,
                    true,
                    accountDetailsFragment.javaClass.name
                )
            }
        }
    }

    override fun accountTransactionDetailClickListenerInterface(balCustStmt: BalCustStmt) {

    }

    /**
     * Decides what a new-payment tap does based on the card's category. Categories other than CA,
     * CC and TD do nothing.
     */
    override fun newPaymentClickListenerInterface(
        currentSelectedAccount: BalCustAcc,
        category: String
    ) {
        // Current accounts of class IGOLD or CGOLD are refused with a message asking for another
        // account; the dialog's callback just dismisses it.
        if (category == "CA" && (currentSelectedAccount.accountClass == "IGOLD" || currentSelectedAccount.accountClass == "CGOLD")) {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.payment_choose_another_account),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                { GlobalDialogFragment.dismissLoadingProgress(fragmentManager) }, false, true
            )
        } else {
            when (category) {
                "CA" -> if (activity is MainActivityNewDesign) {
                    val newPaymentStep1TabFragment =
                        NewPaymentStep1TabFragment(currentSelectedAccount)
                    val account = Bundle()
                    account.putParcelable("currentSelectedAccount", currentSelectedAccount)
                    newPaymentStep1TabFragment.arguments = account
                    val mainActivity = activity as MainActivityNewDesign?
                    mainActivity!!.switchContent(
                        newPaymentStep1TabFragment,
                        true,
                        NewPaymentStep1TabFragment::class.java.name
                    )
                }

                "CC" -> GlobalDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.payment_credit_card),
                    GlobalDialogFragment.ProgressDialogType.UserMessage,
                    { GlobalDialogFragment.dismissLoadingProgress(fragmentManager) }, false, true
                )

                "TD" -> GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    null,
                    getString(R.string.payment_free_deposit),
                    GlobalDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        if (activity is MainActivityNewDesign) {
                            val newPaymentStep1TabFragment =
                                NewPaymentStep1TabFragment(currentSelectedAccount)
                            val account = Bundle()
                            account.putParcelable("currentSelectedAccount", currentSelectedAccount)
                            newPaymentStep1TabFragment.arguments = account
                            val mainActivity = activity as MainActivityNewDesign?
                            mainActivity!!.switchContent(
                                newPaymentStep1TabFragment,
                                true,
                                NewPaymentStep1TabFragment::class.java.name
                            )
                        }
                    },
                    {
                        GlobalDialogFragment.dismissLoadingProgress(
                            childFragmentManager
                        )
                    },
                    getString(R.string.cancel),
                    getString(R.string.btn_lbl_continue),
                    true, false
                )
            }
        }
    }

    /**
     * Clears the query and refills the vertical adapter for the saved tab each time the screen
     * returns. If no response has filled the lists yet, they are empty and the no-accounts image
     * shows.
     */
    override fun onResume() {
        super.onResume()
        mBinding.svSearchAccounts.setData("")
        // The no-results label is hidden twice; hiding it once is enough.
        mBinding.tvLblNoSearchResults.visibility = View.GONE
        mBinding.tvLblNoSearchResults.visibility = View.GONE
        setUpToolbar()
        if (CommonUtilities.getIsAccountTabSelected()) {
            var accL = accountList
            accL = CommonUtilities.primaryAccountToTop(accL)
            accVerticalAdapter.setUpData(accL)
            accVerticalAdapter.notifyDataSetChanged()
            if (accountList.isEmpty()) {
                mBinding.ivNoAccounts.setImageResource(R.drawable.ic_no_accounts_img)
                mBinding.ivNoAccounts.visibility = View.VISIBLE
            } else {
                mBinding.ivNoAccounts.visibility = View.GONE
            }
        } else {
            var depositL = depositList
            depositL = CommonUtilities.primaryAccountToTop(depositL)
            accVerticalAdapter.setUpData(depositL)
            accVerticalAdapter.notifyDataSetChanged()
            if (depositList.isEmpty()) {
                mBinding.ivNoAccounts.setImageResource(R.drawable.ic_no_accounts_img)
                mBinding.ivNoAccounts.visibility = View.VISIBLE
            } else {
                mBinding.ivNoAccounts.visibility = View.GONE
            }
        }

    }

    /**
     * Sets up the host activity's shared chrome: it shows the account header, general title and
     * bottom navigation and hides the main toolbar and menu icons. Every id must exist in the
     * host's layout, because findViewById would return null and setting visibility would throw.
     */
    private fun setUpToolbar() {
        requireActivity().findViewById<ConstraintLayout>(R.id.clCloseOpenAccount).visibility =
            View.VISIBLE
        requireActivity().findViewById<ConstraintLayout>(R.id.clMainToolbar).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.iv_main_menu).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.iv_registration_main_menu).visibility =
            View.GONE
        requireActivity().findViewById<TextView>(R.id.general_title).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.sub_title).visibility = View.GONE
        requireActivity().findViewById<BottomNavigationView>(R.id.bnv_bottom).visibility =
            View.VISIBLE
    }

    companion object {
        /**
         * The argument key holding a BalCustAcc.CategoryType ordinal, read by getArgument.
         */
        const val CATEGORY_TYPE_KEY = "cat_type"
    }

    /**
     * A tab with more items than this value uses the vertical list. For example, 1 item gives the
     * pager and 2 items give the list.
     */
    val accountCountForVerticalAdapter = 1
}
