/*
 * Collects a PIN on a custom digit keyboard and hands it on when the field reports it is filled,
 * either to model.otpInputFinished or, in P2P mode, only after it matches TokenPreferences.pint.
 * The fragment can also start a fingerprint dialog, whose credentials go to a
 * ClientSideOTPAuthorizationService that reports back through otpGenerationFinished. The
 * constructor flags choose the layout: confirmation mode, login to notifications with a language
 * toggle, or the plain layout. Back press, the toolbar close button and the in-layout close button
 * each leave by screeName: cancel a pending save through docAuthService, pop two back-stack
 * entries, or return to a start or home screen. docAuthService is created in onViewCreated, so
 * every path to cancelSave needs the view to exist first.
 */
package com.alvador.fibank.etoken.ui.view.otp

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.utils.Toaster
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.clientSideOTPAuthorization.ClientSideOTPAuthorizationService
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener
import com.alvador.fibank.util.DeviceParameters
import com.google.android.material.bottomnavigation.BottomNavigationView

import maes.tech.intentanim.CustomIntent

/**
 * The constructor arguments hold all per-use behaviour. screeName selects the close path, docs and
 * documentId feed cancelSave and the OTP service, and userMustLoggin adds a move to LoginActivity
 * before any close path. A null isBiometryEnabled is treated like false everywhere it is read.
 */
class PintFragment(
    private val model: PinEnterModel,
    var isForCofirmdation: Boolean = false,
    private val documentId: String? = null,
    private val docs: Array<MigratedDocMulti>? = null,
    private val screeName: String? = null,
    private val isSaveAndAuthorizeEvent: Boolean? = false,
    private var userMustLoggin: Boolean? = null,
    private var isBiometryEnabled: Boolean? = null,
    var isLoginToNotification: Boolean =false,
    private val authRule : Enums.UserAuthRule? = null,
    val otpGenerationFinished : (String?)->Unit,
) : Fragment(), KeyboardListener, OnDocAuthSuccessListener, OnDocAuthFailListener,
    FingerprintDialogListener, OnLanguageChangeListener,
    MainActivityNewDesign.FingerprintAuthListener {

    /**
     * otpInputFinished receives the entered password as a string each time DONE is accepted; when
     * it is null, a finished entry has no effect beyond clearing the field.
     */
    data class PinEnterModel(
        val titleScreen: Int? = null,//title top of the screen during the pin enter ex enter your pin
        val titlePassword: Int? = null,//label left from the first password textfield in pin enter ex Password
        val isLoginPage: Boolean = true,//to show the image of the tokena
        val otpInputFinished: ((String) -> Unit)?,
    )

    /**
     * This is assigned only in onViewCreated, so calling cancelSave before the view is created
     * throws an uninitialized-property exception.
     */
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * The callback is kept so onResume can remove the previous one before adding a new one;
     * otherwise each resume would stack another handler that calls closeButton.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * This stays null when the local migration flag is off, and every use goes through ?. so
     * nothing is shown in that case.
     */
    private var fingerDialog: FingerprintDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.pint_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // This hides the white toolbar when the view is built; setUpToolbar shows it again in
        // onResume, but only when the host is MainActivityNewDesign.
        activity?.findViewById<ConstraintLayout>(R.id.newDesignWhiteToolbar)?.visibility =
            View.GONE

        // A null screeName becomes an empty string for the service, and the service is set to the
        // cancel-save event that cancelSave later uses.
        docAuthService =
            DocAuthorizationService(childFragmentManager, requireActivity(), screeName?:"")
                .apply {
                    setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
                }
        docAuthService.onCreate(savedInstanceState, "doc_save_calce_das")
        // Registering this fragment routes the results of cancelSave's authorizeDocument call to
        // onAuthorizationFail and onAuthorizationSuccess.
        docAuthService.setAuthFailListener(this)
        docAuthService.setAuthSuccessListener(this)
        hideSoftKeyboard()
        setLayoutForConfirmdation()
        // Only an explicit true shows and enables the biometry key; false and null both hide and
        // disable it.
        if(isBiometryEnabled==true){
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setBiometryButtonEnabled(true)
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideBiometryButton(false)
        }
        else{
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setBiometryButtonEnabled(false)
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideBiometryButton(true)
        }
        // This compares the text form of the titleScreen value with the localized change_pin_title
        // text. When they differ, the menu is switched off here, but onStart, which runs later,
        // switches it back on.
        if(model.titleScreen.toString()!=getString(R.string.change_pin_title)){//hides the options menu
            setHasOptionsMenu(false)
            setMenuVisibility(false)
        }
        // When titlePassword is null, the label keeps the text from the layout.
        if (model.titlePassword != null)
            requireView().findViewById<TextView>(R.id.titleTextView).text =
                getString(model.titlePassword)
        if (!model.isLoginPage)
            requireView().findViewById<ImageView>(R.id.image).visibility =
                View.GONE
        requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setListener(this)
        // The delete and done keys start hidden because the field is empty. hideUnhideDeleteButton
        // brings delete back once a digit exists, and DONE is sent automatically when the field
        // fills.
        requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideDeleteButton(true)
        requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteButtonText(false, "")
        requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideDoneButton(true)
        // This reads the framework action bar, which can be null; the title then stays unchanged,
        // and a null titleScreen falls back to bank_name.
        val actionBar = requireActivity().actionBar
        if (actionBar != null) {
            val titleScreen = model.titleScreen
            actionBar.setTitle(titleScreen ?: R.string.bank_name)
        }
    }
    /**
     * The keyboard is hidden only when the window has a focused view, because its window token is
     * what hideSoftInputFromWindow needs.
     */
    protected fun hideSoftKeyboard() {
        if (activity != null && activity!!.window != null) {
            if (activity!!.window.currentFocus != null) {

                val inputMethodManager: InputMethodManager =
                    activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    activity!!.window.currentFocus!!.windowToken, 0
                )
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so this re-enables the options menu even where
        // onViewCreated turned it off.
        setHasOptionsMenu(true)
        setMenuVisibility(true) // show the menu items above
    }
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        // Passing this fragment as the lifecycle owner detaches the callback when the fragment is
        // destroyed, and the remove above stops duplicates across resumes. Back presses then go to
        // closeButton instead of the default back handling.
        backPressedCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                closeButton()
            }
        }
        backPressedCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    override fun onPositiveClickListener() {

    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_layout, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The close item asks for confirmation first: the first callback pops the back stack and
        // the second only dismisses the dialog, leaving the user on this screen.
        return if (item.itemId == R.id.close) {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.menu_logout),
                getString(R.string.exit_change_pin_dialog),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                { _ ->
                    fragmentManager?.popBackStack()
                },
                { _ ->
                    ProgressDialogFragment.dismissLoadingProgress(
                        fragmentManager
                    )
                },
                getString(R.string.pmt_comm_reg_del_dialog_back),
                getString(R.string.ok),
                true, true
            )
            // Returning true marks the close item as handled so it is not passed further.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    override fun onCancel() {

    }
    override fun onPasswordChosen() {

    }
    /**
     * Only users not migrated to the new design are sent to StartFragment with the action bar
     * shown again; for other users a successful authorization changes nothing here.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {

        if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
            (activity as MainActivity).switchContent(StartFragment())
            (activity as Activity).actionBar!!.show()
        }
    }
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {

        // The dialog shows the service's message, and its callback clears the field and re-enables
        // the digits so the user can try again.
        GlobalDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager,
            null,
            msgStatus!!.message,
            GlobalDialogFragment.ProgressDialogType.UserMessage,
            {
                clearPasswordField()
                requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(true)
            },
            context?.getString(R.string.ok_for_bg_qa), false, true
        )
    }
    /**
     * A digit is added only while the field is not full. When that digit fills it, the digit keys
     * are disabled and the PIN is sent on. In P2P mode it must first equal TokenPreferences.pint,
     * while otherwise it goes straight to onOptionPressed(DONE). The field is then cleared
     * whatever the outcome.
     */
    override fun onDigitPressed(digit: Int) {

        if (!requireView().findViewById<PasswordField>(R.id.password_field).isFilled()) {
            requireView().findViewById<PasswordField>(R.id.password_field).addDigit(digit)
            if (requireView().findViewById<PasswordField>(R.id.password_field).isFilled()) {
                // Disabling the digit keys stops further input while the full PIN is checked and
                // sent; clearPasswordField turns them back on.
                requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(false)
                if (TokenPreferences.isP2P) {
                    if (TokenPreferences.pint
                            .equals(requireView().findViewById<PasswordField>(R.id.password_field).getPassword()
                                .toString())
                    ) {
                        // Resetting the shared P2P flag before submitting means the next PIN entry
                        // anywhere skips the pint comparison.
                        TokenPreferences.isP2P = false
                        onOptionPressed(KeyboardOption.DONE)
                    } else {//alert for wrong pint in the p2p
                        // On a mismatch the PIN is not sent; the dialog's callback clears the
                        // field and re-enables the digits.
                        GlobalDialogFragment.showLoadingProgress(
                            fragmentManager,
                            getString(R.string.wrong_pin_title),
                            getString(R.string.wrong_pin_p2p),
                            GlobalDialogFragment.ProgressDialogType.UserMessage,
                            {
                                clearPasswordField()
                                requireView().findViewById<NewKeyboard>(R.id.keyboardReg)
                                    .setDigitsEnabled(true)
                            },
                            getString(R.string.try_btn), false, false
                        )
                    }
                } else {
                    TokenPreferences.isP2P = false
                    onOptionPressed(KeyboardOption.DONE)
                }
                // The clear comes after DONE has read the password. Clearing first would make
                // onOptionPressed see an unfilled field and show the password_error toast instead
                // of sending the PIN. clearPasswordField also re-enables the digits.
                clearPasswordField()
                hideUnhideDeleteButton()
            }
        }
        // The delete key is enabled exactly when the field holds at least one digit.
        if (requireView().findViewById<PasswordField>(R.id.password_field).isEmpty()) {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(false)
        }
        else {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(true)
        }
        Log.wtf("PintFragment", "onDigitPressed")

        hideUnhideDeleteButton()
    }
    override fun onOptionPressed(keyboardOption: KeyboardOption) {


        // A DONE with an unfilled field only shows a toast and returns early, skipping the
        // delete-key update at the end.
        if (keyboardOption == KeyboardOption.DONE) {
            if (!requireView().findViewById<PasswordField>(R.id.password_field).isFilled()) {
                val message = getString(R.string.password_error)
                Toaster.makeToast(requireActivity(), message)
                return
            }
            // The password is read as a string and passed on. A null callback makes this a no-op,
            // but the field is still cleared by the caller in onDigitPressed.
            model.otpInputFinished?.invoke(
                requireView().findViewById<PasswordField>(R.id.password_field).getPassword()
                    .toString()
            )
        }
        if (keyboardOption == KeyboardOption.DELETE) {
            // After a removal the field cannot be full, so the digit keys are re-enabled in case
            // the last digit had disabled them.
            requireView().findViewById<PasswordField>(R.id.password_field).removeDigit()
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(true)
        }
        if (requireView().findViewById<PasswordField>(R.id.password_field).isEmpty()) {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(false)
        }
        else {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(true)
        }
        hideUnhideDeleteButton()
    }
    override fun onOptionHold(keyboardOption: KeyboardOption) {

        Log.wtf("PintFragment", "onOptionHold")

        // Holding delete empties the whole field at once instead of removing one digit.
        if (keyboardOption == KeyboardOption.DELETE) {
            clearPasswordField()
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(false)
            hideUnhideDeleteButton()
        }
    }
    override fun onBiometryPressed() {

        // While the stored login_pass_update_flag is true, the biometry key does nothing.
        if (FibPrefsManager.getPreferences(activity?.applicationContext)
                .getBoolean("login_pass_update_flag", false)
        ) return
        // A new dialog is created on each press, replacing any earlier one; with the local
        // migration flag off, fingerDialog becomes null and nothing below runs.
        fingerDialog =
            if (TokenPreferences.isMigratedLocal) FingerprintDialog.createDialogForLogin(
                false,
                false,
                false,
                null
            ) else null
        // The stored first name may be null and is passed to the dialog as it is.
        val userName = FibPrefsManager.getPreferences(activity?.applicationContext)
            .getString("user_first_name", null)
        fingerDialog?.setDialogUsername(userName)
        fingerDialog?.listener = this
        // The activity's fragment manager is preferred, with the child manager used only when the
        // fragment has no activity.
        fingerDialog?.let {
            it.show(
                activity?.supportFragmentManager
                    ?: childFragmentManager, FingerprintDialog.TAG
            )
        }
    }
    /**
     * Clearing also re-enables the digit keys but leaves the delete key as it is, so callers
     * follow it with hideUnhideDeleteButton or setDeleteEnabled.
     */
    private fun clearPasswordField() {

        Log.wtf("PintFragment", "clearPasswordField")
        requireView().findViewById<PasswordField>(R.id.password_field).clearField()
        requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(true)
    }
    /**
     * The delete key is shown with its text cleared while the field has digits, and hidden once it
     * is empty.
     */
    private fun hideUnhideDeleteButton() {

        if (!requireView().findViewById<PasswordField>(R.id.password_field).isEmpty()) {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteButtonText(false, "")
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideDeleteButton(false)
        } else if (requireView().findViewById<PasswordField>(R.id.password_field).isEmpty())
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideDeleteButton(true)
    }
    /**
     * The language button starts hidden. Confirmation mode wins when both flags are true, and with
     * neither flag the layout from the XML is left as it is.
     */
    private fun setLayoutForConfirmdation() {
        requireView().findViewById<Button>(R.id.change_language_button_pint).visibility = View.GONE
        if (isForCofirmdation) {//for confirmation
            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                (activity as Activity).actionBar!!.hide()
            }
            // This sets a shared token flag that this file never resets, so it stays true after
            // the fragment is gone.
            TokenPreferences.isOnlyOTPNeeded = true
            requireView().findViewById<ImageView>(R.id.closeConfirmdationBTN).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.confirmdationTV_title).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.closeConfirmdationBTN).visibility =
                View.VISIBLE
            // The header image is switched to wrap its content and shows the locker icon in
            // confirmation mode.
            requireView().findViewById<ImageView>(R.id.image).layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            requireView().findViewById<ImageView>(R.id.image).layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT

            requireView().findViewById<ImageView>(R.id.image)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.locker_icon
                    )
                )
            // setPadding takes pixels, so the 280 top offset is not scaled by screen density.
            requireView().findViewById<LinearLayout>(R.id.linearLayout2)
                .setPadding(0, 280, 0, 0)

            // When userMustLoggin is true, the login screen is started and the handler then still
            // runs the screen-name branches below, as there is no return.
            requireView().findViewById<ImageView>(R.id.closeConfirmdationBTN)
                .setOnClickListener {
                    if (userMustLoggin == true) {//navigates to login screen if the user must log in
                        activity?.finish()
                        startActivity(Intent(activity, LoginActivity::class.java))
                    }
                        // SETTINGS screens and the AuthOnly rule only dismiss the dialog and pop
                        // one entry. Other screens cancel a pending save, pop two entries for
                        // CARD_PIN_CHANGE, or return to the start or home screen depending on the
                        // design.
                        if (screeName != "SETTINGS" && authRule != Enums.UserAuthRule.AuthOnly) {

                            if (shouldHaveCancelSave()) {
                                cancelSave()
                                GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                            } else if (screeName == "CARD_PIN_CHANGE") {
                                // 0..1 is inclusive, so popBackStack runs twice and removes two
                                // back-stack entries.
                                for (i in 0..1)
                                    fragmentManager?.popBackStack()
                            } else {
                                GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                                if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                                    (activity as MainActivity).switchContent(StartFragment())
                                    (activity as Activity).actionBar!!.show()
                                } else {
                                    fragmentManager?.popBackStack()
                                    (activity as MainActivityNewDesign).switchContent(HomeFragment())
                                }
                            }
                        } else {
                            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                            fragmentManager?.popBackStack()
                            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                                (activity as Activity).actionBar!!.show()
                            }
                        }

                }
        } else if (isLoginToNotification) {//login to news and notification
            // In notification-login mode the close button and confirmation title are hidden, and
            // the language toggle is shown instead.
            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                (activity as Activity).actionBar!!.hide()
            }
            requireView().findViewById<ImageView>(R.id.closeConfirmdationBTN).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.confirmdationTV_title).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.closeConfirmdationBTN).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.change_language_button_pint).visibility =  View.VISIBLE
            // OR-ing the underline flag onto the current flags keeps any paint flags already set
            // on the button.
            requireView().findViewById<Button>(R.id.change_language_button_pint).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG or requireView().findViewById<Button>(R.id.change_language_button_pint).paintFlags

            requireView().findViewById<Button>(R.id.change_language_button_pint)
                .setOnClickListener {
                    // The button flips between the first two languages. For example, if the stored
                    // lang_descr matches entry 0 of R.array.language, position 1 is chosen. Entry
                    // 1, no match, or the default "-1" (which gives -1) all choose 0.
                    val langPosition =
                        if (getPrefsPosition(
                                FibPrefsManager.getPreferences(requireContext()).getString(
                                    "lang_descr",
                                    "-1"
                                ), R.array.language
                            ) == 0
                        ) 1 else 0
                    // The ISO code and description are both taken by the same index, so the two
                    // arrays must keep their entries in the same order.
                    val langStrings: Array<String> = resources
                        .getStringArray(R.array.language_iso2)
                    val langDesc: Array<String> = resources
                        .getStringArray(R.array.language)
                    DeviceParameters.setISO2Language(
                        requireContext(),
                        langStrings[langPosition]
                    )
                    // The chosen description is stored so that the next press reads it and flips
                    // to the other language.
                    FibPrefsManager.putString(
                        requireContext(),
                        "lang_descr",
                        langDesc[langPosition]
                    )
                    val currentLanguage: String = langStrings[langPosition]
                    onLanguageChange(currentLanguage)
                }
            requireView().findViewById<LinearLayout>(R.id.linearLayout2)
                .setPadding(0, 280, 0, 0)

            // The close button is hidden in this mode but still gets a handler. This one checks
            // only SETTINGS, with no authRule test, and its new-design branch switches to
            // HomeFragment without popping the back stack.
            requireView().findViewById<ImageView>(R.id.closeConfirmdationBTN)
                .setOnClickListener {
                    if (userMustLoggin == true) {//navigates to login screen if the user must log in
                        activity?.finish()
                        startActivity(Intent(activity, LoginActivity::class.java))
                    }
                    if (screeName == "SETTINGS") {
                        GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                        fragmentManager?.popBackStack()
                        if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                            (activity as Activity).actionBar!!.show()
                        }
                    } else {
                        if (shouldHaveCancelSave()) {
                            cancelSave()
                            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                        } else if (screeName == "CARD_PIN_CHANGE") {
                            for (i in 0..1)
                                fragmentManager?.popBackStack()
                        } else {
                            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                                (activity as MainActivity).switchContent(StartFragment())
                                (activity as Activity).actionBar!!.show()
                            } else {
                                (activity as MainActivityNewDesign).switchContent(HomeFragment())
                            }
                        }

                    }
                }
        }
    }
    /**
     * langStrings is an array resource id. The first equal entry wins, and a null or unmatched
     * langString returns -1.
     */
    private fun getPrefsPosition(langString: String?, langStrings: Int): Int {
        var langPosition = -1
        val langs: Array<String> = resources
            .getStringArray(langStrings)
        for (i in langs.indices) {
            if (langString == langs[i]) {
                langPosition = i
                break
            }
        }
        return langPosition
    }
    /**
     * After changing the locale and calling expireObjects on the sync manager, the host activity
     * is finished and restarted with its own intent so its views are rebuilt in the new language.
     */
    override fun onLanguageChange(langIso2: String?) {

        CommonUtilities.changeContext(langIso2, "")
        ServerSyncManager.getInstance().expireObjects()
        val intent = this.requireActivity().intent
        this.requireActivity().finish()
        startActivity(intent)
        CustomIntent.customType(context, "fadein-to-fadeout")
    }
    /**
     * This sends a NoPass authorization for documentId and docs through the cancel-save service
     * set up in onViewCreated; the outcome arrives in onAuthorizationSuccess or
     * onAuthorizationFail. saveMessageStatus is cleared after the call.
     */
    fun cancelSave() {
        val messageStatus = MessageStatusImpl()
        messageStatus.refNo = documentId
        messageStatus.userAuthRule = Enums.UserAuthRule.NoPass
        docAuthService.setMigratedDocsToAuthorize(docs)
        docAuthService.authorizeDocument(messageStatus)
        docAuthService.saveMessageStatus = null
    }
    /**
     * The appPin argument is not used. New-design users register this fragment so that
     * onFingerprintSuccessfulAuth gets the credentials. Older users register a lambda that does
     * the same: it ignores null credentials or a detached fragment, then builds the OTP service
     * with identical arguments.
     */
    override fun onFingerprintSuccess(appPin: String?) {
        if (!ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()){
            MainActivityNewDesign.setFingerprintAuthListener(this)
        }
        else MainActivity.setFingerprintAuthListener {
            if (it == null || activity == null) return@setFingerprintAuthListener
            ClientSideOTPAuthorizationService(
                documentId.orEmpty(),
                docs,
                it,
                activity!!,
                isBiometryEnabled ?: false,
                true,
                screeName,
                isSaveAndAuthorizeEvent,
                null,
                otpGenerationFinished = {
                    otpGenerationFinished(it)
                }
            )
        }
    }

    /**
     * Null credentials or a detached fragment stop here. Otherwise the service is built with this
     * fragment's document data, and its result is forwarded unchanged to the constructor's
     * otpGenerationFinished.
     */
    override fun onFingerprintSuccessfulAuth(credentials: String?) {
        if (credentials == null ||activity==null) return
        ClientSideOTPAuthorizationService(
            documentId.orEmpty(),
            docs,
            credentials,
            activity!!,
            isBiometryEnabled ?: false,
            true,
            screeName,
            isSaveAndAuthorizeEvent,
            null,
            otpGenerationFinished = {
                otpGenerationFinished(it)
            }
        )
    }

    /**
     * Only these nine screen names lead to cancelling a save; a null or any other screeName
     * returns false.
     */
    private fun shouldHaveCancelSave(): Boolean {
        when (screeName) {
            "PAYMENT",
            "ACCL",
            "ACOP",
            "NFC_PAYMENT",
            "CREDIT_IOD",
            "ROUTE_PASSES_REQ",
            "PACKAGE_FORM",
            "P2P_REG",
            "ICCALL_CUST_DEC"
            -> return true
        }
        return false
    }
    /**
     * Back presses and the toolbar close button both end here. SETTINGS is checked before the
     * cancel-save screens, and the cancel-save branch also pops one entry. In the new design it
     * switches to HomeFragment and then pops the back stack.
     */
    private fun closeButton(){
        if (userMustLoggin == true) {//navigates to login screen if the user must log in
            activity?.finish()
            startActivity(Intent(activity, LoginActivity::class.java))
        }
        if (screeName=="SETTINGS"){
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
            fragmentManager?.popBackStack()
            if(ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                (activity as Activity).actionBar!!.show()
            }
        }
        else if (shouldHaveCancelSave()) {
            cancelSave()
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
            fragmentManager?.popBackStack()
        }
        else if (screeName == "CARD_PIN_CHANGE") {
            for (i in 0..1)
                fragmentManager?.popBackStack()
        }
        else {
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()){
                (activity as MainActivity).switchContent(StartFragment())
                (activity as Activity).actionBar!!.show()
            } else {
                (activity as MainActivityNewDesign).switchContent(HomeFragment())
                fragmentManager?.popBackStack()
            }
        }
    }
    /**
     * Only a MainActivityNewDesign host is changed: the bottom navigation, the main toolbar, the
     * balance text and the clap image are hidden, and the white toolbar shows a close button wired
     * to closeButton with the confirm_operation title. This file does not restore these views when
     * the fragment leaves.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.navigation).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.newDesignToolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.newDesignWhiteToolbar).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.newDesignShowBalanceTV).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.closeButton).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.closeButton).setOnClickListener{
                closeButton()
            }
            requireActivity().findViewById<TextView>(R.id.newDesignWhiteTV).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.newDesignWhiteTV).text = getString(R.string.confirm_operation)
            requireActivity().findViewById<ImageView>(R.id.imageViewClap).visibility = View.GONE
        }
    }
}
