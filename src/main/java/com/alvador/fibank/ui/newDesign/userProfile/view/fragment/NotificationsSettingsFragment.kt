/*
 * Shows the user's notification settings, fetches them from the server the first time the fragment
 * starts, and saves them on request. When the load succeeds, each item's enabled flag is recorded
 * in mNotifEnable as a snapshot, the items go into data, and then into the adapter. After every
 * checkbox or select-all change, setAllButton compares the adapter's current flags with that
 * snapshot to enable or disable the save button. Saving sends all of data. On success it shows a
 * message and goes back, and an unauthorized-device failure shows its own message.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvador.fibank.R
import com.alvador.fibank.data.notification.NotificationSettings
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.network.api.exceptions.FibankNetworkException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetNotificationSettingsRequest
import com.alvador.fibank.rest.request.ebank.SaveNotificationSettingsRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.userProfile.view.adapter.NotificationsSettingsAdapter
import com.alvador.fibank.ui.newDesign.widgets.ToolTipWindowWidget

import kotlinx.android.synthetic.main.notifications_setting.*

class NotificationsSettingsFragment : FibFragment(), View.OnClickListener, NotificationsSettingsAdapter.Listener {
    // Filled only by a successful load. Whether it is empty is the loaded test, so the fetch stops
    // repeating once one load has returned items.
    private val data: MutableList<NotificationSettings> = ArrayList()
    // Enabled flags as they were loaded, in server order. This is the baseline for detecting
    // unsaved changes.
    var mNotifEnable = ArrayList<Boolean>()
    private val adapter =
        NotificationsSettingsAdapter(
            this, context
        )
    var tipWindow: ToolTipWindowWidget? = null
    // Toggles enabled state, background and text colour together so the button's look always
    // matches whether it can be tapped.
    private fun saveButtonEnableOrDisable(isChanges: Boolean) {
        if (isChanges) {
            save_btn.isEnabled = true
            save_btn.setBackgroundResource(R.drawable.blue_button_background)
            save_btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            save_btn.isEnabled = false
            save_btn.setBackgroundResource(R.drawable.disable_button_background)
            save_btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.notifications_setting,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, but the request is only sent
        // while data is still empty.
        if (!isDataLoaded()) {
            loadData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            save_btn.id -> save()
            // The toggle and its surrounding container both lead to the same select-all logic.
            prefsNotificationAllButton.id, select_all_container.id -> toggleSelectAll()
        }
    }

    override fun onCheckedChanged(
        item: NotificationSettings,
        checked: Boolean
    ) {
        // The item and checked values are ignored; the state is recomputed from the whole adapter
        // instead.
        setAllButton()
    }

    override fun onInfoButtonClicked(
        eventId: String,
        anchor: View,
        event: String
    ) {
        // A PAY tip is anchored to the notification list card, and a CARD_AUTH tip to the tapped
        // view. Any other id shows nothing.
        when (eventId) {
            "PAY" -> tipWindow!!.showToolTip(card_notificationlist,
                event, getString(R.string.pref_warning_notifications_pay))
            "CARD_AUTH" -> tipWindow!!.showToolTip(
                anchor!!, event, getString(
                    R.string.pref_warning_notifications_card_auth
                )
            )
        }
    }

    // Syncs the select-all toggle and the save button with the adapter's current items.
    private fun setAllButton() {
        prefsNotificationAllButton.isChecked = adapter.areAllSelected()
        val notifEnablein = ArrayList<Boolean>()
        for (item in adapter?.items!!) {
            val notifEnable = (item as NotificationSettings).notifEnabled
            notifEnablein.add(notifEnable)
        }
        // List equality compares size and each element in order. For example, loaded [true, false]
        // and current [true, true] differ, so save is enabled, and flipping the second item back
        // disables it again.
        if (mNotifEnable == notifEnablein) {
            saveButtonEnableOrDisable(false)
        } else {
            saveButtonEnableOrDisable(true)
        }
    }

    private fun bindViews() {
        items_rv.adapter = adapter
        items_rv.layoutManager =
            LinearLayoutManager(activity)
        save_btn.setOnClickListener(this)
        // Created here rather than at field init because it needs a context, which only exists
        // once the fragment is attached.
        tipWindow =
            ToolTipWindowWidget(context!!)
        prefsNotificationAllButton.setOnClickListener(this)
        select_all_container.setOnClickListener(this)
    }

    private fun bindViewsWithData() {
        adapter.setValues(data)
        setAllButton()
    }

    private fun loadData() {
        val listener =
            GetNotificationsSettingsListener(
                requireActivity()
            )
        // This progress dialog is closed in dataIsLoaded after a successful response.
        listener.showProgressDialog()
        RestManager.execute(GetNotificationSettingsRequest(), listener)
    }

    private fun dataIsLoaded() {
        // Dismisses only when a loader is actually showing, so a missing dialog is not touched.
        if (ProgressDialogFragment.isLoadingProgressShown(fragmentManager)) {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }
        bindViewsWithData()
    }

    private fun isDataLoaded(): Boolean {
        return data.isNotEmpty()
    }

    private fun save() {
        // Nothing is sent while nothing has been loaded. The listener is null if the fragment has
        // no activity.
        if (data.isNotEmpty()) {
            val listener =
                activity?.let { SaveNotificationSettingsListener(it) }
            listener?.showProgressDialog(true)
            RestManager.execute(
                SaveNotificationSettingsRequest(
                    data.toTypedArray()
                ), listener
            )
        }
    }

    private fun toggleSelectAll() {
        // When every item is selected all are cleared. Otherwise, including a partial selection,
        // all are selected.
        if (adapter.areAllSelected()) {
            adapter.deselectAll()
        } else {
            adapter.selectAll()
        }
        setAllButton()
    }

    private inner class GetNotificationsSettingsListener(fragmentActivity: FragmentActivity) :
        BaseRequestListener<Array<NotificationSettings>>(
            fragmentActivity, null
        ) {
        override fun onRequestSuccess(result: Array<NotificationSettings>) {
            super.onRequestSuccess(result)
            // The cards stay hidden until a load succeeds.
            card_all.visibility = View.VISIBLE
            card_notificationlist.visibility = View.VISIBLE
            // The snapshot is taken in the same order as result, which setAllButton relies on for
            // its element-by-element comparison.
            for (item in result) {
                mNotifEnable.add(item.notifEnabled)
            }
            // Clearing first makes data mirror exactly this response.
            data.clear()
            data.addAll(result)
            dataIsLoaded()
        }
    }

    private fun setUpToolbar() {
        // An exact class match, so subclasses of MainActivityNewDesign leave the toolbar
        // untouched.
        if (requireActivity().javaClass == MainActivityNewDesign::class.java) {
            requireActivity().findViewById<View>(R.id.notification_container).visibility = View.GONE
            requireActivity().findViewById<View>(R.id.settings_container).visibility =
                View.GONE
            requireActivity().findViewById<View>(R.id.icons_container)
                .visibility = View.VISIBLE
            requireActivity().findViewById<View>(R.id.notification_filter).visibility = View.GONE
            requireActivity().findViewById<View>(R.id.title).visibility = View.GONE
            requireActivity().findViewById<View>(R.id.back_new_design).visibility =
                View.VISIBLE
            requireActivity().findViewById<View>(R.id.title_new_design).visibility =
                View.VISIBLE
            requireActivity().findViewById<View>(R.id.notification_selection)
                .visibility = View.GONE
            (requireActivity().findViewById(R.id.title_new_design) as TextView).setText(R.string.title_notifications)
            requireActivity().findViewById<View>(R.id.back_new_design).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private inner class SaveNotificationSettingsListener(fragmentActivity: FragmentActivity) :
        BaseRequestListener<MessageStatus>(
            fragmentActivity, null
        ) {
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.change_notification_setting), null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,true
            )
            // The 400 ms delay gives the success message time to appear before the screen is left.
            Handler(Looper.getMainLooper()).postDelayed(
                { activity?.onBackPressed() },
                400
            )
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            // The failure cause may be a FibankNetworkException. Only the
            // unauthorized-device code gets a message here; other failures use the base handling.
            val exception: FibankNetworkException? =
                (spiceException?.cause) as? FibankNetworkException
            // If the cause is not a FibankNetworkException or carries no code, the nullable equals
            // returns false and the base handling runs.
            if (exception?.statusMsgServ?.messageCode.equals(MESSAGE_UNAUTH_DEVICE)) {
                ProgressDialogFragment.showLoadingProgress(
                    this@NotificationsSettingsFragment.fragmentManager,
                    null,
                    getString(R.string.general_auth_error),
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    View.OnClickListener {
                        // Dismissing the message removes this screen from the back stack.
                        fragmentManager!!.popBackStack()
                    }
                )
            } else {
                super.onRequestFailure(spiceException)
            }
        }
    }

    companion object Constants {
        /**
         * Server message code that marks a save rejected because the device is not authorized.
         */
        const val MESSAGE_UNAUTH_DEVICE = "NOTIF_NOT_AUTH_DEVICE"
    }
}
