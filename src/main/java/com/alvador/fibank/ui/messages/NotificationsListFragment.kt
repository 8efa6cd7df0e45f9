/*
 * Shows the user's push notifications for a chosen period, grouped under one header per day, and
 * lets the user select, delete and filter them. loadData asks the server for messages.
 * NotificationsRequestListener flattens the reply into `data` as day headers, each followed by
 * that day's messages. dataIsLoaded then hands the list, or a copy filtered by type, to the
 * adapter and asks the server to mark the period as read. Tapping rows fills
 * `selectedItemsToRemove`, and `header_container` shows the mark-all header while anything is
 * selected and the period selector otherwise. Deleting sends a "D" status update, and its success
 * reloads the list.
 */
package com.alvador.fibank.ui.messages

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.notification.NotificationPeriod
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.BaseTypIbMessage
import com.alvador.fibank.data.query.TypIbMessage
import com.alvador.fibank.data.query.TypIbMessageHeader
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.TypIbMessagesQueryParamsServ
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ
import com.alvador.fibank.data.server.save.TypUserLoginDocServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.MarkAllNotificationsReadRequest
import com.alvador.fibank.rest.request.ebank.MessageUpdateStatusRequest
import com.alvador.fibank.rest.request.ebank.MessagesRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.prefs.PrefsNotificationsFragment
import com.alvador.fibank.ui.widget.ListPopupAdapter
import com.alvador.fibank.ui.widget.MarkAllHeaderView
import com.alvador.fibank.ui.widget.PVListPopupWindow
import com.alvador.fibank.ui.widget.PeriodSelectorView
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.fragment_notifications_list.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NotificationsListFragment : FibFragment(), NotificationsListAdapter.ItemListener, PeriodSelectorView.OnPeriodSelectedListener, OnRefreshListener {
    /**
     * Mixed list in display order: TypIbMessageHeader rows interleaved with TypIbMessage rows,
     * rebuilt on every successful load.
     */
    private val data: MutableList<BaseTypIbMessage> = mutableListOf()
    /**
     * Linked set, so a message is held once however often it is added, and the delete request
     * lists ids in selection order.
     */
    private val selectedItemsToRemove: MutableSet<TypIbMessage> = linkedSetOf()
    /**
     * An empty key means no type filter; it is sent as the type to the server and also skips local
     * filtering in dataIsLoaded.
     */
    private var selectedFilterOption = KeyValuePairImpl("", "All")
    /**
     * Cached picklist of notification types; once filled, loadNotificationsFilter reuses it and
     * makes no further request.
     */
    private val notificationSettings = mutableListOf<KeyValuePairImpl>()
    private val adapter: NotificationsListAdapter = NotificationsListAdapter(this)
    private var markAllHeaderView: MarkAllHeaderView? = null
    private var periodSelector: PeriodSelectorView? = null
    /**
     * Current period bounds, used for every load and for the mark-read request; onPeriodSelected
     * replaces them.
     */
    private var fromDate: Date
    private var toDate: Date
    private var listPopupWindow: PVListPopupWindow? = null

    init {
        // Uses the session's server date when present, otherwise the device clock; the period
        // starts at the beginning of that week.
        val now = ConfigBeans.getInstance().sessionManager.serverDate ?: Calendar.getInstance().time
        toDate = now
        fromDate = FibUtilities.beginningOfWeek(now)
    }

    override fun getTitle(): String = getString(R.string.title_notifications)

    /**
     * Assigning a filter clears any selection, puts the period selector back and reloads from the
     * server with the new key.
     */
    private var filter: KeyValuePairImpl
        get() = selectedFilterOption
        set(selectedFilterOption) {
            this.selectedFilterOption = selectedFilterOption
            clearSelectedItemsAndChangeAdapterHeader()
            loadData(fromDate, toDate, selectedFilterOption.key)
        }

    /**
     * Adapter positions of the first and last attached child views, passed to the adapter as the
     * range of rows to animate.
     */
    private val visibleItems: Pair<Int, Int>
        get() {
            val topItemView = notifications_rv.getChildAt(0)
            val topPosition = notifications_rv.getChildAdapterPosition(topItemView)
            val bottomItemView = notifications_rv.getChildAt(notifications_rv.childCount - 1)
            val bottomPosition = notifications_rv.getChildAdapterPosition(bottomItemView)
            return Pair(topPosition, bottomPosition)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        setMenuVisibility(true)
    }

    /**
     * The settings item opens the preferences screen; the filter item shows the type popup,
     * fetching the picklist first if it is not cached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notifications_settings) {
            switchContentListener.switchContent(PrefsNotificationsFragment(), true, null)
        }else if (item.itemId == R.id.action_notifications_fitler) {
            loadNotificationsFilter()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindViews must run before any header swap, because changeAdapterHeader dereferences
        // periodSelector and markAllHeaderView with !!.
        bindViews(savedInstanceState)
        loadData(fromDate, toDate, filter.key)
    }

    override fun onStop() {
        periodSelector?.onStop()
        setMenuVisibility(false)
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.notifications_list_menu, menu)
    }

    /**
     * The parameters shadow the fields, so they are copied into the fields first; a later refresh
     * then keeps the chosen period.
     */
    override fun onPeriodSelected(parent: PeriodSelectorView, fromDate: Date, toDate: Date) {
        this.fromDate = fromDate
        this.toDate = toDate
        loadData(fromDate, toDate, filter.key)
    }

    private fun bindViews(savedInstanceState: Bundle?) {
        (refresh_container as SwipeRefreshLayout).setOnRefreshListener(this)
        periodSelector = PeriodSelectorView(context, fromDate, toDate, 1)
        periodSelector!!.setPeriodSelectedListener(this)
        markAllHeaderView = MarkAllHeaderView(requireContext()).also {
            // DELETE only asks for confirmation (singular or plural prompt by selection size) and
            // returns without animating; MARK_ALL and UN_MARK_ALL change selection and then redraw
            // the visible rows with animation.
            it.setupView { action ->
                if (action === MarkAllHeaderView.Action.DELETE) {
                    val text: String = if (selectedItemsToRemove.size == 1) getString(R.string.msg_delete_notification_prompt) else getString(R.string.msg_delete_notifications_prompt)
                    showWarningDialog(text)
                    return@setupView
                }

                if (action === MarkAllHeaderView.Action.MARK_ALL) {
                    markAll()
                } else if (action === MarkAllHeaderView.Action.UN_MARK_ALL) {
                    unMarkAll()
                }
                adapter.itemsToAnimate = visibleItems
                adapter.notifyDataSetChanged()
            }
        }

        notifications_rv.layoutManager = LinearLayoutManager(context)
        notifications_rv.adapter = adapter

        // With nothing selected yet, changeAdapterHeader places the period selector in the header
        // container.
        periodSelector?.onCreate(savedInstanceState, fragmentManager)
        changeAdapterHeader()
    }

    /**
     * Only the positive button sends the delete; the negative button has no listener and just
     * dismisses.
     */
    private fun showWarningDialog(text: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(text)
                .setPositiveButton(R.string.yes) { _, _ -> executeDeleteRequest() }
                .setNegativeButton(R.string.no, null).create()
        builder.show()
    }

    /**
     * Clears the flag on each selected message before emptying the set, so no row stays drawn as
     * selected.
     */
    private fun unMarkAll() {
        for (item in selectedItemsToRemove) {
            item.isSelected = false
        }
        clearSelectedItemsAndChangeAdapterHeader()
    }

    /**
     * Selects every TypIbMessage in `data`, skipping headers, and flags only those not yet
     * selected. It does not swap the header itself; callers do that or the mark-all header is
     * already showing.
     */
    private fun markAll() {
        val unread = ArrayList<TypIbMessage>()
        for (item in data) {
            if (item is TypIbMessage) {
                unread.add(item)
            }
        }

        selectedItemsToRemove.addAll(unread)
        val unselectedItems = ArrayList<TypIbMessage>()
        for (item in selectedItemsToRemove) {
            if (!item.isSelected) {
                unselectedItems.add(item)
            }
        }
        for (item in unselectedItems) {
            item.isSelected = true
        }
        markAllHeaderView?.mark()
    }

    override fun onRefresh() {
        refresh()
    }

    private fun refresh() {
        // Drops the selection and pending animations, stops the swipe spinner at once and reloads
        // the current period and filter.
        unMarkAll()
        adapter.cleanItemsForAnimation()
        refresh_container.isRefreshing = false
        loadData(fromDate, toDate, filter.key)
    }

    /**
     * Toggles selection of the tapped message. When a selection makes the set contain every
     * message in `data`, markAll switches the header to its all-marked state; for example, with
     * three messages and two selected, tapping the third does this. Deselecting clears that state.
     */
    override fun onItemClicked(position: Int) {
        if (data.size == 0) return
        val item = data[position] as TypIbMessage
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            selectedItemsToRemove.add(item)

            val unread = ArrayList<TypIbMessage>()
            for (`object` in data) {
                if (`object` is TypIbMessage) {
                    unread.add(`object`)
                }
            }

            if (selectedItemsToRemove.containsAll(unread)) markAll()
        } else {
            markAllHeaderView?.deMark()
            selectedItemsToRemove.remove(item)
        }
        changeAdapterHeader()

        // Navigation to a non-blank redirect URL happens whether the tap selected or deselected
        // the item.
        val url = item.urlRedirectTo
        if (url?.isNotBlank() == true) {
            switchContentListener.switchContent(url)
        }
    }

    private fun clearSelectedItemsAndChangeAdapterHeader() {
        selectedItemsToRemove.clear()
        changeAdapterHeader()
    }

    private fun changeAdapterHeader() {
        // Any selection shows the mark-all header; an empty selection resets its marked state and
        // shows the period selector.
        val header : LinearLayout = if (selectedItemsToRemove.isNotEmpty()) {
            markAllHeaderView!!
        } else {
            markAllHeaderView?.deMark()
            periodSelector!!
        }
        val parent = header_container as ViewGroup
        // Removing all children first keeps exactly one header view in the container.
        parent.removeAllViews()
        parent.addView(header, 0)

    }

    private fun executeDeleteRequest() {
        // The listener exists only while the fragment has an activity; it shows the progress
        // dialog and refreshes on success.
        val listener = activity?.let { DeleteMessageListener(it) }
        listener?.showProgressDialog(true)
        // Every selected message id goes into one request with action "D" for the "MESSAGES"
        // category.
        val messages = selectedItemsToRemove.map { TypUserLoginDocServ(it.messageId) }.toTypedArray()
        val request = MessageUpdateStatusRequest(TypIbMessageActionsServ("D", messages), "MESSAGES")
        RestManager.execute(request, listener)
    }

    private fun loadData(from: Date, to: Date, notificationType: String) {
        val listener = activity?.let { NotificationsRequestListener(it) }
        listener?.showProgressDialog(true)
        // Queries PUSH messages in the period, with the filter key as the type, so an empty key
        // requests all types.
        RestManager.execute(MessagesRequest(TypIbMessagesQueryParamsServ(from, to, "PUSH", notificationType, null)), listener)
    }

    /**
     * A cached picklist shows the popup immediately; otherwise NotificationsSettingsListener fills
     * the cache and then shows it.
     */
    private fun loadNotificationsFilter() {
        if (notificationSettings.isNotEmpty()) {
            filterIsLoaded()
        } else {
            val listener = activity?.let { NotificationsSettingsListener(it) }
            listener?.showProgressDialog(true)
            RestManager.execute(GetPicklistRequest("NOTIF_SETTINGS"), listener)
        }
    }

    private fun dataIsLoaded() {
        // An empty result shows the no-data view, hides the list and sends no mark-read request.
        if (data.size == 0) {
            notifications_no_data.visibility = View.VISIBLE
            refresh_container.visibility = View.GONE
            return
        }

        if (!data.isEmpty()) {
            // Cache size equal to the list length keeps every row's view built while scrolling.
            notifications_rv.setItemViewCacheSize(data.size)
            notifications_rv?.setItemViewCacheSize(data.size)

            val key = filter.key
            if (key.isEmpty()) {
                adapter.setValues(data)
                updateRecyclerViewAndTextViewVisibility()
            } else {
                val updatedData = mutableListOf<BaseTypIbMessage>()
                for (item in data) {
                    // Keeps messages whose type equals the key plus all day headers, so a day with
                    // no matching message still shows its header.
                    if ((item as? TypIbMessage)?.notifType == key || item is TypIbMessageHeader) {
                        updatedData.add(item)
                    }
                }

                adapter.setValues(updatedData)
                updateRecyclerViewAndTextViewVisibility()
            }
            // After each non-empty load, the whole current period is marked read on the server.
            markNotifications()
        } else {
            Log.e("NotificationListFragm", "not initialized adapter")
        }
    }

    private fun updateRecyclerViewAndTextViewVisibility() {
        // Visibility follows the unfiltered `data`, so a filter with no matches still shows the
        // list, with headers only.
        if (data.isEmpty()) {
            notifications_no_data.visibility = View.VISIBLE
            refresh_container.visibility = View.GONE
        } else {
            notifications_no_data.visibility = View.GONE
            refresh_container.visibility = View.VISIBLE
        }
    }

    private fun filterIsLoaded() {
        showFilter(R.id.action_notifications_fitler)
    }

    /**
     * Builds a new modal popup anchored to the given toolbar view each time it is shown.
     */
    private fun showFilter(buttonResId: Int) {
        val buttonView = requireActivity().findViewById<View>(buttonResId)
        val adapter = ListPopupAdapter(activity, notificationSettings)
        listPopupWindow = PVListPopupWindow(activity)
        listPopupWindow!!.setAdapter(adapter)
        listPopupWindow?.anchorView = buttonView
        val screenWidthDp = requireActivity().resources.configuration.screenWidthDp
        // Popup width is 80% of the screen width in dp; for example, 400dp gives 320dp.
        val androidPopupWidth = (screenWidthDp * 0.8).toInt()
        listPopupWindow?.setWidthInDp(androidPopupWidth)
        listPopupWindow?.setModal(true)
        listPopupWindow?.setOnItemClickListener { _, _, position, _ ->
            filter = notificationSettings[position]
            listPopupWindow?.dismiss()
            listPopupWindow = null
        }
        listPopupWindow?.show()
    }

    private fun markNotifications() {
        val period = NotificationPeriod(fromDate, toDate)
        val request = MarkAllNotificationsReadRequest(period)
        // MarkNotificationsListener ignores both success and failure, so this request never
        // changes the screen.
        RestManager.execute(request, MarkNotificationsListener(activity))
    }

    private fun setUpToolbar() {

        // Only under MainActivityNewDesign: hides the bottom navigation and main toolbar and shows
        // the saved app bar. That bar's add text and icon become the title and a settings button,
        // plus a filter button and a back button.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.dash_navigation).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.ndactivity_main_toolbar_new).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.savedAppBar).visibility = View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.saved_toolbar_title).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backSaved).visibility = View.VISIBLE

            // Other part will be settingsIcon
            requireActivity().findViewById<TextView>(R.id.saved_add_text).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.saved_add_plus).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.saved_add_plus).setImageResource(R.drawable.ic_settings)

            // Filter Icon
            requireActivity().findViewById<ImageView>(R.id.notification_filter).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.notification_filter).setImageResource(R.drawable.ic_filter)

            requireActivity().findViewById<ImageView>(R.id.backSaved).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<ImageView>(R.id.saved_add_plus).setOnClickListener {
                // Opens notification preferences, passing the class name of
                // PrefsNotificationsFragment.Constants as the third argument.
                switchContentListener.switchContent(PrefsNotificationsFragment(), true, PrefsNotificationsFragment.Constants.javaClass.name)
            }

            requireActivity().findViewById<ImageView>(R.id.notification_filter).setOnClickListener {
                loadNotificationsFilter()
            }

            requireActivity().findViewById<TextView>(R.id.saved_add_text).text = getString(R.string.title_notifications)
        }
    }

    /**
     * Groups results by calendar day. Formatting and re-parsing with dd/MM/yyyy drops the time, so
     * messages from the same day share one Date key. Messages without dateCreated are skipped.
     * Each day's list is re-sorted descending by the messages' own ordering after every insertion.
     */
    inner class NotificationsRequestListener(activity: FragmentActivity) : BaseRequestListener<Array<TypIbMessage>>(activity, null) {

        override fun onRequestSuccess(result: Array<TypIbMessage>?) {
            super.onRequestSuccess(result, true)
            val dataMap = mutableMapOf<Date, MutableList<TypIbMessage>>()
            if (result != null) {
                for (notification in result) {
                    val dateCreated = notification.dateCreated ?: continue
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    val now = sdf.parse(sdf.format(dateCreated))
                    if (dataMap.containsKey(now)) {
                        dataMap[now]!!.add(0, notification)
                    } else {
                        val newData = mutableListOf<TypIbMessage>()
                        newData.add(notification)
                        dataMap[now] = newData
                    }
                    dataMap.forEach { _, value -> value.sortDescending() }
                    if (notification.notifType != null && notification.notifType == "IOD_PUSH") {
                        // IOD_PUSH messages get a line-break prefix added to their text before
                        // display.
                        notification.message = "<br/> " + notification.message
                    }
                }
            }

            // `data` is cleared only after the reply is grouped, so it is replaced wholesale on
            // each successful load.
            data.clear()
            // Newest day first: if day A is later than day B, the result is header A, A's
            // messages, header B, B's messages.
            val mapSortedByDate = dataMap.toSortedMap(compareByDescending { it })

            for (element in mapSortedByDate.entries) {
                data.add(TypIbMessageHeader(element.key))
                for (item in element.value) {
                    data.add(item)
                }
            }
            dataIsLoaded()
        }

    }

    private inner class NotificationsSettingsListener(activity: FragmentActivity) : BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        /**
         * Fills the filter cache from the first picklist returned. It shows the popup even when
         * the reply is empty or null.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result, true)
            notificationSettings.clear()
            if (result != null && result.isNotEmpty()) {
                // Prepends an "All" entry with an empty key to the returned list itself, before
                // copying it into the cache.
                result.first().vals.add(0, KeyValuePairImpl("", getString(R.string.action_filter_all)))
                notificationSettings.addAll(result.first().vals)
            }
            filterIsLoaded()
        }
    }

    private inner class DeleteMessageListener(activity: FragmentActivity) : MessageStatusRequestListener(activity, null) {

        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            // A successful delete reuses refresh, which clears the selection and reloads the
            // current period.
            refresh()
        }

    }

    /**
     * Accepts a nullable activity because markNotifications passes `activity` unchecked; both
     * callbacks are intentionally empty.
     */
    private inner class MarkNotificationsListener(activity: FragmentActivity?) : MessageStatusRequestListener(activity, null) {
        override fun onRequestSuccess(messageStatus: MessageStatus) {
        }

        override fun onRequestFailure(spiceException: SpiceException) {
        }
    }
}
