/*
 * Shows the user's pending utility dues as a multi-select list and sends the chosen ones on to the
 * next payment step. Dues come either from the "up_due" array saved in the instance state or from
 * loadData, whose RequestListener stores them in upDues and calls bindViewsWithData. That method
 * builds one header row and then one PayDuesNewListItem per due. Row clicks and the options menu
 * change each row's selected and active flags. The confirm button, or the pay button in the info
 * dialog, calls gotoNextStep, which maps selected rows back to upDues by position and runs the
 * municipal-tax ordering check before navigating.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.R
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPendingPaymentsRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.step_1.PayDuesNewTabhostFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.widget.paginglv.PagingListView
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.Arrays

/**
 * Acts as the DutyClickListener for info taps on rows, as the click listener for the two
 * bottom-bar buttons, and as the item-click listener for the list rows.
 */
class PayDuesListNewFragment : FibFragment(), DutyClickListener,
    View.OnClickListener, AdapterView.OnItemClickListener {
    private var listView: PagingListView? = null
    private var listAdapter: PmtTemplateListAdapter? = null
    /**
     * Dues in server order. Null means not yet loaded. Adapter position p (p ≥ 1) shows upDues[p -
     * 1], because position 0 is the header row.
     */
    private var upDues: Array<UpDue>? = null
    /**
     * Holds the selected dues. It is rebuilt on every gotoNextStep call before checkMuntax reads
     * it and before it is passed on in the bundle.
     */
    private var upDueArrayList: ArrayList<UpDue>? = null
    private var cancelBtn: Button? = null
    private var confirmBtn: Button? = null
    /**
     * Reassigned each time an info dialog is opened.
     */
    private var payBtn: LinearLayout? = null

    override fun onStart() {
        super.onStart()
        setMenuVisibility(false)
        // listView is assigned in bindViews during onActivityCreated, which the fragment lifecycle
        // runs before onStart. The spinner shows only while no dues are held.
        if (upDues == null)
            listView!!.setRefreshing(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the array written by onSaveInstanceState under the same key. copyOf turns the
        // Parcelable[] into an Array<UpDue>.
        if (savedInstanceState != null && savedInstanceState.containsKey("up_due")) {
            val duesArray = savedInstanceState
                .getParcelableArray("up_due")

            if (duesArray != null)
                upDues = Arrays.copyOf(duesArray, duesArray.size, Array<UpDue>::class.java)
        }

        listAdapter = PmtTemplateListAdapter(activity)
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when nothing was loaded yet, so the restore path leaves upDues null and a
        // fresh request runs.
        outState.putParcelableArray("up_due", upDues)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pmt_step1_templates, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViews()

        // Restored dues skip the network request and are bound straight away.
        if (upDues != null) {
            listView!!.setRefreshing(false)
            bindViewsWithData(upDues)
        } else
            loadData()
    }

    /**
     * Must run before any use of listView, cancelBtn or confirmBtn. It keeps the navigation view
     * hidden until bindViewsWithData has data to show.
     */
    protected fun bindViews() {
        val root = view!!

        listView = root.findViewById<PagingListView>(R.id.tmpl_list)
        listView!!.setEmptyText("")
        listView!!.setAdapter(listAdapter)
        listView!!.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE)
        listView!!.setOnItemClickListener(this)

        cancelBtn = root.findViewById<View>(R.id.bottom_bar).findViewById<Button>(R.id.cancelBtn)
        cancelBtn!!.setOnClickListener(this)
        confirmBtn = root.findViewById<View>(R.id.bottom_bar).findViewById<Button>(R.id.confirmBtn)
        confirmBtn!!.setOnClickListener(this)
        view!!.findViewById<View>(R.id.navigation).visibility = View.GONE
        setMenuVisibility(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.pay_duty_list_item_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mark_all -> {
                // Only active rows get selected, so rows disabled because their tax differs from
                // the current selection stay unselected.
                for (i in listAdapter!!.count - 1 downTo 0) {
                    if ((listAdapter!!.getItem(i) as PayDuesNewListItem).active)
                        (listAdapter!!.getItem(i) as PayDuesNewListItem).selected = true
                }
                listAdapter!!.notifyDataSetChanged()
                return true
            }

            // Clears every selection and also reactivates every row, undoing the tax-based
            // disabling from onItemClick. It then hides the menu.
            R.id.unmark_all -> {
                for (i in listAdapter!!.count - 1 downTo 0) {
                    (listAdapter!!.getItem(i) as PayDuesNewListItem).selected = false
                    (listAdapter!!.getItem(i) as PayDuesNewListItem).active = true
                }
                setMenuVisibility(false)
                listAdapter!!.notifyDataSetChanged()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The older design replaces the content with a fresh CommPmtMainFragmentNew. It then pops the
     * back stack up to and including the entry named after that class. The new design only
     * performs a back press.
     */
    private fun goBackToUtilityMainScreen() {
        if (notMigratedToNewDesign()) {
            val cpmfn1_2 = CommPmtMainFragmentNew()
            switchContentListener.switchContent(
                cpmfn1_2, false, cpmfn1_2.javaClass.name
            )

            fragmentManager?.popBackStack(
                cpmfn1_2.javaClass.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else
            requireActivity().onBackPressed()
    }

    /**
     * Null or empty input shows a "no awaiting obligations" message whose callback leaves the
     * screen. Otherwise the list becomes a count header followed by one row per due, in upDues
     * order.
     */
    private fun bindViewsWithData(upDues: Array<UpDue>?) {
        if (upDues == null || upDues.isEmpty()) {
            listView!!.setHasMoreItems(false)
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_comm_no_awaiting_obligations),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                goBackToUtilityMainScreen()
            }
            return
        }

        listView!!.setHasMoreItems(true)
        val listItems = ArrayList<ListItem>(upDues.size)
        upDueArrayList = ArrayList(upDues.size)

        view!!.findViewById<View>(R.id.navigation).visibility = View.VISIBLE

        var item: PayDuesNewListItem
        var itemName: String
        var itemSubtitle: String
        var itemDetail: String
        var itemAmountFee: String
        var itemAmountNet: String
        var itemNumber: String
        // upDues[0] exists here because the empty case returned above.
        var prevDue = upDues[0]

        if (upDues.isNotEmpty()) {
            // Header row at adapter position 0. With 3 dues, the label is formatted with 3. This
            // row is why gotoNextStep reads upDues[i - 1].
            itemName = String.format(this.getString(R.string.pmts_waiting_count_label), upDues.size)
            item = PayDuesNewListItem(itemName)
            listAdapter!!.add(item)
            listItems.add(item)
        }

        for (i in upDues.indices) {
            // A due is inactive when it repeats the merchantRefNo and merchantId of the due
            // directly before it. For example, A(ref 7, merchant 1), B(ref 7, merchant 1), C(ref
            // 8, merchant 1) give true, false, true. Only neighbours are compared.
            upDues[i].isActive =
                !(i > 0 && prevDue.merchantRefNo == upDues[i].merchantRefNo && prevDue.merchantId == upDues[i].merchantId)

            itemName = upDues[i].subscriptionAlias ?: ""
            val aliasBuilder = StringBuilder(itemName)

            // Capitalises the first letter of a non-empty alias, so "water" becomes "Water". An
            // empty alias is left as is.
            if (aliasBuilder.toString() != "")
                aliasBuilder.setCharAt(0, Character.toUpperCase(aliasBuilder[0]))

            itemName = aliasBuilder.toString()
            itemSubtitle = upDues[i].merchantName ?: ""

            itemDetail = getString(
                R.string.amount_ccy,
                FibUtilities.getAccountingFormat(upDues[i].amount),
                upDues[i].ccy
            )

            itemAmountFee = upDues[i].amountFee.toString()
            itemAmountNet = upDues[i].amountNet.toString()

            itemNumber = upDues[i].dueId

            val chkCurrency = false

            // Updated only after isActive has been computed, so the next due is compared with this
            // one.
            prevDue = upDues[i]
            item = PayDuesNewListItem(
                itemName,
                itemSubtitle,
                itemDetail,
                itemAmountFee,
                itemAmountNet,
                itemNumber,
                true,
                this,
                upDues[i],
                chkCurrency,
                showInfo = true,
                isWaitingPaymentScreen = true
            )

            listItems.add(item)
            listAdapter!!.add(item)
            listAdapter!!.notifyDataSetChanged()
        }

        // A new adapter is created and filled from listItems and then attached. The final list is
        // the header plus the rows, and the rows added one by one to the previous adapter above
        // are dropped with it.
        synchronized(listAdapter!!) {
            listAdapter = PmtTemplateListAdapter(activity)
            listView!!.setAdapter(listAdapter)
            listAdapter!!.clear()
            listAdapter!!.addAll(listItems)
            listAdapter!!.notifyDataSetChanged()
            listView!!.setHasMoreItems(false)
        }
    }

    /**
     * Clicks on inactive rows change nothing. On an active row, the row first handles the click
     * through onSelect. The menu is then shown if any row is selected.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        if ((listAdapter!!.getItem(position) as PayDuesNewListItem).active) {
            if (view != null)
                (parent!!.adapter.getItem(position) as PayDuesNewListItem).onSelect(
                    view, position
                )

            var showMenu = false
            for (it in parent!!.adapter.count - 1 downTo 0) {
                if ((parent.adapter.getItem(it) as PayDuesNewListItem).selected) {
                    showMenu = true
                    break
                }
            }
            setMenuVisibility(showMenu)
            // While something is selected, every row whose tax differs from the clicked row's tax
            // is made inactive. When nothing is selected, every row is made active again.
            if (showMenu) {
                for (it in listAdapter!!.count - 1 downTo 0) {
                    if ((parent.adapter.getItem(position) as PayDuesNewListItem).tax != (parent.adapter.getItem(
                            it
                        ) as PayDuesNewListItem).tax
                    ) {
                        (listAdapter!!.getItem(it) as PayDuesNewListItem).active = false
                    }
                }
            } else {
                for (it in listAdapter!!.count - 1 downTo 0) {
                    (listAdapter!!.getItem(it) as PayDuesNewListItem).active = true
                }
            }
            listAdapter!!.notifyDataSetChanged()
        } else listAdapter?.getItem(position)
    }

    /**
     * Compares the clicked view's id with the ids of the two bottom-bar buttons. Cancel pops the
     * back stack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            cancelBtn?.id
            -> fragmentManager?.popBackStack()
            confirmBtn?.id
            -> gotoNextStep()
        }
    }

    /**
     * Does nothing unless the adapter holds more than the header row. Each selected position i
     * adds upDues[i - 1], so a selected position 2 adds upDues[1]. An empty selection or a failed
     * checkMuntax shows a message instead of navigating.
     */
    private fun gotoNextStep() {
        var checkedDues = false
        if (listAdapter!!.count > 1) {
            upDueArrayList?.clear()
            val payDuesNewTabhostFragment = PayDuesNewTabhostFragment()
            // Sets the container's screen names before the next step is opened.
            PmtCommPayDuesFromAccContainerFragment.setScreenName("UTILITY")
            PmtCommPayDuesFromAccContainerFragment.setTenDigitsCodeSreenName("")
            val bundle = Bundle()
            for (i in 1 until listAdapter!!.count) {
                if ((listAdapter!!.getItem(i) as PayDuesNewListItem).selected) {
                    if (upDues != null) {
                        val upDue: UpDue = upDues!![i - 1]

                        upDueArrayList!!.add(upDue)
                    }
                    checkedDues = true
                }
            }
            if (checkedDues) {
                if (checkMuntax()) {
                    bundle.putParcelableArrayList("up_due", upDueArrayList)
                    payDuesNewTabhostFragment.arguments = bundle
                    switchContentListener
                        .switchContent(
                            payDuesNewTabhostFragment,
                            true,
                            payDuesNewTabhostFragment.javaClass
                                .name
                        )
                } else showUserMessage(getString(R.string.pay_duty_tax_msg))
            } else showUserMessage(getString(R.string.pay_duty_not_selected))
        }
    }

    /**
     * Dues whose categoryType is not MUNTAX pass without checks, and an empty selection returns
     * true. For each selected MUNTAX due, the group from getDuesByMunicipality must not be empty.
     * The due's taxPeriod must not exceed the smallest taxPeriod in that group, counting
     * unselected dues too. With group periods 3 and 5, selecting the period-5 due gives 5 > 3, so
     * the check fails.
     */
    private fun checkMuntax(): Boolean {

        for (upDue in upDueArrayList!!) {
            if (upDue.categoryType.equals(TAX_TYPE_MUNTAX)) {
                // Despite its name, maxTaxPeriod holds the minimum taxPeriod of the group. An
                // empty group returns false through the elvis.
                val maxTaxPeriod = getDuesByMunicipality(upDue)
                    .takeIf { it.isNotEmpty() }
                    ?.map { it.taxPeriod!!.toInt() }
                    ?.min()
                    ?: return false

                // is one of older selected
                if (upDue.taxPeriod!!.toInt() > maxTaxPeriod) {
                    return false
                }

                // earlier installment of the same subscription
                val prevSelectedDue =
                    upDues!!.firstOrNull { it.subscriptionId == upDue.subscriptionId && it.instNo!!.toInt() < upDue.instNo!!.toInt() }


                if (prevSelectedDue != null) {
                    val chkSelected = upDueArrayList!!.contains(prevSelectedDue)
                    if (!chkSelected) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Sofia dues are grouped across the whole Sofia category. Imeon dues are grouped by the same
     * municipality. Any other api type gives an empty list, which makes checkMuntax fail for that
     * MUNTAX due.
     */
    private fun getDuesByMunicipality(due: UpDue): List<UpDue> {
        return when (due.categoryApiType) {
            // filter all SOFIA
            CAT_API_TYPE_SOFIA -> upDues!!.filter { it.categoryApiType == CAT_API_TYPE_SOFIA }
            // filter specific IMEON
            CAT_API_TYPE_IMEON -> upDues!!.filter { it.categoryApiType == CAT_API_TYPE_IMEON && it.municipality == due.municipality }
            // others...
            else -> listOf()
        }
    }

    /**
     * Hides the keyboard first so the message dialog is not covered by it.
     */
    private fun showUserMessage(message: String) {
        hideSoftKeyboard()
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message
            , ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Tapping info on an active row marks it selected and opens a full-screen dialog with the
     * due's details. Inactive rows are ignored. Paying from the dialog includes this row along
     * with any rows already selected. Closing it through the cancel button or a dialog cancel
     * unselects the row again.
     */
    override fun setOnInfoClickListener(upDue: UpDue?, position: Int) {
        if ((listAdapter!!.getItem(position) as PayDuesNewListItem).active) {
            if (view != null)
                (listAdapter!!.getItem(position) as PayDuesNewListItem).selected = true
            val alert = Dialog(
                (context)!!
                , android.R.style.Theme_Black_NoTitleBar_Fullscreen
            )
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alert.setContentView(R.layout.pmt_comm_alert_item_new_design)
            val alertView = alert.findViewById<View>(R.id.alert_preview) as AlertWithPreviewNewDesign
            payBtn = alert.findViewById<View>(R.id.pmt_comm_pay_layout) as LinearLayout
            // Dismisses the dialog before navigating. The row marked selected above is counted by
            // gotoNextStep.
            payBtn!!.setOnClickListener { alert.dismiss(); gotoNextStep() }
            // The detailed layout, with net amount and fee lines, is used when amountFee is
            // non-null and not zero. For example, 1.5 gets the detailed
            // layout and 0.0 gets the short one.
            if (upDue != null && upDue.amountFee != null && upDue.amountFee != 0.0) {
                alertView.setupAlert(upDue!!.subscriptionAlias ?: "", String.format(view?.resources
                    ?.getString(R.string.pmt_comm_reg_list_item_text_comp).toString(), upDue.merchantName), String.format(view?.resources
                    ?.getString(R.string.total_amount_utility_payment) + upDue.amount.toString(), upDue.ccy),
                    String.format(view?.resources
                    ?.getString(R.string.pmt_comm_pay_text_cust_num).toString(), upDue.merchantRefNo), String.format(view?.resources
                    ?.getString(R.string.pmt_comm_pay_text_invoice).toString(), upDue.longDesc), String.format(view?.resources
                    ?.getString(R.string.pmt_comm_pay_text_validity).toString(), FibUtilities.dateToShortDateDots(upDue.dueDate)),
                    getString(R.string.amount) + " " + FibUtilities.getAccountingFormat(upDue.amountNet ?: 0.0) + " " + getString(R.string.currency_bgn),
                    getString(R.string.fee) + " " + FibUtilities.getAccountingFormat(upDue.amountFee ?: 0.0) + " " + getString(R.string.currency_bgn),
                    PMTCommUtils.getDuelIcon(upDue.categoryType))
            } else {
                // The short variant shows the raw amount and currency without net and fee lines.
                alertView.setupAlert(upDue?.subscriptionAlias ?: "", String.format(view?.resources?.getString(R.string.pmt_comm_reg_list_item_text_comp).toString(), upDue?.merchantName),
                    getString(R.string.amount) + " " + upDue?.amount + " " + upDue?.ccy, String.format(view?.resources?.getString(R.string.pmt_comm_pay_text_cust_num).toString(), upDue?.merchantRefNo),
                    String.format(view?.resources?.getString(R.string.pmt_comm_pay_text_invoice).toString(), upDue?.longDesc),
                    String.format(view?.resources?.getString(R.string.pmt_comm_pay_text_validity).toString(), FibUtilities.dateToShortDateDots(upDue?.dueDate)),
                    PMTCommUtils.getDuelIcon(upDue?.categoryType))
            }
            val cancelBtn = alert.findViewById<View>(R.id.cancel_btn) as ImageButton
            // dismiss() does not fire the cancel listener, so this button clears the selection
            // itself.
            cancelBtn.setOnClickListener {
                if (view != null)
                    (listAdapter!!.getItem(position) as PayDuesNewListItem).selected = false
                alert.dismiss()
            }
            // Covers cancelling without the button, for example by the back key.
            alert.setOnCancelListener {
                if (view != null)
                    (listAdapter!!.getItem(position) as PayDuesNewListItem).selected = false
            }
            alert.show()
        }

    }

    /**
     * On success, stores the result and gives any due with no currency the value "BGN". It then
     * binds the data and stops the refresh indicator. On failure, upDues stays null and only the
     * paging and refresh indicators are stopped.
     */
    private inner class RequestListener(activity: FragmentActivity) :
        BaseRequestListener<Array<UpDue>>(activity, null) {
        override fun onRequestSuccess(result: Array<UpDue>) {
            super.onRequestSuccess(result)

            upDues = result

            // A due with a null ccy gets "BGN", so the amount_ccy text built in bindViewsWithData
            // shows a currency.
            for (i in upDues!!.indices)
                if (upDues!![i].ccy == null)
                    upDues!![i].ccy = "BGN"

            bindViewsWithData(upDues)
            listView!!.setRefreshing(false)
        }

        override fun onRequestFailure(e: SpiceException?) {
            super.onRequestFailure(e)
            listView!!.setHasMoreItems(false)
            listView!!.setRefreshing(false)
        }
    }

    /**
     * If the fragment has no activity, the request is still executed, but with a null listener.
     */
    private fun loadData() {
        val activity = activity
        val listener = if (activity != null)
            RequestListener(activity)
        else
            null

        RestManager.execute(GetPendingPaymentsRequest(null, null, null), listener)
    }

    override fun onResume() {
        super.onResume()

        // Dues that are already loaded stop the paging footer from showing again when the screen
        // resumes.
        if (upDues != null && upDues!!.isNotEmpty())
            listView!!.setHasMoreItems(false)

        // Only a MainActivityNewDesign host gets this toolbar setup. The old toolbar and bottom
        // navigation are hidden, a back arrow that performs a back press is shown, and the new
        // title is set.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.layoutToolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.mainToolbar).visibility = View.VISIBLE

            requireActivity().findViewById<BottomNavigationView>(R.id.navigation).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.goBackImageView).visibility = View.VISIBLE

            requireActivity().findViewById<ImageView>(R.id.goBackImageView).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tvTopTitle).visibility = View.GONE

            requireActivity().findViewById<TextView>(R.id.tvTitleNew).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvTitleNew).text = getString(R.string.pmt_comm_main_pay)

        }
    }

    /**
     * The same string that onResume puts into tvTitleNew.
     */
    override fun getTitle() = getString(R.string.pmt_comm_main_pay)

    /**
     * A categoryType of TAX_TYPE_MUNTAX triggers the ordering checks in checkMuntax. The two api
     * types choose how getDuesByMunicipality groups dues.
     */
    companion object {
        private const val TAX_TYPE_MUNTAX = "MUNTAX"
        private const val CAT_API_TYPE_SOFIA = "MUNTAX_SOFIA"
        private const val CAT_API_TYPE_IMEON = "MUNTAX_IMEON"
    }
}
