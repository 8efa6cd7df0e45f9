/*
 * Runs the settings screen. It builds a list of preference rows, ordered and filtered by the
 * current customer's settings menu, and handles taps by opening sub-screens, single-choice dialogs
 * or toggling a checkbox. Edits go into the working copy `settings`, while `originalSettings`
 * holds the last accepted state. Saves go through DocAuthorizationService, and its success,
 * save-fail, auth-fail and cancel callbacks either adopt the working copy as the new original or
 * roll back through updateToOriginalSettings. Language changes reload user info through
 * RestManager instead. PIN changes chain an old-PIN screen, a new-PIN screen and a
 * ChangePinRequest whose listener turns server message codes into dialogs.
 */
package com.alvador.fibank.ui.prefs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.data.userinfo.TypUserSetting
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.otp.Keyboard
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.etoken.ui.view.otp.PinRegistrationFragment
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.network.api.exceptions.FibankNetworkException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.ChangePinRequest
import com.alvador.fibank.rest.request.ebank.SaveSettingsRequest
import com.alvador.fibank.rest.request.ebank.UserInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.cardsecurity.CardSecurityChangePhoneFragment
import com.alvador.fibank.ui.cardsecurity.CardSecuritySettingsFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.dlg.SingleChoiceDialog
import com.alvador.fibank.ui.fingerprint.fragment.LoginAndSigningPolicyFragment
import com.alvador.fibank.ui.list.ListArrayAdapter
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.blinkSettings.P2PBlinkSettingsNewFragment
import com.alvador.fibank.ui.p2p.blinkSettings.P2PBlinkSettingsFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.softwaretoken.steps.tokens.SoftwareTokensStep
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager

import java.util.HashMap

/**
 * Acts as the list click handler, the SingleChoiceDialog listener and the receiver of every
 * DocAuthorizationService callback, so all outcomes of an edit return to this one object.
 */
class PrefsFragment : FibFragment(), AdapterView.OnItemClickListener, SingleChoiceDialog.SingleChoiceDialogListener, OnDocAuthFailListener, OnDocAuthSaveFailListener, OnDocAuthSuccessListener, AuthorizationDlgFragment.AuthorizationFragmentListener {

    companion object {
        /**
         * Bundle keys for the pending-language flag and the previous ISO2 language, written in
         * onSaveInstanceState and read back in onCreate.
         */
        private const val SAVE_INST_LANG_CHNG_KEY = "lang_changed"
        private const val SAVE_INST_LANG_LAST_KEY = "lang_last"
        /**
         * Row identifiers. updateListViewAdapter matches them against each settings menu element's
         * stringId, and onItemClick and onDialogPositiveClick dispatch on them.
         */
        private const val SAVE_USERNAME_ID = "SETTINGS_USERNAME"
        private const val LANG_ID = "SETTINGS_LANGUAGE"
        private const val LOGIN_POLICY_ID = "SETTINGS_SECURITY"
        private const val CHANGE_PHONE_NUMBER_ID = "SETTINGS_PHONE_CHANGE"
        const val CARD_SECURITY = "SETTINGS_3D_MAIN"
        private const val PUSH_ID = "SETTINGS_NOTIFICATIONS"
        private const val SES_TIMEOUT_ID = "SETTINGS_SESSION"
        private const val CHANGE_PIN_ID = "SETTINGS_PIN_CHANGE"
        const val SOFTWARE_TOKEN_ID = "SETTINGS_FIBANK_TOKEN"
        const val SETTINGS_P2P = "SETTINGS_P2P"
        const val AUTH_DEVICE = "SETTINGS_DEVICES"
        /**
         * Server message codes that ChangePinRequestListener compares with
         * FibankNetworkException.statusMsgServ.messageCode to pick a specific PIN error dialog.
         */
        private const val WEAK_PIN = "WEAK_SECRET"
        private const val SECRET_USED_BEFORE = "SECRET_USED_BEFORE"
        private const val OLD_SECRET_MATCH_NEW = "OLD_SECRET_MATCH_NEW"

        /**
         * Tag under which the single-choice dialog is shown, so that onActivityCreated can find it
         * again after recreation.
         */
        const val DIALOG_TAG = "dialog_tag"
        /**
         * Argument keys that carry the tapped row's position and ID into the dialog, so
         * onDialogPositiveClick knows which row the answer belongs to.
         */
        private const val LIST_ITEM_POSITION_KEY = "pos_key"
        private const val LIST_ITEM_ID_KEY = "id_key"
    }

    // Local copy of the UserInfo.Settings
    private var settings: TypUserSetting? = null
    /**
     * Restore point for `settings`, built in onCreate and replaced only in onAuthorizationSuccess.
     * It stays null in Public mode, and updateToOriginalSettings dereferences it.
     */
    private var originalSettings: TypUserSetting? = null

    /**
     * Chosen once in onCreate from whether the session has a UserInfo. It decides which rows exist
     * and whether timeout edits are sent to the server.
     */
    private var modeType: ModeType? = null

    /**
     * Ordinals serve as adapter view types, and the number of constants is passed to
     * PrefsListAdapter as the view type count. A new row class needs a new constant here.
     */
    enum class RowType {
        LIST_ITEM_CHECKED, LIST_ITEM_SUB
    }

    private var listAdapter: PrefsListAdapter? = null

    private var listView: ListView? = null

    private var listener: OnLanguageChangeListener? = null

    private var authorizeService : DocAuthorizationService? = null

    /**
     * Set when a new language is picked and cleared in onAuthorizationSuccess after the activity
     * is told. It is saved across recreation so the notification is not lost.
     */
    private var languageIsChanged = false

    /**
     * Language ISO2 in effect just before the latest language pick. It is kept across recreation.
     */
    private var langIso2Last : String? = null

    /**
     * User mode lists the options of the logged-in user, public mode lists none.
     */
    private enum class ModeType {
        Public, User
    }

    /**
     * Fails at attach time if the host activity cannot receive language changes, rather than
     * silently dropping them later.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        listener = activity as? OnLanguageChangeListener
            ?: throw ClassCastException(
                "$activity must implement OnLanguageChangeListener"
            )
    }

    override fun getTitle(): String {
        return getString(R.string.frgm_title_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing UserInfo means nobody is logged in. That selects Public mode, and settings
        // stay null.
        val userInfo = ConfigBeans.getInstance().sessionManager.userInfo
        if (userInfo == null) {
            modeType = ModeType.Public

        } else {
            modeType = ModeType.User

            settings = userInfo.setting
            // Builds a separate TypUserSetting from the session's settings, which later becomes
            // the baseline that rollbacks rebuild from.
            originalSettings = TypUserSetting(settings!!)
        }

        // The service is tied to the child fragment manager and the "SETTINGS" tag. Its onCreate
        // restores its own state under "prefs_das", which pairs with the onSaveInstanceState call
        // below.
        authorizeService = DocAuthorizationService(childFragmentManager, requireActivity(), "SETTINGS")
        authorizeService!!.setSaveFailListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthSuccessListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthFragmentListener(this)
        authorizeService!!.setFingerprintDialogCancelListener(this)
        authorizeService!!.onCreate(savedInstanceState, "prefs_das")

        // Brings back a pending language change and the previous language after recreation.
        if (savedInstanceState != null) {
            languageIsChanged = savedInstanceState.getBoolean(SAVE_INST_LANG_CHNG_KEY)
            langIso2Last = savedInstanceState.getString(SAVE_INST_LANG_LAST_KEY)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.prefs, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // After recreation a shown SingleChoiceDialog is restored by the fragment manager, and
        // this fragment is set as its listener again so the user's choice still reaches
        // onDialogPositiveClick.
        if (savedInstanceState != null) {
            val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG) as SingleChoiceDialog?
            dialog?.setListener(this)
        }
        bindViews(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The service saves its state first, then this fragment's language fields are stored under
        // their own keys.
        authorizeService!!.onSaveInstanceState(outState)

        outState.putBoolean(SAVE_INST_LANG_CHNG_KEY, languageIsChanged)
        outState.putString(SAVE_INST_LANG_LAST_KEY, langIso2Last)

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        authorizeService!!.onStart()
    }

    /**
     * Each time the screen returns, any edits not yet accepted are discarded. Settings are rebuilt
     * from originalSettings, written back into the session's UserInfo, and the rows are rebuilt.
     */
    override fun onResume() {
        super.onResume()
        actionBar.show()

        if (originalSettings != null) {
            settings = TypUserSetting(originalSettings!!)
            ConfigBeans.getInstance().sessionManager.userInfo.setting = settings
        }
        updateListViewAdapter()
    }

    /**
     * Routes a tap by the row's ID. Navigation rows open another screen through
     * switchContentListener, timeout and language open a single-choice dialog, and the PIN row
     * starts the PIN flow.
     */
    override fun onItemClick(adapter: AdapterView<*>, arg1: View, position: Int, arg3: Long) {
        val listItem = adapter.getItemAtPosition(position) as ListItem
        // Rows without an ID are ignored entirely, including the checkbox handling below.
        val itemId = listItem.id ?: return

        when (itemId) {
            LOGIN_POLICY_ID -> {
                switchContentListener.switchContent(LoginAndSigningPolicyFragment(), true, null)
            }
            SES_TIMEOUT_ID -> {
                // The current timeout is turned into text and looked up in session_timeout_values
                // to preselect an entry. For example, 10 becomes "10" and selects the index of
                // "10", or -1 if that value is not listed.
                openSingleChoiceDialog(position, itemId,
                    R.string.session_timeout_header,
                    R.array.session_timeout,
                    settings!!.sessionTimeOut.toString(),
                    R.array.session_timeout_values)
            }
            CHANGE_PIN_ID -> {
                startPinChangeProcess()
            }
            SOFTWARE_TOKEN_ID -> {
                switchContentListener.switchContent(SoftwareTokensStep(), true, null)
            }
            LANG_ID -> {
                // The language array is used for both labels and values, so the stored description
                // "lang_descr" (default "-1") is matched against the display names to preselect an
                // entry.
                openSingleChoiceDialog(position, itemId,
                    R.string.pick_language,
                    R.array.language,
                    FibPrefsManager.getPreferences(activity).getString("lang_descr", "-1"),
                    R.array.language)
            }
            PUSH_ID -> {
                switchContentListener.switchContent(PrefsNotificationsFragment(), true, null)
            }
            CARD_SECURITY -> {
                switchContentListener.switchContent(CardSecuritySettingsFragment(), true, null)
            }
            CHANGE_PHONE_NUMBER_ID -> {
                switchContentListener.switchContent(CardSecurityChangePhoneFragment(true), true, null)
            }
            SETTINGS_P2P -> {
                // The inherited notMigratedToNewDesign check picks between the old and the new P2P
                // settings screen.
                switchContentListener.switchContent(
                    if (notMigratedToNewDesign()) P2PBlinkSettingsFragment()
                    else P2PBlinkSettingsNewFragment(),
                    true,
                    null
                )
            }
        }

        //listen to checkbox updates:
        if (listItem is PrefCheckListItem) {
            // The row's state is flipped first and then read, so `check` holds the new value that
            // the user just toggled to.
            val listItemCheck = listItem
            listItemCheck.setCheckState()
            val check = listItemCheck.checked
            listAdapter!!.notifyDataSetChanged()

            // Only the save-username checkbox is persisted. It is written into the working
            // settings and sent as a SaveSettingsRequest. A failure or cancel brings the checkbox
            // back through updateToOriginalSettings.
            if (itemId == SAVE_USERNAME_ID) {
                settings!!.isSaveUsernameLogon = check

                authorizeService!!.saveAndAuthorizeDocument(SaveSettingsRequest("SETTINGS", settings))
            }
        }
    }

    /**
     * Cancelling the authorization dialog discards the pending edit and redraws the rows from the
     * original.
     */
    override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
        updateToOriginalSettings()
    }

    /**
     * The accepted working copy becomes the new baseline, then updateToOriginalSettings rebuilds
     * settings from it and refreshes the list. RequestListener also calls this with nulls after a
     * language reload, in which case the message shown is null.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        originalSettings = TypUserSetting(settings!!)

        updateToOriginalSettings()

        // The activity is told about the language only after the change succeeded, using the ISO2
        // that setLangugeInPhone already stored on the device.
        if (languageIsChanged) {
            listener?.onLanguageChange(DeviceParameters.getISO2Language())

            languageIsChanged = false
        }
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            msgStatus?.message, ProgressDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener { })
    }

    override fun onSaveFail(msgStatus: MessageStatus?) {
        // On Cancel or AUTH fail(document save failed) we need to set listItem to it's original state.
        updateToOriginalSettings()
    }

    /**
     * The position and ID come from the arguments that openSingleChoiceDialog attached to this
     * dialog instance.
     */
    override fun onDialogPositiveClick(dialog: SingleChoiceDialog, selectedId: Int) {
        val bundle = dialog.arguments

        val itemPosition = bundle!!.getInt(LIST_ITEM_POSITION_KEY)
        val itemId = bundle.getString(LIST_ITEM_ID_KEY)

        // -1 means nothing was selected, so nothing changes.
        if (selectedId == -1) {
            return
        }

        var prefValue: String? = null
        // Cleared here so that a timeout edit cannot carry over a language flag from an earlier
        // pick.
        languageIsChanged = false

        // The language and language_iso2 arrays are read as parallel arrays, so the same
        // selectedId gives the display name and the code.
        if (itemId == LANG_ID) {
            val isoValues = resources.getStringArray(R.array.language_iso2)
            val selectedLangIso2 = isoValues[selectedId]

            // Picking the language that is already stored does nothing. No request is sent and the
            // subtitle is not touched.
            if (FibPrefsManager.getLangIso2(activity) == selectedLangIso2) {
                return
            }

            langIso2Last = DeviceParameters.getISO2Language()

            // The device language and description are stored right away, before the server round
            // trip.
            setLangugeInPhone(selectedId)

            val langItems = resources.getStringArray(R.array.language)
            prefValue = langItems[selectedId]
            FibPrefsManager.putString(activity, "lang_descr", langItems[selectedId])

            // Only a logged-in user has a settings object to carry the new language.
            if (modeType == ModeType.User) {
                settings!!.language = isoValues[selectedId]

            }

            languageIsChanged = true

            LoginActivity.saveFirstName(requireContext().applicationContext)

        } else if (itemId == SES_TIMEOUT_ID) {
            // The chosen label index is mapped to the numeric value at the same index in
            // session_timeout_values, which is parsed as an Int.
            val timeIntervalItems = resources.getStringArray(R.array.session_timeout_values)
            // Check sessionTimeout for value
            val selectedTimeoutValue = Integer.parseInt(timeIntervalItems[selectedId])

            // An unchanged timeout sends nothing and leaves the row as it is.
            if (settings!!.sessionTimeOut == selectedTimeoutValue) {
                return
            }
            val timeItems = resources.getStringArray(R.array.session_timeout)
            prefValue = timeItems[selectedId]
            settings!!.sessionTimeOut = selectedTimeoutValue

        }


        // A language change reloads UserInfo, and RequestListener routes the result to
        // onAuthorizationSuccess or onSaveFail. Other changes are saved through the authorization
        // service, but only in User mode.
        if (itemId == LANG_ID) {
            val requestListener = RequestListener(activity)
            requestListener.showProgressDialog(true)
            RestManager.execute(UserInfoRequest(), requestListener)

        } else if (modeType == ModeType.User) {
            authorizeService!!.saveAndAuthorizeDocument(SaveSettingsRequest("SETTINGS", settings))
        }

        // The row's subtitle shows the new value immediately. If the server later rejects it,
        // updateToOriginalSettings rebuilds the rows from the original values.
        val listItem = listView!!.getItemAtPosition(itemPosition) as PrefSubListItem
        listItem.subTitle = prefValue

        listAdapter!!.notifyDataSetChanged()
    }

    override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {
    }

    /**
     * Rolls back the edit, then pops the back stack before showing the server's message with an OK
     * button.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus) {
        // Authorization failed: restore the widgets with the original values.
        updateToOriginalSettings()
        val manager = fragmentManager
        manager?.popBackStackImmediate()

        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            msgStatus.message, getString(R.string.ok_for_bg_qa), null)
    }

    /**
     * Called from onActivityCreated. The adapter must exist before updateListViewAdapter runs, and
     * onResume relies on this having happened.
     */
    private fun bindViews(v: View?) {
        listView = v!!.findViewById(R.id.prefs_list)
        listAdapter = PrefsListAdapter(activity)
        listView!!.adapter = listAdapter
        listView!!.onItemClickListener = this
        updateListViewAdapter()
    }

    /**
     * The settings view is hidden while the PIN screens are on top. The current PIN is checked
     * locally against TokenPreferences.pint, and only a match opens the new-PIN screen. Its
     * callback shows the view again, shows a non-cancellable loader and sends ChangePinRequest
     * with the new PIN given twice plus the old PIN.
     */
    private fun startPinChangeProcess() {
        view?.visibility = View.INVISIBLE
        openPinEnterFragment{ oldPin ->
            if (oldPin == TokenPreferences.pint) {
                openPintRegistrationFragment{ newPin ->
                    view?.visibility = View.VISIBLE
                    val pinChangeRequestListener = ChangePinRequestListener(requireActivity(), newPin.toString(), oldPin ?: "")
                    ProgressDialogFragment.setCancelable = false
                    ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.loader_dflt_message))
                    val body = ChangePinRequest.ChangePinRequestBody(newPin, newPin, oldPin)
                    RestManager.execute(ChangePinRequest(body), pinChangeRequestListener)
                }
            } else {
                // A wrong current PIN shows a retry dialog and never reaches the server.
                GlobalDialogFragment.showLoadingProgress(fragmentManager,
                    getString(R.string.wrong_pin_title),
                    getString(R.string.wrong_pin_p2p),
                    GlobalDialogFragment.ProgressDialogType.UserMessage, null, context?.getString(R.string.try_btn), false, false)
            }
        }
    }

    /**
     * Wraps the callback in a PinRegistrationFragment model titled change_pin_title. It is pushed
     * onto the back stack through MainActivity, which assumes that activity hosts this fragment.
     */
    private fun openPintRegistrationFragment(pintCallback: (pin: String) -> Unit) {
        val pinRegModel = PinRegistrationFragment.PinRegistrationModel(R.string.change_pin_title, false, pintCallback)
        val fragment = PinRegistrationFragment(pinRegModel)
        (activity as MainActivity).switchContent(fragment, true, fragment.javaClass.name)
    }

    /**
     * Same as the registration screen but for entering the current PIN. The fragment's extra
     * trailing callback is left empty.
     */
    private fun openPinEnterFragment(pinCallback: (String) -> Unit) {
        val pinEnterModel = PintFragment.PinEnterModel(R.string.change_pin_title, R.string.enter_your_current_pint_change_pint, false, pinCallback)
        val fragment = PintFragment(pinEnterModel) { }
        (activity as MainActivity).switchContent(fragment, true, fragment.javaClass.name)
    }

    // Here we build the list items
    private fun updateListViewAdapter() {
        listAdapter!!.clear()

        val prefs = FibPrefsManager.getPreferences(activity)

        val descriptionLang = getString(R.string.pref_title_lang)
        val langValue = prefs.getString("lang_descr", null)

        // The language row is built in both modes but added to the map only in User mode, so in
        // Public mode the map stays empty and no rows appear.
        val prefsItem: ListItem = PrefSubListItem(LANG_ID, descriptionLang, langValue)

        //update list depending on USER
        val listItemList: MutableMap<String, ListItem> = HashMap()

        if (modeType == ModeType.User) {
            val saveUsernameTitle = getString(R.string.pref_title_save_username)
            val saveUsernameLogon = settings!!.isSaveUsernameLogon
            val save_username: ListItem = PrefCheckListItem(SAVE_USERNAME_ID, saveUsernameTitle, saveUsernameLogon)

            val timeoutTitle = getString(R.string.pref_title_session_timeout)
            // The stored number of minutes is formatted into the pref_session_timeout_min string
            // for the subtitle.
            val timeoutValue = getString(R.string.pref_session_timeout_min, settings!!.sessionTimeOut.toString())
            val timeoutItem: ListItem = PrefSubListItem(SES_TIMEOUT_ID, timeoutTitle, timeoutValue)

            val cardSecurity = getString(R.string.pref_title_pass_active_oper)
            val loginPolicy: ListItem = PrefSubListItem(LOGIN_POLICY_ID, cardSecurity, null)

            val changePhoneTitle = getString(R.string.change_phone_number_menu_item)
            val changePhoneNumber: ListItem = PrefSubListItem(CHANGE_PHONE_NUMBER_ID, changePhoneTitle, null)

            val cardSecurity3d = getString(R.string.pref_title_3d_security)
            val cardSecurity3D: ListItem = PrefSubListItem(CARD_SECURITY, cardSecurity3d, null)

            val pushTitle = getString(R.string.pref_title_push_notifications)
            val push: ListItem = PrefSubListItem(PUSH_ID, pushTitle, null)

            val pinChange = getString(R.string.change_pin)
            val pinChangeItem: ListItem = PrefSubListItem(CHANGE_PIN_ID, pinChange, null)

            val authDevices = getString(R.string.device_auth_title)
            val authDevicesItem: ListItem = PrefSubListItem(AUTH_DEVICE, authDevices, null)

            val softwareToken: ListItem = PrefSubListItem(SOFTWARE_TOKEN_ID, getString(R.string.fibank_token_title), null)

            listItemList[LANG_ID] = prefsItem
            listItemList[SAVE_USERNAME_ID] = save_username
            listItemList[CARD_SECURITY] = cardSecurity3D
            listItemList[SOFTWARE_TOKEN_ID] = softwareToken
            listItemList[PUSH_ID] = push
            listItemList[LOGIN_POLICY_ID] = loginPolicy
            listItemList[CHANGE_PHONE_NUMBER_ID] = changePhoneNumber
            listItemList[SES_TIMEOUT_ID] = timeoutItem
            listItemList[CHANGE_PIN_ID] = pinChangeItem

            // The transfer-by-phone row exists only if P2PManager reports a local registration.
            if (P2PManager.getInstance().isUserLocalRegistered()) {
                val transferByPhone = getString(R.string.transfer_by_phone)
                listItemList[SETTINGS_P2P] = PrefSubListItem(SETTINGS_P2P, transferByPhone, null)
            }

            // The authorized-devices row is offered only while the token is not migrated.
            if (!TokenPreferences.isMigrated) {
                listItemList[AUTH_DEVICE] = authDevicesItem
            }
        }
        // Reads the session's current customer without a null check, so a customer must be loaded
        // whenever this runs.
        val currentCust = ConfigBeans.getInstance().sessionManager.currentCust
        val menuElements = currentCust.menu.settingsMenuElementsList
        for (e in menuElements) {

            if (listItemList[e.stringId] != null) {
                listAdapter!!.add(listItemList[e.stringId])
            }
        }
        listAdapter!!.notifyDataSetChanged()
    }


    /**
     * Looks up the preselected index from the current value, then attaches the row position and ID
     * as arguments. This replaces the dialog's arguments with that bundle. It is shown under
     * DIALOG_TAG in the child manager.
     */
    private fun openSingleChoiceDialog(position: Int, key: String, dialogHeaderResId: Int, arrayChoicesResId: Int, defaultValue: String?, arryaChoicesValueResId: Int) {
        val selectedPosition: Int = getPrefsPosition(defaultValue, arryaChoicesValueResId)

        val singleChoiceDialog = SingleChoiceDialog.makeInstance(dialogHeaderResId, arrayChoicesResId, selectedPosition, this@PrefsFragment)

        val arg = Bundle()
        arg.putInt(LIST_ITEM_POSITION_KEY, position)
        arg.putString(LIST_ITEM_ID_KEY, key)
        singleChoiceDialog.arguments = arg

        singleChoiceDialog.show(childFragmentManager, DIALOG_TAG)
    }


    // Index of the given value in the string array, or -1 if absent
    private fun getPrefsPosition(key: String?, dialogValuesResId: Int): Int {
        // A linear scan that returns the first exact match. A null key never equals an array
        // entry, so it gives -1.
        val arrayValues = resources.getStringArray(dialogValuesResId)
        for (i in arrayValues.indices) {
            if (key == arrayValues[i]) return i
        }
        return -1
    }

    /**
     * Rebuilds settings from the baseline, writes them into the session's UserInfo and redraws the
     * list. It needs originalSettings, so it assumes User mode.
     */
    private fun updateToOriginalSettings() {
        if (languageIsChanged) {
            val isDemoUser = Global.IS_DEMO_USER
        }

        settings = TypUserSetting(originalSettings!!)
        ConfigBeans.getInstance().sessionManager.userInfo.setting = settings
        updateListViewAdapter()
    }

    /**
     * After a PIN change the screen shows a non-cancellable change_pin_alert message. After 5000
     * ms it closes the message and switches to a fresh PrefsFragment, unless this fragment is no
     * longer added by then.
     */
    private fun showProgressToUser(){
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            requireActivity().resources.getString(R.string.change_pin_alert),
            ProgressDialogFragment.ProgressDialogType.ProgressMessage, true)
        Handler().postDelayed({
            if (!isAdded) return@postDelayed
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            (activity as MainActivity?)!!.switchContent(PrefsFragment())
        }, 5000)
    }

    /**
     * Stores the code and display name found at the same index of the parallel language_iso2 and
     * language arrays.
     */
    private fun setLangugeInPhone(selectedId: Int) {
        val isoValues = resources.getStringArray(R.array.language_iso2)
        val langItems = resources.getStringArray(R.array.language)

        DeviceParameters.setISO2Language(activity, isoValues[selectedId])
        FibPrefsManager.putString(activity, "lang_descr", langItems[selectedId])
    }

    /**
     * Finds the index of the first case-insensitive match of the code in language_iso2 and stores
     * that code with the display name at the same index.
     */
    private fun setLangugeInPhone(language_iso2: String) {
        val isoValues = resources.getStringArray(R.array.language_iso2)
        val langItems = resources.getStringArray(R.array.language)

        var langIdx = 0
        for (i in isoValues.indices) {
            if (isoValues[i].equals(language_iso2, true)) break
            langIdx++
        }

        DeviceParameters.setISO2Language(activity, language_iso2)
        FibPrefsManager.putString(activity, "lang_descr", langItems[langIdx])
    }

    /**
     * Clears both PIN fields on the registration screen, puts focus back on the first one and
     * turns the digit keys back on so the user can enter a new PIN again. Each lookup is
     * null-checked, so nothing happens for views that are not found.
     */
    private fun resetKeyboard() {
        activity?.findViewById<PasswordField>(R.id.password_repeat_field)?.clearField()
        activity?.findViewById<PasswordField>(R.id.password_field_reg)?.clearField()
        activity?.findViewById<PasswordField>(R.id.password_field_reg)?.performClick()
        activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDeleteButtonText(true, "")
        activity?.findViewById<Keyboard>(R.id.keyboardRegWithPin)?.setDigitsEnabled(true)
    }

    /**
     * Shows the PIN advice layout in a plain AlertDialog, inflated with no parent. Its OK button
     * resets the PIN keyboard.
     */
    @SuppressLint("InflateParams")
    private fun showInfo() {
        val inflater: LayoutInflater = layoutInflater
        val view = inflater.inflate(R.layout.pin_security_info_alert_laoyut, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setNeutralButton(R.string.ok_for_bg_qa) { _, _ ->
            resetKeyboard()
        }
        builder.show()
    }

    /**
     * The view type count comes from RowType, which matches the ordinals each row returns from
     * getViewType.
     */
    private inner class PrefsListAdapter(context: Context?) : ListArrayAdapter(context, RowType.values().size)

    /**
     * A row with a title and a checkbox. `checked` is the source of truth, and the CheckBox is
     * only redrawn from it.
     */
    private inner class PrefCheckListItem(private val id: String,
                                          private val title: String,
                                          var checked: Boolean) : ListItem {
        fun setCheckState() {
            checked = !checked
        }

        override fun getId() = id

        override fun getViewType(): Int = RowType.LIST_ITEM_CHECKED.ordinal

        /**
         * Reuses convertView when there is one. Because the adapter knows the view types, a reused
         * view always comes from a row of the same layout.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup, inflater: LayoutInflater): View {
            var v = convertView
            if (v == null) {
                v = inflater.inflate(R.layout.prefs_check_item, parent, false)
            }

            populateViews(v!!, position)

            return v
        }

        private fun populateViews(v: View, position: Int) {
            val item = v.findViewById<TextView>(R.id.item)
            val subItem = v.findViewById<CheckBox>(R.id.sub_item_checkbox)

            item.text = title
            subItem.isChecked = checked
        }
    }

    /**
     * A row with a title and an optional subtitle. onDialogPositiveClick may change the subtitle,
     * and notifyDataSetChanged then redraws it.
     */
    private inner class PrefSubListItem(
        private val id: String, private val title: String,
        var subTitle: String?) : ListItem {
        override fun getId() = id

        override fun getViewType(): Int = RowType.LIST_ITEM_SUB.ordinal

        override fun getView(position: Int, convertView: View?, parent: ViewGroup, inflater: LayoutInflater): View {
            var v = convertView
            if (v == null) {
                v = inflater.inflate(R.layout.prefs_sub_item, parent, false)
            }

            populateViews(v!!, position)

            return v
        }

        private fun populateViews(v: View, position: Int) {
            val item = v.findViewById<TextView>(R.id.item)
            val subItem = v.findViewById<TextView>(R.id.sub_item)

            item.text = title
            // A null or empty subtitle hides the second line, so navigation rows show only their
            // title.
            if (subTitle == null || subTitle!!.isEmpty()) {
                subItem.visibility = View.GONE
            } else {
                subItem.visibility = View.VISIBLE
                subItem.text = subTitle
            }
        }
    }

    /**
     * Handles the UserInfo reload that follows a language change, reporting to
     * onAuthorizationSuccess or onSaveFail.
     */
    private inner class RequestListener(activity: FragmentActivity?) :BaseRequestListener<UserInfo>(activity, null){
        override fun onRequestSuccess(userInfo: UserInfo) {
            super.onRequestSuccess(userInfo)
            // The balances are read before the new session is created and written back afterwards,
            // so the reloaded session keeps the balances already loaded.
            val balances = ConfigBeans.getInstance().sessionManager.currentCust.customerBalances
            ConfigBeans.getInstance().sessionManager.createLoginSession(userInfo)
            ConfigBeans.getInstance().sessionManager.currentCust.customerBalances = balances
            // Nulls mean no status message and no password. The only effect is adopting the
            // settings and sending the pending language notification.
            onAuthorizationSuccess(null, null)

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            onSaveFail(null)
        }
    }

    /**
     * Receives the ChangePinRequest result. It holds both PINs so they can be stored together once
     * the server accepts the change.
     */
    inner class ChangePinRequestListener(activity: Activity?, val newPin: String, val oldPin: String) :BaseRequestListener<TypStatusMsgServ>(activity, null){
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            // The new and old PIN go to TokenPreferences only after the server accepted the
            // change, and then the confirmation and screen reload follow.
            TokenPreferences.storeKeys(newPin, oldPin, this@PrefsFragment.activity!!)
            showProgressToUser()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // When offline, the server code is ignored and a connection-problem dialog is shown
            // instead. Its retry button also resets the PIN keyboard.
            if (FibUtilities.isOnline()) {
                // When online, a FibankNetworkException cause has its message code pick the
                // dialog. Any other code or cause shows the exception's message.
                // Every branch clears the PIN fields through resetKeyboard so the user can retry.
                val statusMsgServ = (spiceException?.cause as? FibankNetworkException)?.statusMsgServ
                val manager = this@PrefsFragment.activity?.supportFragmentManager
                if (statusMsgServ?.messageCode == WEAK_PIN) {
                    ProgressDialogFragment.showLoadingProgress(manager, getString(R.string.weak_pin_title),
                        getString(R.string.weak_pin_message), ProgressDialogFragment.ProgressDialogType.CancelAccept,
                        View.OnClickListener {
                            ProgressDialogFragment.dismissLoadingProgress(manager)
                            resetKeyboard()
                        }, View.OnClickListener { showInfo() },
                        getString(R.string.see_pin_advice),
                        getString(R.string.retry), false, true)
                } else if (statusMsgServ?.messageCode == SECRET_USED_BEFORE) {
                    ProgressDialogFragment.showLoadingProgress(manager, getString(R.string.pin_used_before_title),
                        getString(R.string.pin_used_before_message),
                        getString(R.string.try_btn)) { resetKeyboard() }
                } else if (statusMsgServ?.messageCode == OLD_SECRET_MATCH_NEW) {
                    ProgressDialogFragment.showLoadingProgress(manager, null,
                        getString(R.string.new_pin_matches_old_message),
                        getString(R.string.try_btn)) { resetKeyboard() }
                } else {
                    ProgressDialogFragment.showLoadingProgress(manager, null,
                        spiceException?.localizedMessage,
                        getString(R.string.try_btn)) { resetKeyboard() }
                }
            } else {
                ProgressDialogFragment.showLoadingProgress(
                    this@PrefsFragment.activity?.supportFragmentManager,
                    getString(R.string.connection_problem_title),
                    getString(R.string.connection_problem_message),
                    getString(R.string.try_btn)) { resetKeyboard() }
            }
        }
    }
}
