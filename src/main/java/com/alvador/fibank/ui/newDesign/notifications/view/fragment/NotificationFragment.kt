/*
 * Shows the user's push notifications for a date range as a list grouped by day, with search,
 * filtering by type, multi-select, swipe delete and confirmed delete. onCreateView builds the list
 * and filter sheet, then onViewCreated requests the type picklist and the messages.
 * NotificationsRequestListener turns the server array into day header rows, each followed by that
 * day's messages, in data, and keeps the bare messages in listData for searching. Row clicks,
 * select-all and swipes fill selectedItemsToRemove; a confirmed delete sends that set, clears it
 * and reloads through loadData with the current fromDate, toDate and filter key.
 */
package com.alvador.fibank.ui.newDesign.notifications.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.alvador.fibank.databinding.FragmentNotificationsBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.MarkAllNotificationsReadRequest
import com.alvador.fibank.rest.request.ebank.MessageUpdateStatusRequest
import com.alvador.fibank.rest.request.ebank.MessagesRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButton
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButtonOnClickListener
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeHelper
import com.alvador.fibank.ui.newDesign.notifications.interface_notifications.NotificationsClickListener
import com.alvador.fibank.ui.newDesign.notifications.view.adapter.NotificationFilterAdapter
import com.alvador.fibank.ui.newDesign.notifications.view.adapter.NotificationListAdapter
import com.alvador.fibank.ui.newDesign.userProfile.view.fragment.NotificationsSettingsFragment
import com.alvador.fibank.ui.prefs.PrefsNotificationsFragment
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements NotificationsClickListener so both adapters can report row taps and filter choices
 * here; bindViews passes this fragment as the listener to each.
 */
class NotificationFragment : FibFragment(), NotificationsClickListener {

    /**
     * Assigned in onCreateView; because it is lateinit, any use before that throws.
     */
    private lateinit var mBinding: FragmentNotificationsBinding
    /**
     * Content view of the filter bottom sheet, inflated in bindViews; it holds the list of
     * notification types.
     */
    private lateinit var viewBottomSheetSwitchAccount: View

    private lateinit var dialogBottomSheet: BottomSheetDialog

    /**
     * Created in bindViews; several callers use !! on it, so they rely on bindViews having run
     * first.
     */
    private var adapter: NotificationListAdapter? = null
    private var notificationFilterAdapter: NotificationFilterAdapter? = null

    /**
     * Rows for the list adapter: a TypIbMessageHeader for each day, newest day first, each
     * followed by that day's messages. It is rebuilt on every successful load and shown again when
     * the search text is emptied.
     */
    private var data = mutableListOf<BaseTypIbMessage>()

    /**
     * Default range runs from the start of the current month up to now; onViewCreated applies the
     * same default when no arguments are given.
     */
    private var toDate = FibUtilities.getCurrCallendar().time
    private var fromDate = FibUtilities.beginningOfMonth(toDate)
    /**
     * The key is sent to the server as the type filter and the value is shown as the label.
     */
    private var selectedFilterOption = KeyValuePairImpl("","All")
    /**
     * Holds only messages, the same objects that appear in data, in the same order; it is the
     * source for text search.
     */
    var listData = ArrayList<TypIbMessage>()

    /**
     * A set, so adding a message that is already selected keeps a single entry. It is cleared
     * after a successful delete and before each swipe delete.
     */
    var selectedItemsToRemove = mutableSetOf<TypIbMessage>()

    /**
     * Filter choices from the NOTIF_SETTINGS picklist, with an All entry first; it backs
     * notificationFilterAdapter.
     */
    private var notificationSettings = mutableListOf<KeyValuePairImpl>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentNotificationsBinding.inflate(layoutInflater)
        bindViews()
        return mBinding.root
    }

    /**
     * Runs on every return to this fragment: the search field is cleared and the toolbar views it
     * changes on the shared activity are set again.
     */
    override fun onResume() {
        super.onResume()
        mBinding.svNotifications.data = ""
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picklist and message requests run independently, so their responses may arrive in
        // either order.
        loadNotificationsFilter()
        if (arguments != null) {
            // Both dates are parsed as dd/MM/yyyy. If fromDate parses but toDate throws, fromDate
            // keeps the argument and toDate keeps its default. For example, fromDate "01/03/2024"
            // with an unreadable toDate gives 1 March up to now.
            try {
                fromDate = FibUtilities.parseDate(requireArguments().getString("fromDate"), "dd/MM/yyyy")
                toDate = FibUtilities.parseDate(requireArguments().getString("toDate"), "dd/MM/yyyy")

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The date block label is built from the range that results, whether it came from the
            // arguments or the defaults.
            mBinding.customDateBlock.tvLblAll.text = CommonUtilities.setDefaultDate(requireActivity(), fromDate, toDate)
        }
        else {
            toDate = FibUtilities.getCurrCallendar().time
            fromDate = FibUtilities.beginningOfMonth(toDate)
            mBinding.customDateBlock.tvLblAll.text = getString(R.string.this_month)
        }
        loadData(fromDate, toDate, selectedFilterOption.key)

        // Opens the period picker with the current range through the host's switchContent, so the
        // host must be MainActivityNewDesign.
        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            val data = DatePeriodData(resources.getString(R.string.tv_lbl_notifications), fromDate, toDate)
            val fragment = DatePeriodFragment(data)
            (activity as MainActivityNewDesign).switchContent(fragment, true, DatePeriodFragment::class.java.name)
        }

        // An empty query shows the full grouped list again and hides the empty view; any other
        // text is matched against listData.
        mBinding.svNotifications.setTextChangedAction {
            val text = mBinding.svNotifications.data
            if (text.isNullOrEmpty() && text == "") {
                mBinding.llEmptyData.visibility = View.GONE
                mBinding.rvNewNotificationList.visibility = View.VISIBLE
                adapter!!.setUpData(data)
            } else { filterNotifications(text!!) }
        }

        mBinding.btnContinue.setOnClickListener { onDeleteClicked() }
        mBinding.clSelectType.setOnClickListener { showFilter() }
    }

    /**
     * Matches the query, ignoring case, against each message's topic and body, then groups the
     * matches by day in the same way as the load listener.
     */
    private fun filterNotifications(account : CharSequence) {

        val filteredList = mutableListOf<BaseTypIbMessage>()
        for (i in 0 until listData.size) {
            // Each matching item rebuilds the grouping of all matches and clears filteredList
            // before refilling it. What remains after the loop is one grouped copy of the matches,
            // or an empty list when nothing matched.
            if (listData[i].messageTopic.contains(account, true) || listData[i].message.contains(account, true)) {
                // Group the messages by the day they were created
                val groupedNotifications = mutableMapOf<Date, MutableList<TypIbMessage>>()
                for (notification in listData.filter { it.messageTopic.contains(account, true) || it.message.contains(account, true) }) {
                    // A message with no creation date is skipped and not listed.
                    val date = notification.dateCreated ?: continue
                    // Formatting to dd/MM/yyyy and parsing back drops the time, so every message
                    // of one day shares one key. For example, 3 May 10:00 and 3 May 18:30 both map
                    // to 3 May 00:00.
                    val formatter = SimpleDateFormat("dd/MM/yyyy")
                    val parsedDate = formatter.parse(formatter.format(date))

                    if (groupedNotifications.containsKey(parsedDate)) {
                        // A message joining an existing day goes to the front, but the sort that
                        // follows sets the final order anyway.
                        groupedNotifications[parsedDate]!!.add(0, notification)
                    } else {
                        val newList = mutableListOf(notification)
                        groupedNotifications[parsedDate] = newList
                    }

                    // Every group is sorted descending by the natural ordering of TypIbMessage,
                    // and this is repeated after each insertion.
                    groupedNotifications.forEach { (_, l) -> l.sortDescending() }
                    if (notification.notifType != null)
                        // The listener has already prefixed IOD_PUSH messages, and these are the
                        // same objects, so the startsWith check keeps them from gaining a second
                        // prefix.
                        if (notification.notifType == "IOD_PUSH" && !notification.message.startsWith("<br/>"))
                            notification.message = "<br/> ${notification.message}"
                }

                filteredList.clear()

                // Days are ordered newest first. For example, messages from 2 May and 3 May give
                // Header(3 May), its messages, Header(2 May), its messages.
                val sorted = groupedNotifications.toSortedMap(compareByDescending { it })

                for ((key, value) in sorted) {
                    filteredList.add(TypIbMessageHeader(key))
                    for (e in value) {
                        filteredList.add(e)
                    }
                }
                adapter?.setUpData(filteredList)
            }
        }
        // The empty view switches to the search icon and a text that quotes the current query.
        if (filteredList.isNotEmpty()) {
            hideNoSearchResults()
            adapter?.setUpData(filteredList)
        }
        else {
            showNoSearchResults()
        }
    }

    private fun hideNoSearchResults() {
        mBinding.rvNewNotificationList.visibility = View.VISIBLE
        mBinding.llEmptyData.visibility = View.GONE
    }

    private fun showNoSearchResults() {
        mBinding.rvNewNotificationList.visibility = View.GONE
        mBinding.llEmptyData.visibility = View.VISIBLE
        mBinding.ivNoDocuments.setImageResource(R.drawable.ic_empty_search_message)
        mBinding.tvLblNoDocuments.text = getString(R.string.empty_search_results, mBinding.svNotifications.data)
    }

    /**
     * Requests messages of type PUSH for the from..to range with the given filter key. The
     * listener, which shows the progress dialog and rebuilds the list, is only built while the
     * fragment is attached to an activity.
     */
    private fun loadData(from: Date, to: Date, filter: String) {
        val  listener = activity?.let { NotificationsRequestListener(it) }
        listener?.showProgressDialog(true)

        RestManager.execute(MessagesRequest(TypIbMessagesQueryParamsServ(from, to, "PUSH", filter, null)), listener)
    }

    private fun bindViewsWithData() {
        if (data == null) {
            return
        }
        adapter!!.setUpData(data)
    }

    /**
     * Called from onCreateView, before any arguments are read or any data has loaded, so the
     * adapter starts with no rows.
     */
    fun bindViews() {
        adapter = NotificationListAdapter(requireActivity(), this)
        mBinding.rvNewNotificationList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvNewNotificationList.adapter = adapter
        swipeToDeleteSetUp()

        // Builds the filter sheet once and reuses it; showFilter only shows it.
        viewBottomSheetSwitchAccount = layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
        dialogBottomSheet = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheet.setContentView(viewBottomSheetSwitchAccount)

        val sessionTimeOutRecyclerView = viewBottomSheetSwitchAccount.findViewById<RecyclerView>(R.id.rv_session_time)
        // Gets the current filter label and reports each choice back through
        // notificationTypeClick.
        notificationFilterAdapter = NotificationFilterAdapter(requireActivity(), selectedFilterOption.value, this)
        sessionTimeOutRecyclerView.layoutManager =LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        sessionTimeOutRecyclerView.adapter = notificationFilterAdapter
    }

    /**
     * The response fills the filter sheet through NotificationsSettingsListener.
     */
    private fun loadNotificationsFilter() {
        val  listener = activity?.let { NotificationsSettingsListener(it)}
        RestManager.execute(GetPicklistRequest("NOTIF_SETTINGS"), listener)
    }

    private fun showFilter() {
        dialogBottomSheet.show()
    }

    /**
     * Adds a swipe-revealed delete button to each row of the list.
     */
    private fun swipeToDeleteSetUp() {
        val itemTouchHelper = object : SwipeHelper(requireActivity(), mBinding.rvNewNotificationList, 110,true) {
            override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>) {
                val deleteButton = SwipeButton(requireContext(), "", 20, R.drawable.ic_delete_circle, 0,
                        object : SwipeButtonOnClickListener {
                            override fun onClick(pos: Int) {
                                // Any existing multi-selection is dropped, so the confirm dialog
                                // deletes only the swiped row.
                                selectedItemsToRemove.clear()
                                // Header rows are not TypIbMessage, so swiping one does nothing
                                // apart from the clear above.
                                val deletedItem = adapter!!.data!![pos] as? TypIbMessage ?: return
                                selectedItemsToRemove.add(deletedItem)
                                onDeleteClicked()
                            }
                        })

                buffer.add(deleteButton)
            }
        }
        val mItemTouchHelper = ItemTouchHelper(itemTouchHelper)
        mItemTouchHelper.attachToRecyclerView(mBinding.rvNewNotificationList)
    }

    /**
     * Asks for confirmation: accepting sends the delete request, and cancelling just closes the
     * dialog.
     */
    internal fun onDeleteClicked() {
        GlobalDialogFragment.showLoadingProgress(getChildFragmentManager(),
                null,
                getString(R.string.delete_notification_message_popup),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                { executeDeleteRequest() },
                { GlobalDialogFragment.dismissLoadingProgress(childFragmentManager) },
                getString(R.string.cancel), getString(R.string.yes),
                true, false)
    }


    /**
     * Sends one request with action D and the messageId of every selected message. For example,
     * two selected messages produce an array of two TypUserLoginDocServ.
     */
    private fun executeDeleteRequest() {
        val listener = DeleteMessageListener(activity)
        listener.showProgressDialog(false)

        val items = selectedItemsToRemove.map{ TypUserLoginDocServ(it.messageId)}.toTypedArray()
        val actions = TypIbMessageActionsServ("D", items)
        RestManager.execute(MessageUpdateStatusRequest(actions, "MESSAGES"), listener)
    }

    /**
     * Marks every notification in the current range as read; it is called after each non-empty
     * load.
     */
    private fun markNotifications() {
        val period = NotificationPeriod(fromDate, toDate)
        RestManager.execute(MarkAllNotificationsReadRequest(period), MarkNotificationsListener(activity))
    }

    /**
     * Does something only when the host is MainActivityNewDesign. It hides the bottom navigation
     * and other header parts, shows back and filter icons, and wires their clicks.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.main_bottom_navigation).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_notification_setting).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.menu_back).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.beneficiary_title).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.menu_img3).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.menu_header_txt).visibility = View.VISIBLE

            requireActivity().findViewById<ImageView>(R.id.notification_filter_header_icon).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.notification_filter_header_icon).setImageResource(R.drawable.ic_notification_settings)

            requireActivity().findViewById<ImageView>(R.id.notification_filter).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.notification_filter).setImageResource(R.drawable.ic_header_icons)

            requireActivity().findViewById<ImageView>(R.id.menu_img3).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<ImageView>(R.id.notification_filter_header_icon).setOnClickListener {
                // The settings icon opens NotificationsSettingsFragment under the
                // PrefsNotificationsFragment class name as its tag.
                switchContentListener.switchContent(NotificationsSettingsFragment(), true, PrefsNotificationsFragment::class.java.name)
            }

            // The header filter area toggles select-all, not the type filter sheet.
            requireActivity().findViewById<LinearLayout>(R.id.ll_notification_filter).setOnClickListener {
                selectAll()
            }
            requireActivity().findViewById<TextView>(R.id.menu_header_txt).text = getString(R.string.title_notifications)
        }
    }

    /**
     * The message's isSelected flag decides whether it joins or leaves the delete selection. The
     * continue bar stays visible while at least one message is selected.
     */
    override fun notificationItemClick(itemsClicked: TypIbMessage) {
        if(itemsClicked.isSelected) {
            selectedItemsToRemove.add(itemsClicked)
            mBinding.llContinue.visibility = View.VISIBLE
        }
        else {
            selectedItemsToRemove.remove(itemsClicked)
            if (selectedItemsToRemove.isEmpty())
                mBinding.llContinue.visibility = View.GONE
            else
                mBinding.llContinue.visibility = View.VISIBLE
        }
        // The button reads as a single-row delete only at exactly one selection. For example,
        // selecting A and B gives the delete-all label, and then deselecting B switches back to
        // the single-row label.
        if(selectedItemsToRemove.size == 1)
            mBinding.btnContinue.text = getString(R.string.pmt_delete_row)
        else
            mBinding.btnContinue.text = getString(R.string.btn_lbl_delete_all_notifications)

        // A non-blank redirect URL is opened on every click, whatever the selection state.
        val url = itemsClicked.urlRedirectTo ?: ""
        if (url.isNotBlank()) {
            switchContentListener.switchContent(url)
        }
    }

    /**
     * Keeps the chosen type, updates the label, and reloads the current range with the new key.
     */
    override fun notificationTypeClick(itemClicked: KeyValuePairImpl) {
        selectedFilterOption = itemClicked
        mBinding.tvLblAll.text = selectedFilterOption.value

        // The sheet closes and the reload starts 500 ms after the tap, on the looper of the
        // calling thread.
        Handler().postDelayed({
            dialogBottomSheet.dismiss()
            loadData(fromDate, toDate, selectedFilterOption.key)
        },500)
    }

    /**
     * Toggles between selecting and deselecting every message in data. When the list is empty,
     * containsAll is true, so the deselect branch runs and the bar is hidden.
     */
    private fun selectAll() {
        val allItems = data.filterIsInstance<TypIbMessage>()
        if(selectedItemsToRemove.containsAll(allItems)) {
            adapter?.selectAllNotifications(false)
            selectedItemsToRemove.removeAll(allItems)
            mBinding.llContinue.visibility = View.GONE
        }
        else {
            adapter?.selectAllNotifications(true)
            selectedItemsToRemove.addAll(allItems)
            mBinding.llContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Turns the server array into the grouped rows shown by the adapter.
     */
    inner class NotificationsRequestListener(activity: FragmentActivity?) : BaseRequestListener<Array<TypIbMessage>?>(activity, null)
    {
        override fun onRequestSuccess(result: Array<TypIbMessage>?) {
            super.onRequestSuccess(result, true)

            // Group the messages by the day they were created
            val groupedNotifications = mutableMapOf<Date, MutableList<TypIbMessage>>()
            if (result != null) {
                for (notification in result) {
                    // A message with no creation date is skipped and not listed.
                    val date = notification.dateCreated ?: continue
                    val formatter = SimpleDateFormat("dd/MM/yyyy")
                    val parsedDate = formatter.parse(formatter.format(date))

                    if (groupedNotifications.containsKey(parsedDate)) {
                        groupedNotifications[parsedDate]!!.add(0, notification)
                    } else {
                        val newList = mutableListOf(notification)
                        groupedNotifications[parsedDate] = newList
                    }

                    groupedNotifications.forEach { (_, l) -> l.sortDescending() }
                    if (notification.notifType != null)
                        // Here the prefix is added without checking, once per message object
                        // received.
                        if (notification.notifType == "IOD_PUSH")
                            notification.message = "<br/> ${notification.message}"
                }
            }

            // Both lists are cleared and refilled in the same loop, so listData always holds
            // exactly the messages in data, in the same order.
            listData.clear()
            data.clear()
            val sorted = groupedNotifications.toSortedMap(compareByDescending { it })

            for ((key, value) in sorted) {
                data.add(TypIbMessageHeader(key))
                for (e in value) {
                    data.add(e)
                    listData.add(e)
                }
            }

            // A successful but empty result shows the empty view and does not mark anything read.
            if (data.isEmpty()) {
                mBinding.rvNewNotificationList.visibility = View.GONE
                mBinding.llEmptyData.visibility = View.VISIBLE
            }
            else {
                mBinding.rvNewNotificationList.visibility = View.VISIBLE
                mBinding.llEmptyData.visibility = View.GONE
                bindViewsWithData()
                // Marking runs only after the rows are bound.
                markNotifications()
            }
        }

        /**
         * On failure the loading dialog is dismissed and the previous rows stay in place.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
        }
    }

    /**
     * Fills the filter sheet from the first picklist in the response; any further picklists are
     * ignored.
     */
    private inner class NotificationsSettingsListener(activity: FragmentActivity?)
        : BaseRequestListener<Array<SytyPlMain>?>(activity, null)
    {
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result, true)
            notificationSettings.clear()
            if (result != null && result.isNotEmpty()) {
                // Inserts an All entry with key All at the front of the response's own vals list,
                // then copies that list into notificationSettings.
                result.first().vals.add(0, KeyValuePairImpl("All", getString(R.string.action_filter_all)))

                notificationSettings.addAll(result.first().vals)

                // A null or empty response leaves notificationSettings empty and the adapter
                // unchanged.
                notificationFilterAdapter?.setUpData(notificationSettings)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
        }
    }

    /**
     * Handles the result of the delete request that executeDeleteRequest sends.
     */
    private inner class DeleteMessageListener(activity: FragmentActivity?)
        : MessageStatusRequestListener(activity, null)
    {
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
            // Shows the server's status message. The bar is then hidden and the selection cleared,
            // so the next delete starts from an empty set.
            GlobalDialogFragment.showLoadingProgress(childFragmentManager, messageStatus.message, null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true)
            mBinding.llContinue.visibility = View.GONE
            selectedItemsToRemove.clear()

            // refresh data
            loadData(fromDate, toDate, selectedFilterOption.key)
        }

        /**
         * On failure the selection is kept and the exception message is shown, so the user can try
         * the delete again.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
            GlobalDialogFragment.showLoadingProgress(childFragmentManager, spiceException?.message, null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true)
        }
    }

    /**
     * Both outcomes of the mark-as-read request are ignored, so it never changes the screen.
     */
    private inner class MarkNotificationsListener(activity: FragmentActivity?)
        : MessageStatusRequestListener(activity, null)
    {
        override fun onRequestSuccess(result: MessageStatus) {}
        override fun onRequestFailure(spiceException: SpiceException?) {}
    }

}
