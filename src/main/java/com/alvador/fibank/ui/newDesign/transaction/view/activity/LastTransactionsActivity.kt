/*
 * Shows the transaction statements of one account for a date period, and lets the user change the
 * period or open a single transaction. onCreateView reads the IBAN, the currency and an optional
 * dd/MM/yyyy period from the arguments, using start of week to today when no period is given, then
 * fires the request and picks the period label. RequestListenerToday takes the response, keeps
 * only the Transaction entries of the account matching selectedAccountIBAN and binds them to
 * LastTransSeeMoreListAdapter, which calls lastTransactionDetailsInterface when a row is tapped.
 * fromDate, toDate, selectedAccountIBAN and ccy are handed on to the period picker, so they must
 * be set before the date block is clicked.
 */
package com.alvador.fibank.ui.newDesign.transaction.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.databinding.LastTransactionsActivityBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.AccountTransactionDetailsActivity
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.model.AccLstTrnsDtlParamServ
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.model.AccLstTrnsDtlRequest
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.LastTransSeeMoreListAdapter
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.transaction.view.interface_last_transactions.LastTransactionDetailsInterface
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.ParseException
import java.util.Date

/**
 * A FibFragment, not an Activity; it is shown through MainActivityNewDesign.switchContent and acts
 * as the row-tap listener for its own adapter.
 */
class LastTransactionsActivity() : FibFragment(), LastTransactionDetailsInterface {

    private lateinit var mBinding: LastTransactionsActivityBinding
    /**
     * Refilled on each successful response; the adapter is given this same list instance.
     */
    private val cardTransactionList = arrayListOf<BalCustStmt>()
    private var data: BalCustMain? = null

    var selectedAccountIBAN: String = ""
    /**
     * Required argument; it is passed on to the period picker. The adapter takes its currency from
     * the returned account instead.
     */
    private lateinit var ccy: String

    /**
     * fromDate and toDate are set only in onCreateView, and the click listener and label logic
     * read them afterwards.
     */
    private lateinit var fromDate: Date
    private lateinit var toDate: Date

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LastTransactionsActivityBinding.inflate(layoutInflater)

        arguments?.let {
            // Both keys are force-unwrapped, so a caller must always supply selectedAccountIBAN
            // and ccy.
            selectedAccountIBAN = it.getString("selectedAccountIBAN")!!
            ccy = it.getString("ccy")!!
            // A caller such as the period picker passes both fromDate and toDate as dd/MM/yyyy
            // strings; only fromDate's presence is checked.
            if (it.containsKey("fromDate")) {
                try {
                    fromDate = FibUtilities.parseDate(it.getString("fromDate"), "dd/MM/yyyy")
                    toDate =
                        FibUtilities.parseDate(it.getString("toDate"), "dd/MM/yyyy")
                    callAPI(fromDate, toDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                // Default period: from the start of the current week until today
                toDate = FibUtilities.getCurrCallendar().time
                fromDate = FibUtilities.beginningOfWeek(toDate)
                callAPI(fromDate, toDate)
            }

            // Chooses the label by comparing dateToShortDate results rather than Date objects.
            // Week is tested before month, so if the month began on the first day of this week and
            // the period runs to today, the label reads this_week, not this_month.
            if (FibUtilities.dateToShortDate(
                    fromDate
                )
                ==
                FibUtilities.dateToShortDate(
                    FibUtilities.beginningOfWeek(
                        FibUtilities.getCurrCallendar().time
                    )
                )
            ) {
                if (FibUtilities.dateToShortDate(
                        toDate
                    )
                    ==
                    FibUtilities.dateToShortDate(
                        FibUtilities.getCurrCallendar().time
                    )
                ) {
                    mBinding.customDateBlock.tvLblAll.text = getString(R.string.this_week)
                } else {
                    // Same start of week but a different end date, so the raw argument strings are
                    // shown as a custom range.
                    mBinding.customDateBlock.tvLblAll.text = getString(
                        R.string.from_to_to_date, it.getString("fromDate"),
                        it.getString("toDate")
                    )
                }
            } else {
                // Otherwise the label reads this_month only when the period runs from the
                // beginning of the current month through today; any other period falls back to the
                // range text.
                if (FibUtilities.dateToShortDate(
                        fromDate
                    )
                    ==
                    FibUtilities.dateToShortDate(
                        FibUtilities.beginningOfMonth(
                            FibUtilities.getCurrCallendar().time
                        )
                    )
                ) {
                    if (FibUtilities.dateToShortDate(
                            toDate
                        )
                        ==
                        FibUtilities.dateToShortDate(
                            FibUtilities.getCurrCallendar().time
                        )
                    ) {
                        mBinding.customDateBlock.tvLblAll.text = getString(R.string.this_month)
                    } else {
                        mBinding.customDateBlock.tvLblAll.text = getString(
                            R.string.from_to_to_date, it.getString("fromDate"),
                            it.getString("toDate")
                        )
                    }
                } else {
                    mBinding.customDateBlock.tvLblAll.text = getString(
                        R.string.from_to_to_date, it.getString("fromDate"),
                        it.getString("toDate")
                    )
                }
            }


        }


        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    /**
     * The request carries only the period and the Transaction statement type; the account is
     * picked from the response by IBAN in RequestListenerToday.
     */
    private fun callAPI(fromDate: Date, toDate: Date) {
        val requestListenerToday = RequestListenerToday()
        // The progress dialog is shown before the call starts; the failure path closes it with
        // dismissLoader.
        requestListenerToday.showProgressDialog()
        RestManager.execute(
            AccLstTrnsDtlRequest(
                AccLstTrnsDtlParamServ(
                    fromDate,
                    toDate,
                    AccLstTrnsDtlParamServ.StmtType.Transaction,
                )
            ), requestListenerToday
        )
    }

    /**
     * Runs from onResume so the host's shared toolbar is reset each time this screen comes back to
     * the front, and only when the host is MainActivityNewDesign.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavNewDesign)
                .visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.clToolbarMenu).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.clToolbarBack).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvGreetingsHome).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivToolbarBack).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvProductNameBack).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvProductNameBack).text =
                getString(R.string.tv_lbl_last_transaction)
            requireActivity().findViewById<ImageView>(R.id.ivScanQRCode).visibility = View.GONE
            // Going back also hides the product title that this screen made visible.
            requireActivity().findViewById<ImageView>(R.id.ivToolbarBack).setOnClickListener {
                requireActivity().onBackPressed()
                requireActivity().findViewById<TextView>(R.id.tvProductNameBack).visibility =
                    View.GONE
            }
        }
    }

    private fun setListeners() {
        // Opens the period picker seeded with the current period, IBAN and currency; this cast
        // assumes the host is MainActivityNewDesign.
        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            val datePeriodData = DatePeriodData(
                fragment = getString(R.string.tv_lbl_last_transaction),
                fromDate = fromDate,
                toDate = toDate,
                selectedAccountIBAN = selectedAccountIBAN,
                ccy = ccy
            )

            val datePeriodFragment = DatePeriodFragment(datePeriodData)
            (activity as MainActivityNewDesign).switchContent(
                datePeriodFragment,
                true,
                datePeriodFragment.javaClass.name
            )
        }
    }

    /**
     * An inner class so that it can reach the fragment's binding, list and selected IBAN when the
     * response arrives.
     */
    inner class RequestListenerToday :
        BaseRequestListener<BalCustMain>(activity, null) {

        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            // Clearing first keeps a repeated response from appending duplicate rows.
            cardTransactionList.clear()
            data = result
            // The empty state is shown only when the response has no accounts at all. If the
            // matching account has no Transaction entries, the list and its heading stay visible
            // but show no rows.
            if (data!!.acc.size != 0) {
                mBinding.rvLastTransactions.visibility = View.VISIBLE
                mBinding.tvLblLastTransactions.visibility = View.VISIBLE
                mBinding.tvLblNoTransactions.visibility = View.GONE
                mBinding.ivNoTransactions.visibility = View.GONE
                // Of all returned accounts, only the one whose IBAN matches selectedAccountIBAN is
                // listed.
                data!!.getAccByIban(selectedAccountIBAN).let { cardAccount ->
                    cardAccount.stmt.forEach {
                        // Statements of other types are dropped, so only Transaction entries
                        // become rows.
                        if (it.trnTypeEnum == BalCustStmt.TrnType.Transaction)
                            cardTransactionList.add(it)
                    }
                    // Passes this fragment as the tap listener, so a row tap comes back to
                    // lastTransactionDetailsInterface.
                    val lastTransSeeMoreListAdapter =
                        LastTransSeeMoreListAdapter(
                            context,
                            cardTransactionList,
                            "lastfragment",
                            this@LastTransactionsActivity,
                            ccy = cardAccount.ccy
                        )
                    mBinding.rvLastTransactions.apply {
                        layoutManager = LinearLayoutManager(
                            this@RequestListenerToday.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        adapter = lastTransSeeMoreListAdapter
                    }
                }

            } else {
                mBinding.rvLastTransactions.visibility = View.GONE
                mBinding.tvLblLastTransactions.visibility = View.GONE
                mBinding.tvLblNoTransactions.visibility = View.VISIBLE
                mBinding.ivNoTransactions.visibility = View.VISIBLE
            }
        }

        /**
         * Closes the loader opened in callAPI, then shows a non-cancellable generic error message
         * through the fragment manager.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.somthing_went_wrong),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    /**
     * Called by the adapter with the tapped statement; it opens the details screen with that
     * statement and a LastTrans flag of 1.
     */
    override fun lastTransactionDetailsInterface(balCustStmt: BalCustStmt) {
        // The host check runs when the 400 ms delay ends, so if the fragment is no longer attached
        // to a MainActivityNewDesign by then, nothing is opened.
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity is MainActivityNewDesign) {
                AccountTransactionDetailsActivity().apply {
                    val accountTransactionDetailsActivityBundle = Bundle().apply {
                        putParcelable("TransDetails", balCustStmt)
                        putInt("LastTrans", 1)
                    }
                    arguments = accountTransactionDetailsActivityBundle
                    (this@LastTransactionsActivity.activity as MainActivityNewDesign).switchContent(
                        this, true, this.javaClass.name
                    )
                }
            }
        }, 400)
    }

}
