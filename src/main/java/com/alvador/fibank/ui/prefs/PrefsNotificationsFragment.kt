/*
 * Shows and edits the user's notification settings. On start, if nothing is loaded yet, it fetches
 * the settings from the server, fills its data list and hands that list to the adapter. The
 * adapter and data share the same NotificationSettings objects, so the toggles made in the list
 * are what save() sends back. A header button and its container toggle all items, and every change
 * refreshes that button through setAllButton. Saving shows a progress dialog; on success it shows
 * a message and goes back, and an unauthorised-device failure gets its own dialog.
 */
package com.alvador.fibank.ui.prefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

class PrefsNotificationsFragment : FibFragment(), View.OnClickListener, PrefsNotificationsAdapter.Listener {

    /**
     * Loaded settings. A non-empty list counts as loaded, and its objects are the same ones the
     * adapter changes and save() sends.
     */
    private val data = ArrayList<NotificationSettings>()
    /**
     * Created with the fragment itself as listener, so it exists before the view and keeps its
     * items while the fragment lives.
     */
    private val adapter = PrefsNotificationsAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.prefs_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        bindViews()
    }

    /**
     * Loading is skipped when data already has items; an empty server response leaves data empty,
     * so the next start loads again.
     */
    override fun onStart() {
        super.onStart()

        if (!isDataLoaded()) {
            loadData()
        }
    }

    /**
     * Matches the clicked view by comparing it against the ids of views looked up again; the all
     * button and its container both lead to toggleSelectAll.
     */
    override fun onClick(v: View) {
        when (v.id) {
            requireView().findViewById<Button>(R.id.save_btn).id -> save()
            requireView().findViewById<Button>(R.id.prefsNotificationAllButton).id -> toggleSelectAll()
            requireView().findViewById<LinearLayout>(R.id.select_all_container).id -> toggleSelectAll()
        }
    }

    /**
     * The adapter has already updated the item's flag, so only the all button needs refreshing.
     */
    override fun onCheckedChanged(item: NotificationSettings, checked: Boolean) {
        setAllButton()
    }

    /**
     * Only PAY and CARD_AUTH get a message, the same event ids for which the adapter shows an info
     * button; any other id does nothing.
     */
    override fun onInfoButtonClicked(eventId: String) {
        when (eventId) {
            "PAY" ->
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                    getString(R.string.pref_warning_notifications_pay), ProgressDialogFragment.ProgressDialogType.UserMessage)

            "CARD_AUTH" ->
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                    getString(R.string.pref_warning_notifications_card_auth), ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Matches the row style: blue with the on text when every item is enabled, grey with the off
     * text otherwise. An empty list counts as all selected.
     */
    private fun setAllButton() {
        if (adapter.areAllSelected()) {
            requireView().findViewById<Button>(R.id.prefsNotificationAllButton).setBackgroundResource(R.drawable.btn_blue_normal)
            requireView().findViewById<Button>(R.id.prefsNotificationAllButton).text = getString(R.string.pref_switch_on_text)
        } else {
            requireView().findViewById<Button>(R.id.prefsNotificationAllButton).setBackgroundResource(R.drawable.btn_grey_normal)
            requireView().findViewById<Button>(R.id.prefsNotificationAllButton).text = getString(R.string.pref_switch_off_text)
        }
    }

    override fun getTitle(): String {
        return if (notMigratedToNewDesign()) {
            getString(R.string.title_notification_settings)
        } else super.getTitle()
    }

    /**
     * Runs from onViewCreated before any data arrives, so the adapter starts out empty.
     */
    private fun bindViews() {
        requireView().findViewById<RecyclerView>(R.id.items_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.items_rv).layoutManager = LinearLayoutManager(activity)

        val saveButton = requireView().findViewById<Button>(R.id.save_btn)
        saveButton.setOnClickListener(this)

        requireView().findViewById<Button>(R.id.prefsNotificationAllButton).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.select_all_container).setOnClickListener(this)
    }

    /**
     * The adapter copies the references from data, then the all button is set from the new state.
     */
    private fun bindViewsWithData() {
        adapter.setValues(data)
        setAllButton()
    }

    /**
     * The progress dialog is shown only when a fragment manager is attached, and the listener is
     * passed as null when the fragment has no activity.
     */
    private fun loadData() {
        if (fragmentManager != null) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, null)
        }
        RestManager.execute(GetNotificationSettingsRequest(),
            activity?.let { GetNotificationsSettingsListener(it) })
    }

    /**
     * Dismisses the progress only if it is showing, so no dismiss is attempted on a dialog that is
     * not there.
     */
    private fun dataIsLoaded() {
        if (ProgressDialogFragment.isLoadingProgressShown(fragmentManager)) {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }

        bindViewsWithData()
    }

    private fun isDataLoaded() = data.isNotEmpty()

    /**
     * Nothing is sent while data is empty. Data holds the items as toggled in the list, so the
     * request carries the edited flags.
     */
    private fun save() {

        if (data.isNotEmpty()) {

            val listener = activity?.let { SaveNotificationSettingsListener(it) }
            listener?.showProgressDialog(true)
            RestManager.execute(SaveNotificationSettingsRequest(data.toTypedArray()), listener)

        }
    }

    /**
     * A mixed state goes to all on. With 3 of 4 enabled, areAllSelected is false and selectAll
     * sets all 4 true; only when all 4 are on does a tap turn them all off.
     */
    private fun toggleSelectAll() {
        if (adapter.areAllSelected()) {
            adapter.deselectAll()
        } else {
            adapter.selectAll()
        }
        setAllButton()
    }

    private fun setUpToolbar(){

        // The check compares classes exactly, so a subclass of MainActivityNewDesign keeps its
        // toolbar unchanged.
        if (requireActivity()::class.java == MainActivityNewDesign::class.java){
            requireActivity().findViewById<View>(R.id.btnMenu).visibility = View.GONE
            requireActivity().findViewById<View>(R.id.btnMenuRight).visibility = View.GONE
            requireActivity().findViewById<View>(R.id.btnMenuBack).visibility = View.VISIBLE
            requireActivity().findViewById<View>(R.id.btnMenuLeft).visibility = View.GONE
            requireActivity().findViewById<View>(R.id.btnMenuBackNewDesign).visibility = View.VISIBLE
            requireActivity().findViewById<View>(R.id.txtMainTitle).visibility = View.VISIBLE

            requireActivity().findViewById<View>(R.id.btnMenuBackNewDesign).setOnClickListener { requireActivity().onBackPressed() }
            requireActivity().findViewById<TextView>(R.id.txtMainTitle).setText(R.string.title_notification_settings)
        }

    }

    /**
     * On success it replaces data wholesale with the server's array and binds it, which also
     * closes the loading progress.
     */
    private inner class GetNotificationsSettingsListener(fragmentActivity: FragmentActivity) : BaseRequestListener<Array<NotificationSettings>>(fragmentActivity, null) {

        override fun onRequestSuccess(notificationSettings: Array<NotificationSettings>) {
            super.onRequestSuccess(notificationSettings)

            data.clear()
            data.addAll(notificationSettings)

            dataIsLoaded()

        }
    }

    /**
     * Handles the result of saving the notification settings
     * The events:
     * onRequestSuccess: shows a success message and navigates back
     */
    private inner class SaveNotificationSettingsListener(fragmentActivity: FragmentActivity) :
        BaseRequestListener<MessageStatus>(fragmentActivity, null) {

        /**
         * dismissLoader closes the progress shown in save before the success dialog appears;
         * onBackPressed then leaves this screen.
         */
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(fragmentManager, getString(R.string.change_notification_setting), null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true)
            requireActivity().onBackPressed()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            // The cause may be a FibankNetworkException. Only the unauthorised-device code
            // gets a dialog here; other failures use the base handling.
            if ((spiceException?.cause as? FibankNetworkException)?.statusMsgServ?.messageCode ==
                MESSAGE_UNAUTH_DEVICE) {
                // Uses the outer fragment's manager through the labelled this. The callback passed
                // with the dialog pops the back stack.
                ProgressDialogFragment.showLoadingProgress(this@PrefsNotificationsFragment.fragmentManager, null,
                    getString(R.string.general_auth_error),
                    ProgressDialogFragment.ProgressDialogType.UserMessage){
                    fragmentManager!!.popBackStack()
                }
            } else {
                super.onRequestFailure(spiceException)
            }
        }


    }

    companion object Constants{
        /**
         * Compared with the failure's messageCode in SaveNotificationSettingsListener to choose
         * the unauthorised-device dialog.
         */
        const val MESSAGE_UNAUTH_DEVICE = "NOTIF_NOT_AUTH_DEVICE"

    }
}
