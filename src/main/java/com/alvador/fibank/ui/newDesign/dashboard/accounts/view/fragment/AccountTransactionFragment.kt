/*
 * Shows the transaction history of one account for a chosen date period, grouped into today,
 * recent and older sections, with Income and Payment tabs and a panel of balance and turnover
 * figures. onViewCreated calls getExtras, which reads the arguments, settles the date range and
 * calls loadDataFilter. The inner RequestListenerFilter receives the response, keeps the
 * Transaction rows of the account whose IBAN matches, and sorts them into nine lists by day bucket
 * and by credit or debit. statementType then fills the three RecyclerViews from the lists that
 * belong to the checked tab, and setUpData fills the summary labels. The companion fields keep the
 * tab label and the account across fragment instances, and all navigation goes through
 * MainActivityNewDesign.switchContent.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.databinding.FragmentAccountTransactionBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities.setAmountWithSign
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities.setDefaultDate
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.AccountTransactionDetailsActivity
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.AccountTransactionHistoryAdapter
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountInterface
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.FibUtilities.dateToShortDate
import com.alvador.fibank.util.FibUtilities.getDifferenceDays
import com.alvador.fibank.util.FibUtilities.isSameDay
import com.alvador.fibank.util.FibUtilities.ndGetAccountingFormat
import com.alvador.fibank.util.FibUtilities.parseDate
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.ParseException
import java.util.Date

/**
 * Implements AccountInterface so that each AccountTransactionHistoryAdapter can report a row tap
 * back to this fragment.
 */
class AccountTransactionFragment : FibFragment(), AccountInterface {
    /**
     * Companion values belong to the class rather than to one instance, so they outlive this
     * fragment and are shared by every instance of it.
     */
    companion object {
        /**
         * Holds the label string of the last tab, not a view id. onViewCreated maps it back to a
         * radio button, and statementType overwrites it whenever it renders.
         */
        var selectedTab: String? = null
        /**
         * Set from the "AccountDetails" argument. It is read with !! by the date picker,
         * statementType, the back button and the row click, so it must be non-null before any of
         * them runs.
         */
        var accountDetails: BalCustAcc? = null
        var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc> = ArrayList()
    }

    /**
     * Assigned in onCreateView. Every other method touches the views through it, so none of them
     * may run before the view is created.
     */
    private lateinit var mBinding: FragmentAccountTransactionBinding
    /**
     * Together with toDate, this is the period sent in the request and shown in the date label.
     * Both are handed to DatePeriodFragment so the picker opens on the current range.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null
    /**
     * Used as the account key in the request and again to pick this account out of the response
     * with getAccByIban.
     */
    private var accountIBAN: String? = null
    private var data: BalCustMain? = null
    /**
     * Not read by this screen itself. It is passed along to DatePeriodFragment and to the details
     * fragments when the user navigates away.
     */
    private var bottomSheetAccounts: ArrayList<BalCustAcc> = ArrayList()
    /**
     * The reference "today" is the session's server date turned into a short date string once,
     * when the fragment is constructed. It is parsed back with the dd/MM/yyyy pattern for
     * bucketing and is also passed to every adapter.
     */
    val todayDate = FibUtilities.dateToShortDate(ConfigBeans.getInstance().sessionManager.serverDate)
    /**
     * Holds only the response rows whose type is Transaction. Opening, closing and turnover rows
     * are skipped here and read by setUpData instead.
     */
    private var stmtDetails: ArrayList<BalCustStmt> = ArrayList()
    private var stmtIncomeDetails: ArrayList<BalCustStmt> = ArrayList()
    private var stmtPaymentDetails: ArrayList<BalCustStmt> = ArrayList()
    /**
     * The three day buckets behind the All tab. Each Transaction row lands in exactly one of them.
     */
    private var stmtToday: ArrayList<BalCustStmt> = ArrayList()
    private var stmtYesterday: ArrayList<BalCustStmt> = ArrayList()
    private var stmtLast: ArrayList<BalCustStmt> = ArrayList()
    /**
     * The credit rows of each day bucket, shown under the Income tab.
     */
    private var stmtIncomeToday: ArrayList<BalCustStmt> = ArrayList()
    private var stmtIncomeYesterday: ArrayList<BalCustStmt> = ArrayList()
    private var stmtIncomeLast: ArrayList<BalCustStmt> = ArrayList()
    /**
     * The non-credit rows of each day bucket, shown under the Payment tab. For each bucket, the
     * income list and the expense list together hold the same rows as the All list.
     */
    private var stmtExpenseToday: ArrayList<BalCustStmt> = ArrayList()
    private var stmtExpenseYesterday: ArrayList<BalCustStmt> = ArrayList()
    private var stmtExpenseLast: ArrayList<BalCustStmt> = ArrayList()

    /**
     * Inflates through the fragment's own layoutInflater without a parent, so the root is returned
     * unattached and the fragment manager adds it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentAccountTransactionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Does nothing when arguments are null, so no request is sent. Otherwise "accountBottomSheet"
     * must be present, because the !! throws without it.
     */
    private fun getExtras() {
        if (arguments != null) {
            accountIBAN = requireArguments().getString("AccountIBAN")
            accountDetails = requireArguments().getParcelable("AccountDetails")
            bottomSheetAccounts = requireArguments().getParcelableArrayList<BalCustAcc>("accountBottomSheet")!!
            // When a "fromDate" argument exists, "toDate" must exist as well, and both must use
            // the dd/MM/yyyy pattern. If either fails to parse, the ParseException is only printed
            // and no request is sent.
            if (requireArguments().containsKey("fromDate")) {
                try {
                    fromDate = FibUtilities.parseDate(
                        requireArguments().getString("fromDate"),
                        "dd/MM/yyyy"
                    )
                    toDate = FibUtilities.parseDate(requireArguments().getString("toDate"), "dd/MM/yyyy")
                    loadDataFilter(fromDate!!, toDate!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                // With no dates supplied, the range runs from beginningOfWeek of the current time
                // up to the current time.
                toDate = FibUtilities.getCurrCallendar().time
                fromDate = FibUtilities.beginningOfWeek(toDate!!)
                loadDataFilter(fromDate!!, toDate!!)
            }
            // Runs whether or not parsing succeeded, so the label always shows whatever fromDate
            // and toDate hold at this point.
            mBinding.customDateBlock.tvLblAll.text = setDefaultDate(requireActivity(), fromDate, toDate)
        }
    }

    /**
     * The order matters. getExtras starts the load before the tab is restored and before the
     * listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtras()
        // The remembered tab is restored before the radio group listener exists, so this check
        // does not render anything while the lists are still empty. The rendering happens later,
        // when the response calls statementType.
        when (selectedTab) {
            getString(R.string.tv_lbl_all) -> mBinding.rgAccounts.check(R.id.rb_all)
            getString(R.string.tv_lbl_income) -> mBinding.rgAccounts.check(R.id.rb_income)
            getString(R.string.trn_debit_list) -> mBinding.rgAccounts.check(R.id.rb_payment)
        }
        // Resets the tab label to All. Because statementType sets it again from the checked
        // button, the restored tab is still the one recorded once data has arrived.
        selectedTab = getString(R.string.tv_lbl_all)
        stmtDetails.clear()
        stmtIncomeDetails.clear()
        stmtPaymentDetails.clear()
        mBinding.scrollView.isNestedScrollingEnabled = true
        // Expands the summary panel by showing the divider and the six label and value pairs, then
        // swaps the down arrow for the up arrow.
        mBinding.ivDownTurnover.setOnClickListener {
            mBinding.viewOne.visibility = View.VISIBLE
            mBinding.tvLblIncomeTurnover.visibility = View.VISIBLE
            mBinding.tvIncomeTurnover.visibility = View.VISIBLE
            mBinding.tvLblExpenseTurnover.visibility = View.VISIBLE
            mBinding.tvExpenseTurnover.visibility = View.VISIBLE
            mBinding.tvLblIncomeForPeriod.visibility = View.VISIBLE
            mBinding.tvIncomeForPeriod.visibility = View.VISIBLE
            mBinding.tvLblExpenseForPeriod.visibility = View.VISIBLE
            mBinding.tvExpenseForPeriod.visibility = View.VISIBLE
            mBinding.tvLblCloseBalance.visibility = View.VISIBLE
            mBinding.tvCloseBalance.visibility = View.VISIBLE
            mBinding.tvLblOpenBalance.visibility = View.VISIBLE
            mBinding.tvOpenBalance.visibility = View.VISIBLE
            mBinding.ivDownTurnover.visibility = View.GONE
            mBinding.ivUpTurnover.visibility = View.VISIBLE
        }
        // Exact inverse of the expand handler: it hides the same views and brings back the down
        // arrow.
        mBinding.ivUpTurnover.setOnClickListener {
            mBinding.viewOne.visibility = View.GONE
            mBinding.tvLblIncomeTurnover.visibility = View.GONE
            mBinding.tvIncomeTurnover.visibility = View.GONE
            mBinding.tvLblExpenseTurnover.visibility = View.GONE
            mBinding.tvExpenseTurnover.visibility = View.GONE
            mBinding.tvLblIncomeForPeriod.visibility = View.GONE
            mBinding.tvIncomeForPeriod.visibility = View.GONE
            mBinding.tvLblExpenseForPeriod.visibility = View.GONE
            mBinding.tvExpenseForPeriod.visibility = View.GONE
            mBinding.tvLblCloseBalance.visibility = View.GONE
            mBinding.tvCloseBalance.visibility = View.GONE
            mBinding.tvLblOpenBalance.visibility = View.GONE
            mBinding.tvOpenBalance.visibility = View.GONE
            mBinding.ivDownTurnover.visibility = View.VISIBLE
            mBinding.ivUpTurnover.visibility = View.GONE
        }
        // A tab change re-renders from the lists already filled, with no new request.
        mBinding.rgAccounts.setOnCheckedChangeListener { _, _ ->
            statementType()
        }
        // Opens the period picker with the title, current range, IBAN, account and account list,
        // so it can rebuild this screen with new dates. It needs a MainActivityNewDesign host and
        // a non-null accountDetails.
        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            val frTrnDateSelection = DatePeriodFragment(
                DatePeriodData(
                    resources.getString(R.string.frg_trn_history), fromDate, toDate, accountIBAN, accountDetails!!, bottomSheetAccounts
                )
            )
            (activity as MainActivityNewDesign).switchContent(
                frTrnDateSelection,
                true,
                DatePeriodFragment::class.java.name
            )
        }
    }


    /**
     * Reconfigures the activity's shared toolbar on every resume, because other screens change the
     * same views while this one is in the back stack.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    /**
     * An inner class, so the response callback can write the fragment's lists and views directly.
     */
    inner class RequestListenerFilter(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain?>(activity, null) {
        /**
         * The lists are cleared first so that a repeat load replaces the previous results instead
         * of adding to them.
         */
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            clearAllLists()
            data = result
            // The response must contain an account with accountIBAN, and that account must have a
            // stmt list, or the !! throws.
            val accountDetailsTransaction: BalCustAcc? = data!!.getAccByIban(accountIBAN)
            val stmtInfo: MutableList<BalCustStmt> = accountDetailsTransaction!!.stmt
            for (transactionDetails in stmtInfo) {
                if (transactionDetails.trnTypeEnum == BalCustStmt.TrnType.Transaction) {
                    stmtDetails.add(transactionDetails)
                }
            }
            // When no Transaction rows come back, the empty-state views are shown and
            // statementType is not called.
            if (stmtDetails.isEmpty()) {
                mBinding.tvLblNoTransactions.visibility = View.VISIBLE
                mBinding.ivNoTransactions.visibility = View.VISIBLE
            } else {
                mBinding.tvLblNoTransactions.visibility = View.GONE
                mBinding.ivNoTransactions.visibility = View.GONE
                // Groups transactions into today, the last two days and older ones
                for (transactionDetails in stmtDetails) {
                    // Both dates go through dateToShortDate and parseDate, which drops the time of
                    // day, so the comparison is by calendar day only.
                    if (isSameDay(
                            parseDate(
                                dateToShortDate(transactionDetails!!.dateTime),
                                "dd/MM/yyyy"
                            ), parseDate(todayDate, "dd/MM/yyyy")
                        )
                    ) {
                        stmtToday.add(transactionDetails)
                        if (transactionDetails.isCredit) {
                            stmtIncomeToday.add(transactionDetails)
                        } else {
                            stmtExpenseToday.add(transactionDetails)
                        }
                    } else if (getDifferenceDays(
                            parseDate(
                                dateToShortDate(transactionDetails!!.dateTime),
                                "dd/MM/yyyy"
                            ), parseDate(todayDate, "dd/MM/yyyy")
                        ) <= 2
                    ) {
                        stmtYesterday.add(transactionDetails)
                        if (transactionDetails.isCredit) {
                            stmtIncomeYesterday.add(transactionDetails)
                        } else {
                            stmtExpenseYesterday.add(transactionDetails)
                        }
                    } else if (getDifferenceDays(
                            parseDate(
                                dateToShortDate(transactionDetails!!.dateTime),
                                "dd/MM/yyyy"
                            ), parseDate(todayDate, "dd/MM/yyyy")
                        ) > 2
                    ) {
                        stmtLast.add(transactionDetails)
                        if (transactionDetails.isCredit) {
                            stmtIncomeLast.add(transactionDetails)
                        } else {
                            stmtExpenseLast.add(transactionDetails)
                        }
                    }
                }
                // Renders the tab that is currently checked from the freshly filled lists.
                statementType()
            }

            // Runs in both the empty and the non-empty case, so the balance and turnover labels
            // always reflect the latest response.
            setUpData(accountDetailsTransaction)

        }
    }

    /**
     * The parameters shadow the fields of the same name. The request asks for all debit and credit
     * rows of the Transaction statement type for accountIBAN, and the result arrives in
     * RequestListenerFilter.onRequestSuccess.
     */
    private fun loadDataFilter(fromDate: Date, toDate: Date) {
        val reqListener = RequestListenerFilter(activity)
        reqListener.showProgressDialog()
        RestManager.execute(
            CustBalRequest(
                CustBalQueryParamsServ(
                    accountIBAN, fromDate, toDate,
                    CustBalQueryParamsServ.DrCrIndicator.All,
                    CustBalQueryParamsServ.StmtType.Transaction
                )
            ), reqListener
        )
    }

    /**
     * An empty list hides the section header and its card. Otherwise a new adapter is built over
     * the list in reverse of the response order, with this fragment as the click callback, and
     * replaces any earlier adapter.
     */
    private fun setUpAdapterToday(balCustStmt: List<BalCustStmt>, ccy: String) {
        if (balCustStmt.isEmpty()) {
            mBinding.tvLblToday.visibility = View.GONE
            mBinding.cardViewTransactionHistoryToday.visibility = View.GONE
        } else {
            mBinding.tvLblToday.visibility = View.VISIBLE
            mBinding.cardViewTransactionHistoryToday.visibility = View.VISIBLE
            val transactionHistoryAdapter =
                AccountTransactionHistoryAdapter(requireActivity(), balCustStmt.reversed(), this, todayDate, ccy)
            mBinding.rvTransactionHistoryToday.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            mBinding.rvTransactionHistoryToday.adapter = transactionHistoryAdapter
            transactionHistoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same steps as setUpAdapterToday, applied to the yesterday header, card and RecyclerView.
     */
    private fun setUpAdapterYesterday(balCustStmt: List<BalCustStmt>, ccy: String) {
        if (balCustStmt.isEmpty()) {
            mBinding.tvLblYesterday.visibility = View.GONE
            mBinding.cardViewTransactionHistoryYesterday.visibility = View.GONE
        } else {
            mBinding.tvLblYesterday.visibility = View.VISIBLE
            mBinding.cardViewTransactionHistoryYesterday.visibility = View.VISIBLE
            val transactionHistoryAdapter =
                AccountTransactionHistoryAdapter(requireActivity(), balCustStmt.reversed(), this, todayDate, ccy)
            mBinding.rvTransactionHistoryYesterday.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            mBinding.rvTransactionHistoryYesterday.adapter = transactionHistoryAdapter
            transactionHistoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same steps as setUpAdapterToday, applied to the section for older rows.
     */
    private fun setUpAdapterLast(balCustStmt: List<BalCustStmt>, ccy: String) {
        if (balCustStmt.isEmpty()) {
            mBinding.tvLblLast.visibility = View.GONE
            mBinding.cardViewTransactionHistoryLast.visibility = View.GONE
        } else {
            mBinding.tvLblLast.visibility = View.VISIBLE
            mBinding.cardViewTransactionHistoryLast.visibility = View.VISIBLE
            val transactionHistoryAdapter =
                AccountTransactionHistoryAdapter(requireActivity(), balCustStmt.reversed(), this, todayDate, ccy)
            mBinding.rvTransactionHistoryLast.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            mBinding.rvTransactionHistoryLast.adapter = transactionHistoryAdapter
            transactionHistoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Has an effect only when the host is MainActivityNewDesign. It hides the bottom navigation,
     * the subtoolbar, the text back button and the search icon, and shows the back header, the
     * arrow and the title.
     */
    private fun setUpToolbar() {
        if (getActivity() is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bnv_navigation).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_subtoolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_back_header).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.ib_back).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).text =
                getString(R.string.tv_lbl_transaction_history_new)
            requireActivity().findViewById<ImageView>(R.id.iv_searchIcon).visibility = View.GONE
            // The click listener is set again on every resume and replaces the previous one on the
            // shared back arrow.
            requireActivity().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                // The back target depends on the category. "CC" and "CA" return to
                // AccountDetailsFragment and "TD" returns to DepositDetailsFragment. For any other
                // category, tapping back does nothing.
                if (accountDetails!!.category.equals("CC") || accountDetails!!.category.equals("CA")){
                    val frDetails = AccountDetailsFragment(bottomSheetAccounts)
                    val args = Bundle()
                    args.putParcelable("AccountDetails", accountDetails)
                    frDetails.arguments = args
                    (activity as MainActivityNewDesign).switchContent(frDetails, true, frDetails.javaClass.name)
                }
                else if (accountDetails!!.category.equals("TD")){
                    val frDepositDetails = DepositDetailsFragment(bottomSheetAccounts)
                    val argsDeposits = Bundle()
                    argsDeposits.putParcelable("AccountDetails", accountDetails)
                    frDepositDetails.arguments = argsDeposits
                    (activity as MainActivityNewDesign).switchContent(frDepositDetails, true, frDepositDetails.javaClass.name)
                }
            }

        }
    }

    /**
     * Maps the checked radio button to its three day lists and records the tab label. It then
     * shows either the empty state or the three sections. If no known button is checked, nothing
     * changes.
     */
    private fun statementType() {
        if (mBinding.rgAccounts.checkedRadioButtonId == R.id.rb_all) {
            selectedTab = getString(R.string.tv_lbl_all)
            // The empty state hides all three sections at once. Otherwise each setUpAdapter call
            // hides just its own section when that list is empty.
            if (checkIsDataEmpty(stmtToday, stmtYesterday, stmtLast)) {
                mBinding.tvLblToday.visibility = View.GONE
                mBinding.cardViewTransactionHistoryToday.visibility = View.GONE
                mBinding.tvLblYesterday.visibility = View.GONE
                mBinding.cardViewTransactionHistoryYesterday.visibility = View.GONE
                mBinding.tvLblLast.visibility = View.GONE
                mBinding.cardViewTransactionHistoryLast.visibility = View.GONE
                mBinding.ivNoTransactions.visibility = View.VISIBLE
                mBinding.tvLblNoTransactions.visibility = View.VISIBLE
            } else {
                mBinding.ivNoTransactions.visibility = View.GONE
                mBinding.tvLblNoTransactions.visibility = View.GONE
                setUpAdapterToday(stmtToday, accountDetails!!.ccy)
                setUpAdapterYesterday(stmtYesterday, accountDetails!!.ccy)
                setUpAdapterLast(stmtLast, accountDetails!!.ccy)
            }
        } else if (mBinding.rgAccounts.checkedRadioButtonId == R.id.rb_income) {
            selectedTab = getString(R.string.tv_lbl_income)
            if (checkIsDataEmpty(stmtIncomeToday, stmtIncomeYesterday, stmtIncomeLast)) {
                mBinding.tvLblToday.visibility = View.GONE
                mBinding.cardViewTransactionHistoryToday.visibility = View.GONE
                mBinding.tvLblYesterday.visibility = View.GONE
                mBinding.cardViewTransactionHistoryYesterday.visibility = View.GONE
                mBinding.tvLblLast.visibility = View.GONE
                mBinding.cardViewTransactionHistoryLast.visibility = View.GONE
                mBinding.ivNoTransactions.visibility = View.VISIBLE
                mBinding.tvLblNoTransactions.visibility = View.VISIBLE
            } else {
                mBinding.ivNoTransactions.visibility = View.GONE
                mBinding.tvLblNoTransactions.visibility = View.GONE
                setUpAdapterToday(stmtIncomeToday, accountDetails!!.ccy)
                setUpAdapterYesterday(stmtIncomeYesterday, accountDetails!!.ccy)
                setUpAdapterLast(stmtIncomeLast, accountDetails!!.ccy)
            }
        } else if (mBinding.rgAccounts.checkedRadioButtonId == R.id.rb_payment) {
            selectedTab = getString(R.string.trn_debit_list)
            if (checkIsDataEmpty(stmtExpenseToday, stmtExpenseYesterday, stmtExpenseLast)) {
                mBinding.tvLblToday.visibility = View.GONE
                mBinding.cardViewTransactionHistoryToday.visibility = View.GONE
                mBinding.tvLblYesterday.visibility = View.GONE
                mBinding.cardViewTransactionHistoryYesterday.visibility = View.GONE
                mBinding.tvLblLast.visibility = View.GONE
                mBinding.cardViewTransactionHistoryLast.visibility = View.GONE
                mBinding.ivNoTransactions.visibility = View.VISIBLE
                mBinding.tvLblNoTransactions.visibility = View.VISIBLE
            } else {
                mBinding.ivNoTransactions.visibility = View.GONE
                mBinding.tvLblNoTransactions.visibility = View.GONE
                setUpAdapterToday(stmtExpenseToday, accountDetails!!.ccy)
                setUpAdapterYesterday(stmtExpenseYesterday, accountDetails!!.ccy)
                setUpAdapterLast(stmtExpenseLast, accountDetails!!.ccy)
            }
        }

    }

    /**
     * Returns true only when all three lists are empty. Example: sizes 0, 1 and 0 give false, so
     * only the yesterday section is shown.
     */
    private fun checkIsDataEmpty(
        stmtTodayList: ArrayList<BalCustStmt>,
        stmtYesterdayList: ArrayList<BalCustStmt>,
        stmtLastList: ArrayList<BalCustStmt>
    ): Boolean {
        return stmtTodayList.isEmpty() && stmtYesterdayList.isEmpty() && stmtLastList.isEmpty()
    }

    /**
     * Empties every list, including the two whole-period lists, before a response is sorted.
     */
    private fun clearAllLists() {
        stmtDetails.clear()
        stmtIncomeDetails.clear()
        stmtPaymentDetails.clear()
        stmtToday.clear()
        stmtYesterday.clear()
        stmtLast.clear()
        stmtIncomeToday.clear()
        stmtIncomeYesterday.clear()
        stmtIncomeLast.clear()
        stmtExpenseToday.clear()
        stmtExpenseYesterday.clear()
        stmtExpenseLast.clear()
    }

    /**
     * Scans all stmt rows of the account, not just the Transaction rows, and sends each summary
     * type to its own label. If a type appears more than once, the last row wins; if it is
     * missing, the label keeps its previous text.
     */
    private fun setUpData(accountDetailsTransaction: BalCustAcc) {
        for (carryInfo in accountDetailsTransaction.stmt) {
            when (carryInfo.trnTypeEnum) {
                BalCustStmt.TrnType.OpeningBalance -> mBinding.tvOpenBalance.text =
                    getString(
                        R.string.amount_ccy,
                        ndGetAccountingFormat(carryInfo.drCrAmount), accountDetailsTransaction.ccy
                    )

                BalCustStmt.TrnType.Closing -> mBinding.tvCloseBalance.text =
                    getString(
                        R.string.amount_ccy,
                        ndGetAccountingFormat(carryInfo.drCrAmount), accountDetailsTransaction.ccy
                    )

                // The sign of the period turnovers comes from each row's own isCredit flag, not
                // from which turnover type the row is.
                BalCustStmt.TrnType.DebitTurnover -> mBinding.tvExpenseForPeriod.text =
                    getString(
                        R.string.amount_ccy,
                        setAmountWithSign(carryInfo.isCredit, ndGetAccountingFormat(carryInfo.drCrAmount)),
                        accountDetailsTransaction.ccy
                    )

                BalCustStmt.TrnType.CreditTurnover -> mBinding.tvIncomeForPeriod.text =
                    getString(
                        R.string.amount_ccy,
                        setAmountWithSign(carryInfo.isCredit, ndGetAccountingFormat(carryInfo.drCrAmount)),
                        accountDetailsTransaction.ccy
                    )

                else -> {}
            }
        }
        // These two figures come from the account's acyYtdToverCr and acyYtdToverDr fields rather
        // than from the statement rows. They are always signed as credit and debit respectively.
        mBinding.tvIncomeTurnover.text =
            getString(
                R.string.amount_ccy, setAmountWithSign(
                    true,
                    ndGetAccountingFormat(accountDetailsTransaction.acyYtdToverCr)
                ), accountDetailsTransaction.ccy
            )
        // Uses a different string resource from the other amounts: expense_turnover_amount_ccy
        // instead of amount_ccy.
        mBinding.tvExpenseTurnover.text =
            getString(
                R.string.expense_turnover_amount_ccy, setAmountWithSign(
                    false,
                    ndGetAccountingFormat(accountDetailsTransaction.acyYtdToverDr)
                ), accountDetailsTransaction.ccy
            )

    }

    /**
     * Called by the adapters when a row is tapped. It acts only when the host is
     * MainActivityNewDesign, and passes the tapped row plus the account's ccy, description, IBAN,
     * category and class under fixed argument keys.
     */
    override fun accountTransactionDetailClickListenerInterface(balCustStmt: BalCustStmt) {
        if (activity is MainActivityNewDesign) {
            val frDetailsTransactionHistory = AccountTransactionDetailsActivity()
            val args = Bundle()
            args.putParcelable("TransDetails", balCustStmt)
            args.putString("ccy", accountDetails!!.ccy)
            args.putString("acDesc", accountDetails!!.acDesc)
            args.putString("iban", accountDetails!!.iban)
            args.putString("category", accountDetails!!.category)
            args.putString("class", accountDetails!!.accountClass)
            frDetailsTransactionHistory.arguments = args
            (activity as MainActivityNewDesign).switchContent(
                frDetailsTransactionHistory,
                true,
                AccountTransactionDetailsActivity::class.java.name
            )
        }

    }

    /**
     * Required by AccountInterface. It does nothing on this screen.
     */
    override fun accountCopyInterface(balCustAcc: BalCustAcc) {
    }

    /**
     * Required by AccountInterface. It does nothing on this screen.
     */
    override fun accountDetailInterface(balCustAcc: BalCustAcc) {
    }
}
