/*
 * Shows a payment history list for a chosen date period, with a status filter applied locally. The
 * period spinner or the interval picker sets fromDate and toDate, and loadData sends
 * GetPaymentHistoryRequest. RequestListener stores the full result in paymentHistories and binds
 * it as list rows. The options-menu popup narrows that stored array by status into
 * currentpaymentHistories, which row clicks index into. The full array, the filter list and the
 * chosen filter key survive recreation through the saved-state Bundle; the selected period
 * survives view recreation but not a restored instance.
 */
package com.alvador.fibank.ui.pmtcommunal.menu5_payments_history.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.utility.UpPaymentHistory
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPaymentHistoryRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.DatePickerFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.widget.CustomNewSpinnerAdapter
import com.alvador.fibank.ui.widget.PVListPopupWindow
import com.alvador.fibank.ui.widget.paginglv.PagingListView
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

class PmtHistMainNewFragment : FibFragment(), AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener
{
    private var listView: PagingListView? = null
    private var listAdapter: PmtTemplateListAdapter? = null
    private var filterPeriod: Spinner? = null
    private var filterPeriodAdapter: CustomNewSpinnerAdapter? = null
    // Full server result for the current period; it is the only data saved to the Bundle and the
    // source every filter pass starts from.
    private var paymentHistories: Array<UpPaymentHistory>? = null
    // Array actually shown, either the full result or a filtered copy; onItemClick reads rows from
    // it by position.
    private var currentpaymentHistories: Array<UpPaymentHistory>? = null
    private var menuItemsList: ArrayList<KeyValuePairImpl>? = null
    // Spinner position last acted on; onItemSelected returns early when the same position arrives
    // again.
    private var lastPeriodPosition: Int = -1
    private var fromDate: Date? = null
    private var toDate: Date? = null
    // Period in effect before the latest change; it becomes the text and dates of the spinner's
    // "last" entry.
    private var lastFromDate: Date? = null
    private var lastToDate: Date? = null
    // Key of the status filter last picked, re-applied after a restore; the default matches
    // ALL_FILTER.
    private var lastFilterOption: String? = "all"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        listAdapter = PmtTemplateListAdapter(activity)

        // Set initial filter period and save as last
        val currDate = FibUtilities.getCurrTime()
        // The default period runs from the start of the current month to now, matching spinner
        // position 2 set in bindViews.
        fromDate = FibUtilities.beginningOfMonth(currDate)
        toDate = currDate

        lastFromDate = fromDate
        lastToDate = toDate

        // Spinner items use the array index as key, so a key equals its spinner position; one
        // extra entry for the current range is appended at the end.
        val dataList = mutableListOf<KeyValuePairImpl>()
        val filterList = resources.getStringArray(R.array.stmt_period_filter)
        for ((i, list_item) in filterList.withIndex()) {
            dataList.add(KeyValuePairImpl(i.toString(), list_item))
        }
        dataList.add(KeyValuePairImpl(periodText, periodText))

        filterPeriodAdapter = activity?.run { CustomNewSpinnerAdapter(this, dataList, false) }
        // The lambda ignores its input and returns the live from–to text, so the spinner always
        // shows the current range.
        filterPeriodAdapter!!.setViewTextTranslator {
            periodText
        }

        if (savedInstanceState != null) {
            // Restore saved payment histories and filters
            if (savedInstanceState.containsKey(PAYMENTS_HISTORY_KEY)) {
                val history = savedInstanceState.getParcelableArray(PAYMENTS_HISTORY_KEY)
                if (history != null) {

                    // getParcelableArray returns a Parcelable array, which cannot be cast to
                    // Array<UpPaymentHistory>; copyOf with the target class builds an array of the
                    // right element type.
                    paymentHistories = Arrays.copyOf(
                        history,
                        history.size,
                        Array<UpPaymentHistory>::class.java
                    )
                }
            }

            if (savedInstanceState.containsKey(FILTERS_KEY)) {
                menuItemsList = savedInstanceState.getParcelableArrayList(FILTERS_KEY)
            }

            if (savedInstanceState.containsKey(LAST_CHOSEN_FILTER)) {
                lastFilterOption = savedInstanceState.getString(LAST_CHOSEN_FILTER)
            }
        }

        // loadFilterPicklist also starts the network load when no history was restored.
        if (menuItemsList == null) {
            loadFilterPicklist()
        }
        loadFilterPicklist()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArray(PAYMENTS_HISTORY_KEY, paymentHistories)
        outState.putParcelableArrayList(FILTERS_KEY, menuItemsList)
        outState.putString(LAST_CHOSEN_FILTER, lastFilterOption)
    }

    override fun onStart() {
        super.onStart()

        setMenuVisibility(true)
        // No data yet means the request started in onCreate is still running, so the list shows
        // the refresh indicator.
        if (paymentHistories == null) {
            listView!!.setRefreshing(true)
        }
    }

    override fun onResume() {
        super.onResume()

        setMenuVisibility(true)
        // Every fetched result arrives as one complete array, so paging is turned off once data
        // exists.
        if (paymentHistories != null && paymentHistories!!.isNotEmpty()) {
            listView!!.setHasMoreItems(false)
        }
        // Only this host activity has the secondary header, so its views are changed only here.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_header).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_secondary_header).visibility =
                View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.navigation_depo).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_secondary_back).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_secondary_back).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tv_title_centered).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tv_title_left).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_title_left).text =
                getString(R.string.pmt_comm_pmt_history_title)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pmt_comm_history_new_list, container, false);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViews()
        // Restored data is bound without a new request, then the saved status filter is applied to
        // it.
        if (paymentHistories != null) {
            bindViewsWithData(paymentHistories)
            listView!!.setRefreshing(false)
            filterData(lastFilterOption)
        }
    }

    override fun onStop() {
        super.onStop()
        // Position 4 is not handled by the when in onItemSelected; the entry there is the appended
        // range entry.
        filterPeriod?.setSelection(4)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.pmt_doc_list_actions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItemId = item.itemId
        // The menu item id also serves as the popup anchor, found in the activity by
        // filterData(Int).
        if (menuItemId == R.id.action_fitler) {
            filterData(menuItemId)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    protected fun bindViews() {
        val v = view!!
        listView = v.findViewById(R.id.tmpl_list) as PagingListView
        listView!!.setEmptyText(getString(R.string.empty_list_info_text))
        listView!!.setAdapter(listAdapter)
        listView!!.setOnItemClickListener(this)

        // Read before filterPeriod is replaced by the new view's spinner, so the chosen period
        // survives view recreation; on the first bind it is the month-to-date position, matching
        // the initial dates.
        lastPeriodPosition = if (filterPeriod == null) 2 else filterPeriod!!.selectedItemPosition

        // The spinner may be absent from the layout, so every use below is null-checked.
        filterPeriod = v.findViewById(R.id.filter_Period) as Spinner?
        if (filterPeriod != null) {
            filterPeriod!!.adapter = filterPeriodAdapter
        }
        // Because lastPeriodPosition already equals this position, the selection callback this
        // triggers returns early and does not reload.
        filterPeriod?.setSelection(lastPeriodPosition)
        filterPeriod?.onItemSelectedListener = this@PmtHistMainNewFragment
    }

    // Turns history entries into list rows and replaces the list adapter; null entries are
    // skipped, and paging is switched off in every outcome.
    private fun bindViewsWithData(historyData: Array<UpPaymentHistory>?) {
        currentpaymentHistories = historyData
        listAdapter!!.clear()
        listAdapter!!.notifyDataSetChanged()

        if (historyData != null && historyData.isNotEmpty()) {
            listView!!.setHasMoreItems(true)
            val data: MutableList<PmtHistNewListItem> = ArrayList(historyData.size)
            for (tHistory in historyData) {
                if (tHistory != null) {
                    // Recurring payments show their subscription alias; one-off payments ("ONCE")
                    // show the merchant name instead.
                    var name = tHistory.subscriptionAlias
                    var account = name
                    if (tHistory.paymentType == "ONCE") {
                        name = tHistory.merchantName
                        account = name
                    }
                    val paymentAmount = tHistory.amount
                    val ccy = tHistory.ccy
                    val date = tHistory.paymentDate
                    val merchantName = tHistory.merchantName
                    val categoryType = tHistory.categoryType

                    // Only status "00" shows the server's description; every other status shows
                    // the generic failure text.
                    val status =
                        if (tHistory.status.equals("00")) tHistory.statusDesc else getString(R.string.pmt_fail)
                    data.add(
                        PmtHistNewListItem(
                            account,
                            paymentAmount,
                            ccy,
                            date,
                            merchantName,
                            categoryType,
                            status
                        )
                    )

                }
            }

            // A new adapter replaces the old one, so the list shows only this call's rows.
            synchronized (listAdapter!!) {
                listAdapter = PmtTemplateListAdapter(activity)
                listView!!.setAdapter(listAdapter)
                listAdapter!!.clear()
                listAdapter!!.addAll(data)
                listAdapter!!.notifyDataSetChanged()
                listView!!.setHasMoreItems(false)
            }
        } else {
            listView!!.setHasMoreItems(false)
        }
    }

    // The position indexes currentpaymentHistories, so it points into the filtered array when a
    // filter is active.
    override fun onItemClick(adapter: AdapterView<*>, view: View, position: Int, arg3: Long) {
        val phpn = PmtHistPreviewNew()
        val args = Bundle()
        args.putParcelable("history_acc", currentpaymentHistories!![position])
        phpn.arguments = args

        switchContentListener.switchContent(phpn, true, phpn.javaClass.name)

    }

    // Handles spinner selection: fixed periods set new dates and reload, position 3 opens the
    // interval picker, and the "last" entry swaps back to the previous range.
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        val parentSpinner = parent as Spinner
        val selectedRef = parent.getItemAtPosition(pos) as KeyValuePairImpl

        // Example: month-to-date is active and "today" is picked, so last becomes the month range,
        // from becomes today, and the extra entry shows the month range. Picking that entry then
        // makes last today and restores from/to to the month range.
        val previousFromDate = lastFromDate
        val previousToDate = lastToDate
        lastFromDate = fromDate
        lastToDate = toDate

        if (parentSpinner === filterPeriod) {
            // Position 3 always reopens the picker, even when it is already selected.
            if (pos == lastPeriodPosition && pos != 3) {
                return
            }
            lastPeriodPosition = pos

            val currDate = FibUtilities.getCurrTime()

            when (pos) {
                // Positions match the order of Strings in R.array.stmt_period_filter
                0 -> {
                    fromDate = beginningOfToday()
                    toDate = currDate
                }
                1 -> {
                    fromDate = FibUtilities.beginningOfWeek(currDate)
                    toDate = currDate
                }
                2 -> {
                    fromDate = FibUtilities.beginningOfMonth(currDate)
                    toDate = currDate
                }
                3 -> {
                    showIntervalPicker()
                    return
                }
            }
            // This key appears only after updateSpinnerPeriodItems has replaced the appended
            // entry; the initial entry is keyed by its own text.
            if (selectedRef.key == FILTER_PERIOD_ID_LAST) {
                fromDate = previousFromDate
                toDate = previousToDate
            }
            // The extra entry is relabelled with the range that was active just before this
            // change, so it always offers the previous period.
            updateSpinnerPeriodItems(lastFromDate, lastToDate)
            loadData()
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
    }

    // Uses the device calendar, while the other periods start from FibUtilities.getCurrTime.
    private fun beginningOfToday(): Date {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        return c.time
    }

    // Asks for a start date and then an end date; dates and data change only after both dialogs
    // are confirmed.
    private fun showIntervalPicker() {
        lastFromDate = fromDate
        lastToDate = toDate
        val dpFrom = DatePickerFragment()
        dpFrom.setPositiveMsg(getString(R.string.continue_step))
        dpFrom.setNegativeMsg(getString(R.string.cancel))
        dpFrom.setTitleType(DatePickerFragment.TitleType.From)
        // The start date is fixed at 00:00:00 of the picked day, and the second dialog opens only
        // from this callback.
        dpFrom.setListener { _, year, month, day ->
            val c = FibUtilities.getCurrCallendar()
            c.set(year, month, day)
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            fromDate = c.time
            val dpTo = DatePickerFragment()
            dpTo.setTitleType(DatePickerFragment.TitleType.FromTo)
            dpTo.setPositiveMsg(getString(R.string.apply))
            dpTo.setNegativeMsg(getString(R.string.cancel))
            // The end date cannot be earlier than the chosen start date.
            dpTo.setMinDate(fromDate!!.time)
            dpTo.setListener { _, year2, month2, day2 ->
                val c2 = FibUtilities.getCurrCallendar()
                c2.set(year2, month2, day2)
                // Ending at 23:59:59 makes the picked end day count in full.
                c2[Calendar.HOUR_OF_DAY] = 23
                c2[Calendar.MINUTE] = 59
                c2[Calendar.SECOND] = 59
                toDate = c2.time
                updateSpinnerPeriodItems(lastFromDate, lastToDate)
                loadData()
            }
            dpTo.show(childFragmentManager, DIALOG_PICKER_TAG)
        }
        dpFrom.show(childFragmentManager, DIALOG_PICKER_TAG)
    }

    // Shows the status filter popup under the view with the given id; choosing an entry stores its
    // key and re-filters.
    protected fun filterData(viewId: Int) {

        val view: View = requireActivity().findViewById<View>(viewId)
        if (menuItemsList != null) {
            PVListPopupWindow.showPopupWindow(
                activity,
                menuItemsList,
                view,
                250
            ) { adapterView: AdapterView<*>, view: View?, ipos: Int, l: Long ->
                val selectedRef = adapterView.getItemAtPosition(ipos) as KeyValuePairImpl
                lastFilterOption = selectedRef.key
                filterData(lastFilterOption)
            }
        }
    }

    // Builds the shown array from the full result without a new request. A row matches when its
    // display status equals the label of the menu entry whose key is filterKey. Example: key
    // "UP-ERROR" matches rows whose status is not "00", because those display the same failure
    // text.
    private fun filterData(filterKey: String?) {
        val acc = LinkedList<UpPaymentHistory>()
        if (paymentHistories != null) {
            for (b in paymentHistories!!) {

                val status =
                    if (b.status.equals("00")) b.statusDesc else getString(R.string.pmt_fail)

                if (filterKey == ALL_FILTER) {
                    acc.add(b)
                } else {
                    // menuItemsList is set in onCreate before any filtering can happen, so it is
                    // not null here.
                    for (i in menuItemsList!!.indices) {
                        if (filterKey == menuItemsList!![i].key && status == menuItemsList!![i].value) {
                            acc.add(b)
                            break
                        }
                    }
                }
            }
            val filtered = acc.toTypedArray()
            bindViewsWithData(filtered)
        }
    }

    // Replaces the adapter's final entry with a "last" entry that shows the given range as its
    // label.
    private fun updateSpinnerPeriodItems(previosFromDate: Date?, previosToDate: Date?) {
        filterPeriodAdapter!!.remove(filterPeriodAdapter!!.getItem(filterPeriodAdapter!!.count - 1))
        filterPeriodAdapter!!.add(
            KeyValuePairImpl(
                FILTER_PERIOD_ID_LAST,
                getPeriodText(previosFromDate, previosToDate)
            )
        )

        filterPeriodAdapter!!.notifyDataSetChanged()
    }

    // Both ends use FibUtilities' short date format, joined as "from - to".
    private fun getPeriodText(from: Date?, to: Date?): String {
        return FibUtilities.dateToShortDate(from) + " - " + FibUtilities.dateToShortDate(
            to
        )
    }

    // Recomputed on each read, so it follows the current fromDate and toDate.
    private val periodText: String
        get() = getPeriodText(fromDate, toDate)

    // Rebuilds the three status filter entries; their labels must equal the status texts produced
    // in filterData for matching to work.
    private fun loadFilterPicklist() {
        menuItemsList = ArrayList()
        menuItemsList!!.add(KeyValuePairImpl(ALL_FILTER, getString(R.string.action_filter_all)))
        menuItemsList?.add(KeyValuePairImpl("00", getString(R.string.pmt_pr_success)))
        menuItemsList?.add(KeyValuePairImpl("UP-ERROR", getString(R.string.pmt_fail)))
        if (paymentHistories == null) {
            loadData()
        }
    }

    // The request uses whatever range is set at call time; with no attached activity the listener
    // is null.
    private fun loadData() {
        RestManager.execute(
            GetPaymentHistoryRequest(fromDate, toDate),
            activity?.let { RequestListener(it) }
        )
    }

    private inner class RequestListener(activity: FragmentActivity) :
        BaseRequestListener<Array<UpPaymentHistory>>(activity, null) {
        /**
         * Stores the new result as the full data and shows it unfiltered, even if a status filter
         * was chosen before.
         */
        override fun onRequestSuccess(upPaymentHistories: Array<UpPaymentHistory>) {
            super.onRequestSuccess(upPaymentHistories)
            paymentHistories = upPaymentHistories
            if (paymentHistories != null && paymentHistories!!.isEmpty()) {
                paymentHistories = arrayOf<UpPaymentHistory>()
            }
            bindViewsWithData(paymentHistories)
            listView!!.setRefreshing(false)
        }

        /**
         * On failure the previous data stays shown and only the loading and paging indicators
         * stop.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            listView!!.setHasMoreItems(false)
            listView!!.setRefreshing(false)
        }
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_comm_pmt_history_title)
    }

    // The Bundle keys must stay stable so saved state can be read back in onCreate.
    companion object {
        const val PAYMENTS_HISTORY_KEY = "history_key"
        const val FILTERS_KEY = "filters_key"
        const val FILTER_PERIOD_ID_LAST = "last"
        const val DIALOG_PICKER_TAG = "datePicker"
        const val PICKLIST_FILTER_KEY = "PL_UTILITY_SUB_STATUS_TYPE"
        const val LAST_CHOSEN_FILTER = "last_chosen_filter"
        const val ALL_FILTER = "all"
    }
}
