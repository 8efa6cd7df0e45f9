/*
 * Shows a list of rate negotiations fetched over REST, with a status filter popup, pull-to-refresh
 * and an optional period selector header. Arguments choose between view mode, where a tap opens
 * details, and select mode, where a tap hands the rate code and amount back to the target
 * fragment. After the views are bound, the status picklist and the negotiations are requested
 * separately. Both responses rebuild the filter menu from the shared rateList and picklist, so the
 * menu's labels depend on which response arrives last. The adapter always receives the filtered
 * list in reverse order.
 */
package com.alvador.fibank.ui.pmt.rateNegotiation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.RateNegotiationsRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.widget.PVListPopupWindow
import com.alvador.fibank.ui.widget.PeriodSelectorView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date

@Suppress("UNUSED_EXPRESSION")
class RateNegotiationsFragment : FibFragment(), View.OnClickListener, RateNegotiationsAdapter.ItemClickListener,
        PeriodSelectorView.OnPeriodSelectedListener, OnRefreshListener {

    /**
     * Looked up in the host activity rather than this fragment's layout, so the button belongs to
     * the activity.
     */
    private var add_floating_btn: ImageView? = null
    /**
     * Kept so that onStop can dismiss an open popup; it is cleared once a filter entry is picked.
     */
    private var popupWindow: PVListPopupWindow? = null

    /**
     * Set from the arguments in onCreate; it decides the adapter layout in bindViews and what a
     * tap does in onItemClicked.
     */
    var mode = MODE_VIEW
    var periodSelector: PeriodSelectorView? = null
    /**
     * Entries shown in the filter popup; an entry with an empty key stands for all statuses.
     */
    var filterList: MutableList<KeyValuePairImpl> = mutableListOf()
    /**
     * Status labels from the PL_RATE_NEG_STAT picklist; when non-empty they replace the labels
     * taken from the negotiations themselves.
     */
    var picklist: MutableList<KeyValuePairImpl> = mutableListOf()
    var rateList: MutableList<RateNegotiation> = mutableListOf()
    var filteredRateList: MutableList<RateNegotiation> = mutableListOf()
    var adapter = RateNegotiationsAdapter()
    /**
     * Both bounds start at the session's server date and change only through onPeriodSelected.
     */
    var fromDate: Date = ConfigBeans.getInstance().sessionManager.serverDate
    var toDate: Date = ConfigBeans.getInstance().sessionManager.serverDate
    /**
     * Optional negotiation from the arguments; when set, it replaces the period as the search
     * criteria and seeds a new negotiation.
     */
    var data: RateNegotiation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fragment falls back to view mode with no negotiation.
        mode = arguments?.getInt(ARG_KEY_MODE) ?: MODE_VIEW
        data = arguments?.getParcelable(ARG_KEY_DATA)


        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rate_negotiations, container, false)
    }

    /**
     * Views must exist before loading, because the listeners fill the adapter and the selector's
     * dates are read here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews(savedInstanceState)
        loadPickList()
        loadData(periodSelector?.fromDate ?: Date(), periodSelector?.toDate ?: Date())
    }

    /**
     * Hides the menu, closes any open popup and stops the period selector before the fragment
     * stops.
     */
    override fun onStop() {
        setMenuVisibility(false)

        popupWindow?.dismiss()
        periodSelector?.onStop()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.pmt_doc_list_actions, menu)
    }

    override fun getTitle(): String {
        // Only screens not yet migrated to the new design use the fixed rate negotiations title.
        return if (notMigratedToNewDesign()) {
            getString(R.string.title_rate_negotiations)
        } else {
            super.getTitle()
        }
    }

    /**
     * Stores the chosen bounds and reloads at once, so the list always matches the selected
     * period.
     */
    override fun onPeriodSelected(parent: PeriodSelectorView?, fromDate: Date, toDate: Date) {
        this.fromDate = fromDate
        this.toDate = toDate

        loadData(fromDate, toDate)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_fitler -> {
                openFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openFilter() {
        // Anchors the popup to the filter action in the activity's toolbar; the picked entry's key
        // drives filterData.
        popupWindow = PVListPopupWindow.showPopupWindow(activity, filterList,
                activity?.findViewById(R.id.action_fitler),
                240, AdapterView.OnItemClickListener { parent, view, position, id ->
            val key = (parent.getItemAtPosition(position) as KeyValuePairImpl).key

            filterData(key)
            popupWindow = null
        })
    }

    /**
     * Rebuilds filteredRateList from rateList by exact status match; a blank key keeps everything.
     * For example, with statuses A, B, A and key A, two items remain.
     */
    private fun filterData(key: String) {
        filteredRateList.clear()

        if (key.isBlank()) {
            filteredRateList.addAll(rateList)
        } else {
            filteredRateList.addAll(rateList.filter { it.status == key })
        }

        // The adapter gets a reversed copy, so the last negotiation in the response is shown
        // first.
        adapter.setValues(filteredRateList.reversed())
    }

    private fun bindViews(savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_container).setOnRefreshListener(this)
        // The selector reports changes back to this fragment through onPeriodSelected.
        periodSelector = PeriodSelectorView(context, fromDate, toDate, 4).also {
            it.setPeriodSelectedListener(this)
        }

        requireView().findViewById<RecyclerView>(R.id.negotiations_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.negotiations_rv).adapter = adapter

        // Restores the selector's own state and gives it the fragment manager.
        periodSelector?.onCreate(savedInstanceState, fragmentManager)

        // In view mode the period selector sits above the list as its header; select mode shows a
        // details button on each item instead.
        if (mode == MODE_VIEW) {
            adapter.showDetailsBtn = false
            adapter.header = periodSelector
        } else {
            adapter.showDetailsBtn = true
        }
        adapter.listener = this


        adapter.emptyText = getString(R.string.rate_negotiations_no_data)

        add_floating_btn = requireActivity().findViewById(R.id.add_floating_btn)
        add_floating_btn!!.setOnClickListener(this)

        // Shows the filter action only if a filter list has already been built.
        if (!filterList.isEmpty()) {
            setMenuVisibility(true)
        }
    }

    /**
     * Stops the spinner straight away, then reloads with the selector's current dates; this needs
     * bindViews to have created the selector.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_container).isRefreshing = false

        val fromDate: Date = periodSelector!!.fromDate
        val toDate: Date = periodSelector!!.toDate
        loadData(fromDate, toDate)
    }

    override fun onClick(v: View) {
        when (v.id) {
            add_floating_btn!!.id -> {
                newRateNegotiation()
            }
        }
    }

    /**
     * In select mode, tapping the details button opens the negotiation read-only, and tapping
     * anywhere else returns it to the caller. In view mode, any tap opens the details in template
     * mode.
     */
    override fun onItemClicked(view: View?, position: Int) {
        if (mode == MODE_SELECT) {
            when (view?.id) {
                requireView().findViewById<TextView>(R.id.details_btn).id -> {
                    val detailsFragment = RateNegotiationDetailsFragment.create(adapter.data[position], "mode_view")
                    switchContentListener.switchContent(detailsFragment, true, RateNegotiationDetailsFragment::class.java.name)
                }
                else -> returnResult(adapter.data[position])
            }
        } else {
            val detailsFragment = RateNegotiationDetailsFragment.create(adapter.data[position], "mode_template")
            switchContentListener.switchContent(detailsFragment, true, RateNegotiationDetailsFragment::class.java.name)
        }
    }

    /**
     * Delivers RESULT_OK with the rate code and amount to the target fragment, then leaves by
     * popping the back stack.
     */
    private fun returnResult(result: RateNegotiation) {
        val intent = Intent()
        intent.putExtra(RESULT_KEY, result.rateCode)
        intent.putExtra(AMOUNT_KEY, result.amount)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        fragmentManager?.popBackStack()
    }

    /**
     * Opens the new negotiation screen, passing the negotiation from the arguments, which may be
     * null.
     */
    private fun newRateNegotiation() {
        val detailsFragment = NewRateNegotiationFragment.create(data)
        switchContentListener.switchContent(detailsFragment, true, RateNegotiationsFragment::class.java.name)
    }

    private fun loadData(from: Date?, to: Date?) {

        // With a given negotiation, the list is filtered by its attributes instead of the period
        val request = if (data == null) {
            RateNegotiationsRequest(from, to)
        } else {
            RateNegotiationsRequest(sellBuy = data?.sellBuy, sellCcy = data?.sellCcy, buyCcy = data?.buyCcy, status = data?.status)
        }

        RestManager.execute(request, NegotiationsRequestListener())
    }


    /**
     * Collects distinct status and description pairs from rateList. With statuses A, B, A there
     * are two keys, so an "all" entry is added, followed by the picklist entries for A and B in
     * picklist order. With only one distinct status the filter menu is hidden, since filtering
     * would change nothing.
     */
    private fun setUpFilterList() {
        filterList.clear()
        val result = rateList.map { KeyValuePairImpl(it.status, it.statusDesc) }.distinctBy { it.key }
        if (result.size > 1) {
            filterList.add(KeyValuePairImpl("", context?.resources?.getString(R.string.option_menu_filter_all)))
            // Picklist entries whose key matches no loaded status are left out.
            if (picklist.isNotEmpty()) {
                picklist.forEach { pl ->
                    result.forEach {
                        if (pl.key == it.key) {
                            filterList.add(pl)
                        }
                    }
                }
            } else {
                filterList.addAll(result)
            }
            setMenuVisibility(true)
        } else {
            setMenuVisibility(false)
        }
    }

    /**
     * The picklist is requested only once, while it is still empty.
     */
    private fun loadPickList() {
        if (picklist.isEmpty()) {
            RestManager.execute(GetPicklistRequest("PL_RATE_NEG_STAT"), GetPickListRequestListener())
        }
    }

    private inner class GetPickListRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        /**
         * Only the first picklist in the response is read; a null result leaves the current labels
         * untouched.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            if (result != null) {
                picklist.clear()
                picklist.addAll(result[0].vals)

                setUpFilterList()
            }
        }
    }


    private inner class NegotiationsRequestListener : BaseRequestListener<Array<RateNegotiation>>(activity, null) {

        /**
         * Both lists are cleared first, so an empty or null response empties the screen and the
         * filter.
         */
        override fun onRequestSuccess(result: Array<RateNegotiation>?) {
            rateList.clear()
            filteredRateList.clear()

            if (result != null && result.isNotEmpty()) {
                rateList.addAll(result)
                filteredRateList.addAll(result)

                setUpFilterList()
            } else if (mode == MODE_SELECT) {
                data
            }

            adapter.setValues(filteredRateList.reversed())

            setUpFilterList()
        }
    }

    /**
     * Only the new-design activity gets this toolbar. It hides the bottom navigation and the
     * welcome area, shows the back area titled with this screen, and makes the burger icon act as
     * a back press.
     */
    private fun setUpToolbar(){
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_appbar_welcome_area).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_appbar_back_area).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_top_title).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.nav_burger_icon).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_back_title).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.nav_back_btn).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.nav_burger_icon).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tv_back_title).text = getString(R.string.title_rate_negotiations)
        }
    }

    companion object {

        const val RESULT_KEY = "result"
        const val AMOUNT_KEY = "amount"
        const val MODE_VIEW = 1
        const val MODE_SELECT = 2

        private const val ARG_KEY_MODE = "mode"
        private const val ARG_KEY_DATA = "data"

        const val REQUEST_CODE_NEW_RATE_NEGOTIATION = 92

        /**
         * Stores the mode and the optional negotiation in the arguments, where onCreate reads them
         * back.
         */
        @JvmStatic
        fun create(mode: Int, rateNegotiation: RateNegotiation?): RateNegotiationsFragment {
            return RateNegotiationsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_MODE, mode)
                    putParcelable(ARG_KEY_DATA, rateNegotiation)
                }
            }
        }
    }

}
