/*
 * Shows the utility dues passed in the arguments, lets the user choose a payment source on an
 * account tab or a card tab, and submits all dues as one payment batch. A pay-button click runs
 * setAccountData, which copies the source from the current tab into accountData, then next, which
 * builds an UpPaymentMaster in setupPayment and hands it to DocAuthorizationService in
 * savePayment. After a successful authorization, the reference number is stored in docId and
 * getCurStat polls the payment status once a second through statusHandler. When no payment is
 * pending any more, each list row shows its result and a message leads back to the main utility
 * screen.
 */
package com.alvador.fibank.ui.pmtcommunal.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.data.utility.UpPayment
import com.alvador.fibank.data.utility.UpPaymentMaster
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCurStatRequest
import com.alvador.fibank.rest.request.ebank.SavePaymentsRequest
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step.DutyClickListener
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step.PayDuesNewListItem
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromCardContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment
import com.alvador.fibank.ui.views.NewDesign.TableCellWithInfoBtnNewDesign.TableCellModelItem
import com.alvador.fibank.ui.widget.paginglv.PagingListView
import com.alvador.fibank.util.FibUtilities
import java.util.ArrayList

/**
 * Fragment for paying utility dues from an account or a card.
 */
open class UtilityPaymentNewFragment : BaseTabHostStepNew(), View.OnClickListener, DutyClickListener {
    /**
     * Key for the source-of-payment data, used both in the arguments and in the saved instance
     * state.
     */
    private val ACCOUNT_DATA_KEY = "ACCOUNT_DATA_KEY"

    /**
     * Dues to pay, read under "up_due" from the arguments and replaced by the saved copy after
     * recreation; their order defines the list rows, the payments and how status results are
     * matched back by index.
     */
    var dueInfo: ArrayList<UpDue>? = null
    private var listView: PagingListView? = null
    private var listAdapter: PmtTemplateListAdapter? = null
    private var showInfo = true
    private var paymentAmount: TextView? = null
    private var payButton: View? = null
    private var tabHostLayout: LinearLayout? = null
    /**
     * Makes sure onResume applies the first due's default source only once; it is saved in
     * onSaveInstanceState so a recreated fragment does not select it again.
     */
    private var defaultPaymentSelected: Boolean = false

    /**
     * Filled from the current tab by setAccountData and read by setupPayment for the payment
     * account and the ACCOUNT/CARD flag.
     */
    private var accountData: AccountData? = null

    /**
     * Authorization service.
     */
    private var docAuthService: DocAuthorizationService? = null

    /**
     * Document Id for authorization service.
     */
    private var docId: String? = null

    private var cellModelItem: TableCellModelItem? = null

    /**
     * Built anew by setupPayment and sent by savePayment, so setupPayment must run first.
     */
    private var upPaymentMaster: UpPaymentMaster? = null

    /**
     * Total of all due amounts, shown above the pay button; it is summed in bindViews only while
     * still 0.0, e.g. dues of 12.50 and 7.30 give 19.80.
     */
    private var dueAmount: Double = 0.0

    /**
     * Main-looper handler that runs the delayed status polls; onDestroy removes all its callbacks.
     */
    private val statusHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments give the initial dues; a saved state, when present, overrides them, along with
        // the default-selection flag.
        if (arguments != null && requireArguments().containsKey("up_due")) {
            dueInfo = requireArguments().getParcelableArrayList<UpDue>("up_due")
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("up_due")) {
                dueInfo = savedInstanceState.getParcelableArrayList<UpDue>("up_due")
            }
            if (savedInstanceState.containsKey(DEFAULT_PAYMENT_SELECTED)) {
                defaultPaymentSelected = savedInstanceState.getBoolean(DEFAULT_PAYMENT_SELECTED)
            }
        }

        // The service is built only when both the fragment manager and the activity are present,
        // and the lines below use it without a null check.
        var docAuthService: DocAuthorizationService? = null
        if (fragmentManager != null && activity != null) {
            docAuthService = DocAuthorizationService(
                fragmentManager!!, activity!!,
                "UTILITY_PAY"
            )
        }
        this.docAuthService = docAuthService
        // Restores the service's saved state before its success listener is attached.
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        // On successful authorization, a processing progress is shown, the reference number
        // becomes docId and status polling starts; a null reference number starts no poll.
        docAuthService!!.setAuthSuccessListener { status, _ ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null, getString(R.string.pmt_comm_processing_payment)
            )
            docId = status.refNo
            status.refNo?.let { getCurStat(it) }
        }

        // Uses the account data from the arguments when the key is present, otherwise starts from
        // an empty AccountData.
        accountData = if (arguments == null) AccountData() else if (requireArguments().containsKey(ACCOUNT_DATA_KEY)) requireArguments()
            .getParcelable<AccountData>(ACCOUNT_DATA_KEY) else AccountData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing drops whatever the superclass wrote, so only the entries below and the
        // service's own state are kept.
        outState.clear()
        outState.putParcelableArrayList("up_due", dueInfo)
        outState.putParcelable(ACCOUNT_DATA_KEY, accountData)
        outState.putBoolean(DEFAULT_PAYMENT_SELECTED, defaultPaymentSelected)
        docAuthService?.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter must exist before bindViews attaches it to the list, and bindViews must
        // assign listView before bindViewsWithData fills it.
        val convertView: View = inflater.inflate(R.layout.pmt_comm_duties_pay_new_design, container, false)
        listAdapter = PmtTemplateListAdapter(activity)
        bindViews(convertView)
        initTabs(convertView)
        if (dueInfo != null) {
            listView!!.setRefreshing(false)
            bindViewsWithData(dueInfo)
        }
        return convertView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.pay_button).setOnClickListener(this)
    }

    override fun onDestroy() {
        // Stops pending status polls so that getCurStat is not called after the fragment is gone.
        statusHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        docAuthService?.onStart()
        listView!!.setRefreshing(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Taps on the background containers hide the soft keyboard.
        val linearLayout = requireView().findViewById<LinearLayout>(R.id.linear_layout)
        linearLayout?.setOnClickListener { hideSoftKeyboard() }

        val constraintLayout = requireView().findViewById<LinearLayout>(R.id.constraintLayout)
        constraintLayout?.setOnClickListener { hideSoftKeyboard() }

        val interfaceConstraintLayout = requireView().findViewById<ConstraintLayout>(R.id.content_view)
        interfaceConstraintLayout?.setOnClickListener { hideSoftKeyboard() }
    }

    /**
     * Binds views on layout and sets listeners
     *
     * @param view whole layout
     */
    fun bindViews(view: View) {
        listView = view.findViewById<View>(R.id.awaiting_duty_preview) as PagingListView
        listView!!.setEmptyText(getString(R.string.pmt_comm_no_pay_dues))
        listView!!.setAdapter(listAdapter)
        payButton = view.findViewById<View>(R.id.pay_button)
        payButton!!.setOnClickListener(this)
        paymentAmount = view.findViewById<View>(R.id.payment_amoumt_tv) as TextView
        // Sums every due's amount the first time the views are bound; later bindings reuse the
        // stored total.
        if (dueAmount == 0.0) {
            for (due in dueInfo!!) {
                dueAmount += due.amount
            }
        }
        // Formats the total with the accounting format and the BGN currency string through the
        // amount_ccy resource.
        paymentAmount!!.text = String.format(
            getString(
                R.string.amount_ccy,
                FibUtilities.getAccountingFormat(dueAmount),
                getString(R.string.currency_bgn)
            )
        )
        listView!!.setHasMoreItems(true)
        listView!!.setViewHeightBasedOnChild(true)
        // Every event is consumed because the listener returns true; on down and up the parent
        // NestedScrollView is told it may intercept touches again.
        listView!!.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<NestedScrollView>(R.id.scroll_view_parent)
                        .requestDisallowInterceptTouchEvent(false)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    requireView().findViewById<NestedScrollView>(R.id.scroll_view_parent)
                        .requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> true
            }
        }
    }

    /**
     * Fills the list with the dues to be paid.
     *
     * @param upDues
     */  private fun bindViewsWithData(upDues: ArrayList<UpDue>?) {
         // An empty or null due list only stops the paging indicator, so the list shows its empty
         // text.
         if (upDues != null && upDues.size > 0) {
             // Tells each row whether it is the only due, which PayDuesNewListItem receives as a
             // flag.
             val isOnePayDue: Boolean = upDues.size == 1
             val items = ArrayList<ListItem?>(upDues.size)
             for (i in upDues.indices) {
                 // Every due is marked active before its row is built, and the row gets that same
                 // flag.
                 upDues[i].isActive = true
                 val shortDesc: String
                 // The alias becomes the short description with its first letter upper-cased, e.g.
                 // "water" becomes "Water"; a null alias gives an empty text.
                 shortDesc = if (upDues[i].subscriptionAlias != null) {
                     val builder =
                         StringBuilder(upDues[i].subscriptionAlias ?: "")
                     if (builder.isNotEmpty()) {
                         builder.setCharAt(0, builder[0].uppercaseChar())
                     }
                     builder.toString()
                 } else {
                     ""
                 }
                 val longDesc: String = upDues[i].merchantName ?: ""
                 val amount: String = getString(
                     R.string.amount_ccy,
                     FibUtilities.getAccountingFormat(upDues[i].amount),
                     getString(R.string.currency_bgn)
                 )
                 // Fee and net rows are built as a label, the formatted value and the currency,
                 // separated by spaces; a null fee or net amount shows as 0.
                 val fee: String =
                     getString(R.string.fee) + " " + FibUtilities.getAccountingFormat(upDues[i].amountFee ?: 0.0) + " " + getString(
                         R.string.currency_bgn
                     )
                 val amountNet: String =
                     getString(R.string.amount) + " " + FibUtilities.getAccountingFormat(
                         upDues[i].amountNet ?: 0.0
                     ) + " " + getString(R.string.currency_bgn)
                 // The fragment itself is passed as the click listener, so info clicks come back
                 // to setOnInfoClickListener.
                 val item = PayDuesNewListItem(
                     shortDesc, longDesc, amount,
                     fee, amountNet, upDues[i].dueId, upDues[i].isActive,
                     this, upDues[i], isOnePayDue, showInfo, false
                 )
                 items.add(item)
                 // Rows go straight into the adapter one by one, and the adapter is refreshed
                 // after each one.
                 listAdapter!!.add(item)
                 listAdapter!!.notifyDataSetChanged()
             }
         } else {
             listView!!.setHasMoreItems(false)
         }
     }

    /**
     * Shows the sub cell of the clicked list item.
     *
     * @param upDue the clicked due
     * @param position position of item in list view
     */
     override fun setOnInfoClickListener(upDue: UpDue?, position: Int) {
        // The position indexes the adapter, whose rows are all PayDuesNewListItem; nothing is
        // expanded when the view is already gone.
        view?.let {
            (listAdapter?.getItem(position) as PayDuesNewListItem).showSubCell(it, position)
        }
        listAdapter!!.notifyDataSetChanged()
    }

    /**
     * Initialize tabs which are needed for choosing source of payment - accounts or card(step 1 of payment)
     *
     * @param view whole layout
     */
     private fun initTabs(view: View) {
        tabHostLayout =
            view.findViewById<View>(R.id.tabhost_layout) as LinearLayout
        // tabHost is declared outside this class; setLayout runs after it is found but before it
        // is set up.
        tabHost = view.findViewById<View>(R.id.tabhost) as FragmentTabHostCustomNewDesign
        setLayout()
        if (activity != null) {
            tabHost!!.setup(activity!!, childFragmentManager, android.R.id.tabcontent)
        }
        if (activity != null) {
            tabHost!!.setup(activity!!, childFragmentManager, TABHOST_CONTAINER_ID)
        }
        // Each of the two tabs gets half the screen width.
        val width = (getScreenWidth() / 2).toFloat()
        // Both tab containers receive this fragment's arguments, so they see the same dues as the
        // list.
        tabHost!!.addTab(
            tabHost!!.newTabSpec(PAY_DUES_ACC_TAG),
            PmtCommPayDuesFromAccContainerFragment::class.java, arguments,
            getString(R.string.pmt_step1_from_acc),
            width
        )
        tabHost!!.addTab(
            tabHost!!.newTabSpec(PAY_DUES_CARD_TAG),
            PmtCommPayDuesFromCardContainerFragment::class.java, arguments,
            getString(R.string.pmt_comm_pay_from_card),
            width
        )
        // The first due, if any, decides the initial tab.
        if (dueInfo?.firstOrNull()?.dfltPayFrom == "CARD") {
            // Index 1 is the card tab because it was added second; any other value of dfltPayFrom
            // leaves the account tab selected.
            tabHost!!.currentTab = 1
        }
    }

     override fun onResume() {
        super.onResume()
        val actionBar = requireActivity().actionBar
        actionBar?.setTitle(overrideTitle())

        // Runs on every resume: paging stops once dues exist, and the default source is applied
        // only while defaultPaymentSelected is false.
        if (dueInfo != null && dueInfo!!.size > 0) {
            if (dueInfo != null && dueInfo!!.size > 0) {
                listView!!.setHasMoreItems(false)
            }
            if (dueInfo != null && (
                        dueInfo!![0].dfltPayFrom != null)
            ) {
                if (!defaultPaymentSelected) {
                    (currentFragment as IUtilityFragment?)!!.setSelected(dueInfo!![0].dfltPayAccount)
                    defaultPaymentSelected = true
                }
            }
        }
    }

    /**
     * Overrides title of action bar.
     */
    open fun overrideTitle(): String {
        return getString(R.string.pmt_comm_main_pay)
    }

    /**
     * Stores chosen account data into [accountData] by getting the values from current state of the GUI.
     */
    fun setAccountData() {
        // The current tab fragment must implement IUtilityFragment; its isDataValid decides
        // whether the payment can start.
        val fragment = currentFragment as IUtilityFragment?
        if (fragment!!.isDataValid) {
            // The values are copied before any confirmation, so accountData is updated even if the
            // user later cancels the deposit dialog.
            accountData!!.isPayFromAcc = fragment.type
            accountData!!.iban = fragment.iban
            accountData!!.payAccountDesc = fragment.acDesc
            accountData!!.description = fragment.description
            accountData!!.curBalance = fragment.curBalance
            accountData!!.ccy = fragment.ccy
            accountData!!.cardMask = fragment.cardMask
            if (fragment is FromAccountNewFragment) {
                // Paying from a term deposit needs a confirmation dialog: its positive button goes
                // on to next, and cancel leaves the payment unsent.
                if (fragment.getCategoryType() === BalCustAcc.CategoryType.TermDeposit) {
                    val dlg = AlertDialogFragment()
                    dlg.message = getString(R.string.pmt_step1_from_acc_deposit)
                    dlg.setListener(object : AlertDialogFragment.AlertDialogFragmentListener {
                        override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                            next()
                        }

                        override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {}
                    })
                    dlg.show(childFragmentManager, "alert_dlg")
                } else {
                    next()
                }
            } else {
                next()
            }
        } else {
            // Without a valid source, only a user message is shown and no payment is built.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_step1_acc_not_selected),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }
    }

     override fun onClick(v: View) {
         // The click counts as a pay request when the view id matches the stored pay button or the
         // layout's pay_button.
         if (v.id == payButton!!.id || (v.id == requireView().findViewById<Button>(R.id.pay_button).id)) {
             hideSoftKeyboard()
             setAccountData()
         }
    }

    /**
     * setupPayment must come first because savePayment sends the upPaymentMaster it builds;
     * isPayDue is true on this path.
     */
    protected open fun next() {
        setupPayment()
        savePayment(true)
    }

    /**
     * Builds a new [UpPaymentMaster] from the dues and the source of payment stored in [accountData].
     */
     internal fun setupPayment() {
        // One UpPayment is made per due, in the same order, so later status results line up with
        // the list rows.
        upPaymentMaster = UpPaymentMaster()
        val payments = arrayOfNulls<UpPayment>(dueInfo!!.size)
        for (i in payments.indices) {
            payments[i] = UpPayment()
            payments[i]?.amount = dueInfo!![i].amount
            payments[i]?.categoryType = dueInfo!![i].categoryType
            payments[i]?.ccy = dueInfo!![i].ccy
            payments[i]?.custName = dueInfo!![i].custName
            payments[i]?.dueDate = dueInfo!![i].dueDate
            // A missing fee or net amount is taken as 0, as the list shows it.
            payments[i]?.amountFee = dueInfo!![i].amountFee ?: 0.0
            payments[i]?.amountNet = dueInfo!![i].amountNet ?: 0.0
            payments[i]?.dueId = dueInfo!![i].dueId
            payments[i]?.instNo = dueInfo!![i].instNo
            payments[i]?.interest = dueInfo!![i].interest
            payments[i]?.kindDebt = dueInfo!![i].kindDebt
            payments[i]?.longDesc = dueInfo!![i].longDesc
            payments[i]?.merchantId = dueInfo!![i].merchantId
            payments[i]?.merchantRefNo = dueInfo!![i].merchantRefNo
            payments[i]?.municipality = dueInfo!![i].municipality
            // Every payment in the batch uses the same source IBAN, and payFrom is "ACCOUNT" or
            // "CARD" from accountData.isPayFromAcc.
            payments[i]?.payAccount = accountData!!.iban
            payments[i]?.paymentId = dueInfo!![i].dueId
            payments[i]?.payFrom = if (accountData!!.isPayFromAcc) "ACCOUNT" else "CARD"
            payments[i]?.paymentId = dueInfo!![i].dueId
            payments[i]?.regNum = dueInfo!![i].regNum
            payments[i]?.secondId = dueInfo!![i].secondId
            payments[i]?.shortDesc = dueInfo!![i].shortDesc
            payments[i]?.subscriptionId = dueInfo!![i].subscriptionId
            payments[i]?.taxPeriod = dueInfo!![i].taxPeriod
            payments[i]?.tpPaymentId = dueInfo!![i].tpPaymentId
            payments[i]?.tpStatus = dueInfo!![i].tpStatus
            payments[i]?.tpStatusCode = dueInfo!![i].tpStatus
        }
        // Every slot was filled in the loop, so the batch has exactly as many payments as there
        // are dues.
        upPaymentMaster!!.payments = payments.filterNotNull().toTypedArray()
    }

    /**
     * Without an activity no listener is made, but the status request is still executed.
     */
    private fun getCurStat(docId: String) {
        val listener: RequestListener? =
            if (activity != null) RequestListener(activity!!) else null
        RestManager.execute(GetCurStatRequest(docId), listener)
    }

    /**
     * Saves the payment and starts its authorization; after a successful authorization the payment status is requested.
     */
    protected open fun savePayment(isPayDue: Boolean) {
        // A new service replaces the one from onCreate, with the same success listener, so a
        // successful authorization starts polling the same way.
        var docAuthService: DocAuthorizationService? = null
        if (fragmentManager != null && activity != null) {
            docAuthService = DocAuthorizationService(
                fragmentManager!!, activity!!,
                "UTILITY_PAY"
            )
        }
        this.docAuthService = docAuthService
        docAuthService!!.setAuthSuccessListener { status, _ ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null, getString(R.string.pmt_comm_processing_payment)
            )
            docId = status.refNo
            status.refNo?.let { getCurStat(it) }
        }
        // The flag is passed on as the second argument of SavePaymentsRequest; next passes true.
        if (isPayDue) // pay due
        {
            docAuthService!!.saveAndAuthorizeDocument(
                SavePaymentsRequest(
                    upPaymentMaster,
                    true
                )
            )
        } else {
            docAuthService!!.saveAndAuthorizeDocument(
                SavePaymentsRequest(
                    upPaymentMaster,
                    false
                )
            )
        }
    }

    /**
     * Inner class so it can reach the adapter, docId, statusHandler and the fragment manager while
     * handling status results.
     */
    private inner class RequestListener(activity: FragmentActivity) :
        BaseRequestListener<Array<UpPayment?>?>(
            activity,
            null
        ) {

        /**
         * The base handling runs first with false as its second argument; without an activity
         * nothing more is done.
         */
        override fun onRequestSuccess(resultArr: Array<UpPayment?>?) {
            super.onRequestSuccess(resultArr, false)
            if (activity == null) return
            var iCount = 0
            // A result with a null tpStatusCode or "TP_BL" counts as pending: one re-poll is
            // scheduled 1000 ms later and the scan stops. For example, with three results where
            // the second is "TP_BL", iCount stops at 1 and another poll follows. Only when all
            // three are settled does iCount reach 3 at the last item, and then the results are
            // shown.
            for (item in resultArr!!) {
                if (item!!.tpStatusCode == null || (item!!.tpStatusCode == "TP_BL")) {
                    val delay = 1000
                    // This handler posts to the main looper and is cleared when the fragment is destroyed.
                    val myHandler = statusHandler
                    myHandler.postDelayed({
                        docId?.let { getCurStat(it) }
                    }, delay.toLong())
                    break
                }
                iCount++
                if (resultArr.size == iCount) {
                    ProgressDialogFragment.dismissLoadingProgress(
                        this@UtilityPaymentNewFragment.fragmentManager
                    )
                    var failure = false
                    // Results are matched to adapter rows by index, so they must come back in the
                    // same order as the dues.
                    for (i in resultArr.indices) {
                        (listAdapter!!.getItem(i) as PayDuesNewListItem).showStatus = true
                        // A processStatus of "UP" marks a row as paid; any other value marks it as
                        // failed and sets the failure flag.
                        if (resultArr[i]!!.processStatus == "UP") {
                            (listAdapter!!.getItem(i) as PayDuesNewListItem).status = true
                        } else {
                            (listAdapter!!.getItem(i) as PayDuesNewListItem).status = false
                            failure = true
                        }
                        listAdapter!!.notifyDataSetChanged()
                    }
                    // If any payment failed, a failure message is shown and the source tabs, the
                    // method label, the divider and the pay button are hidden, so the batch cannot
                    // be sent again from this screen.
                    if (failure) {
                        getMsg(getString(R.string.pmt_fail_util), "")
                        if (view?.findViewById<LinearLayout>(R.id.tabhost_layout) != null) {
                            requireView().findViewById<LinearLayout>(R.id.tabhost_layout).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.payment_method_tv).visibility =
                                View.GONE
                            requireView().findViewById<View>(R.id.blue_line2).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.pay_button_layout).visibility =
                                View.GONE
                        }
                    } else {
                        getMsg(getString(R.string.pmt_success), "")
                    }
                }
            }
        }
    }

    /**
     * Shows the text as a user message; closing it goes back to the main utility screen.
     */
    private fun getMsg(msg: String, title: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            msg,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {
            goBackToUtilityMainScreen()
        }
    }

    /**
     * Switch currently shown fragment to {@link CommPmtMainFragmentNew}.
     */
    private fun goBackToUtilityMainScreen() {
        // Shows a new main screen, then pops the back stack up to and including the entry named
        // after that class.
        val cpmfn = CommPmtMainFragmentNew()
        switchContentListener.switchContent(cpmfn, false, cpmfn.javaClass.name)
        fragmentManager?.popBackStack(cpmfn.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_comm_main_pay)
    }

    /**
     * Hook for subclasses that initTabs calls before the tab host is set up; here it does nothing.
     */
    protected open fun setLayout() {}

    /**
     * Tab tags for the account and card containers, plus the saved-state key for
     * defaultPaymentSelected.
     */
    companion object {
        private const val PAY_DUES_ACC_TAG = "pay_dues_acc"
        private const val PAY_DUES_CARD_TAG = "pay_dues_card"
        private const val DEFAULT_PAYMENT_SELECTED = "default_payment_selected"
    }
}
