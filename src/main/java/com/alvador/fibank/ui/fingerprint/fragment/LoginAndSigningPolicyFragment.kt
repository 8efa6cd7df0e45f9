/*
 * A settings screen where the user picks a login method (password, fingerprint or token) and a
 * signing method (password, fingerprint or token), then submits the change for authorization.
 * onCreate runs initData, which keeps a working settings object and a second one built from it as
 * a baseline. onCreateView then binds the rows, wires their listeners and checks the rows that
 * match the stored state. Row clicks only change the checkboxes, localLoginMethod and
 * hasUserMadeChange. Save copies the chosen signing option into settings and sends it through
 * DocAuthorizationService, whose success, fail and cancel callbacks return here. Success writes
 * the choices to TokenPreferences and the fingerprint_auth_flag preference; failure or cancel
 * restores the baseline and redraws the rows.
 */
package com.alvador.fibank.ui.fingerprint.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.userinfo.TypUserSetting
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.store.TokenPreferences.LoginMethod
import com.alvador.fibank.rest.request.ebank.SaveSettingsRequest
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.AlertDialogFragment.AlertDialogFragmentListener
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.fingerprint.FingerprintHelper
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils.Companion.FingerprintSupportStatus
import com.alvador.fibank.ui.login.AuthorizationDlgFragment.AuthorizationFragmentListener
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog

import java.util.Locale

/**
 * Acts as the authorization dialog listener, the document authorization success and fail listener,
 * and the back-press handler for this screen. initData registers the instance with
 * DocAuthorizationService.
 */
class LoginAndSigningPolicyFragment : FibFragment(), AuthorizationFragmentListener,
    OnDocAuthSuccessListener, OnDocAuthFailListener, BackPressedListener {
    /**
     * Baseline built in initData from settings. Cancel and fail restore from it, and the success
     * path compares against its passwordAuthorization.
     */
    private var originalSettings: TypUserSetting? = null
    /**
     * Working settings sent with the save request. save writes authMethod into it, and
     * setSelectedByDefault reads passwordAuthorization from it, so it must be non-null once the
     * view is built.
     */
    private var settings: TypUserSetting? = null
    private lateinit var loginWithPassLayout: ConstraintLayout
    private lateinit var loginWithPassIv: ImageView
    private lateinit var loginWithTokenLayout: ConstraintLayout
    private lateinit var loginWithTokenIv: ImageView
    private lateinit var loginWithFingerprintLayout: ConstraintLayout
    private lateinit var loginWithFingerprintIv: ImageView
    private lateinit var authWithoutPassLayout: ConstraintLayout
    private lateinit var authNoPassIv: ImageView
    private lateinit var authWithFingerprintIv: ImageView
    private lateinit var authWithFingerprintLayout: ConstraintLayout
    private lateinit var authWithPassIv: ImageView
    private lateinit var authWithPassLayout: ConstraintLayout
    private lateinit var authWithTokenIv: ImageView
    private lateinit var authWithTokenLayout: ConstraintLayout

    private lateinit var cardSecurityWithFingerprintLayout: ConstraintLayout
    private lateinit var cardSecurityWithFingerprintIv: ImageView

    private lateinit var mView: View
    /**
     * Read from the login_username preference in bindViewData. A missing value becomes the text
     * "null" through toString.
     */
    private lateinit var loginUsername: String
    /**
     * Defaults to loginUsername when no keystore_username is stored, so the fingerprint rows stay
     * usable until another user is saved as primary.
     */
    private lateinit var originalUsername: String
    private lateinit var fingerprintHelper: FingerprintHelper
    private lateinit var authorizeService: DocAuthorizationService
    private var isTeenBanking = false
    private var fingerDialog: FingerprintDialog? = null
    private lateinit var login: LinearLayout

    /**
     * Set by any row click and never cleared here. It decides whether save goes through
     * authorization and whether back shows the warning dialog.
     */
    private var hasUserMadeChange = false

    /**
     * Applies the selected login and signing choices once the settings change is authorized
     * and returns to the previous screen when the info dialog is clicked.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus, password: String?) {
        // Writes the chosen login method and fingerprint flags only after the server accepts the
        // settings. confirmWithToken is then reset so the shared service flag does not carry over
        // to later authorizations.
        if (currentUserIsOriginal()) {
            processFingerprintChoice()
            DocAuthorizationService.confirmWithToken = false
        }

        // The dialog is shown only while the fragment still has a fragment manager. Its click pops
        // this screen off the back stack.
        fragmentManager?.let {
            FingerprintBranchUtils.showInfoDialog(
                requireActivity().resources.getString(R.string.operation_successfull),
                { _ -> fragmentManager!!.popBackStack() }, it, null, false, null
            )
        }
    }


    /**
     * Left empty because DocAuthorizationService drives the credential submission itself. This
     * fragment reacts only to the success, fail and cancel callbacks.
     */
    override fun onAuthorizeClick(
        dialog: DialogFragment?, username: String?,
        password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?,
    ) {

    }

    /**
     * msgStatus is dereferenced with !!, so a null status throws before the message dialog
     * appears.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager, null, msgStatus!!.message, getString(R.string.ok_for_bg_qa), null
        )
        // Reuses the cancel path so the rows and session settings fall back to the baseline after
        // a failed save.
        onCancelAuthorizeClick(null)
    }

    override fun getTitle(): String = getString(R.string.login_and_signing_policy_title)


    /**
     * Restores settings and the session copy from the baseline, then redraws every row from stored
     * state. localLoginMethod and hasUserMadeChange are left as they are.
     */
    override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
        updateToOriginalSettings()
        setSelectedByDefault()
    }

    /**
     * Returning true consumes the back press so the warning dialog can ask first. Returning false
     * lets the host handle back as usual.
     */
    override fun onBackPressed(): Boolean {
        return if (hasUserMadeChange) {
            showWarningDialog()
            true
        } else {
            false
        }
    }

    private fun updateToOriginalSettings() {
        // Rebuilds settings from the baseline rather than pointing at it, so later edits to
        // settings leave the baseline as it was. A null baseline gives a null settings.
        settings = originalSettings?.let { TypUserSetting(it) }
        // Puts the restored value back on the session user info so the rest of the app sees the
        // pre-edit settings.
        ConfigBeans.getInstance().sessionManager.userInfo.setting = settings
    }

    private fun showWarningDialog() {
        val builder = AlertDialog.Builder(this.context)
        builder.setMessage(getString(R.string.your_changes_will_be_lost_msg))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                fragmentManager?.popBackStack()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
        builder.show()
    }


    /**
     * Order matters. The login method is stored first. The signing flag is read before
     * processAuthFingerprintChoice runs, and the two later calls read it again after that method
     * may have changed it.
     */
    private fun processFingerprintChoice() {
        val alreadySaved = processLoginFingerprintChoice()
        processAuthFingerprintChoice(
            getFingerprintAuthFlag(), TokenPreferences.pint,
            alreadySaved
        )
        // The flag passed here is re-read after processAuthFingerprintChoice, so it reflects the
        // value that method just wrote.
        logoutUserAndSetFlagsIfAuthMethodIsToken(getFingerprintAuthFlag())
        tryDeleteAlias(
            getFingerprintLoginFlag(), getFingerprintAuthFlag(),
            getFingerprintCardSecurityFlag()
        )
    }

    private fun logoutUserAndSetFlagsIfAuthMethodIsToken(fingerprintAuthFlag: Boolean) {
        // Runs only when the baseline signing policy was 2 and the fingerprint flag is still Y. It
        // clears the flag, asks for a password update via auth_pass_update_flag and shows the
        // logout dialog.
        if (originalSettings!!.passwordAuthorization == 2 && fingerprintAuthFlag) {
            FibPrefsManager.putString(context, "fingerprint_auth_flag", "N")
            FibPrefsManager.putBoolean(context, "auth_pass_update_flag", true)
            logoutUser()
        }
    }

    private fun processAuthFingerprintChoice(
        fingerprintAuthFlag: Boolean, password: String?,
        alreadySaved: Boolean,
    ) {
        // authMethod 2 comes from getSelectedAuthOption when the fingerprint signing row alone is
        // checked. Fingerprint signing is turned on only if the baseline policy was not already 2.
        if (settings!!.authMethod == 2 && originalSettings!!.passwordAuthorization != 2) {
            setFingerprintAuthFlag(true)
            // When no password is available, auth_pass_update_flag is raised instead of storing a
            // credential.
            if (!alreadySaved && password != null) {
                saveCredentialsToKeystore(password, false)
            } else if (password == null) {
                FibPrefsManager.putBoolean(context, "auth_pass_update_flag", true)
            }
        } else if (fingerprintAuthFlag) {
            FibPrefsManager.putString(context, "fingerprint_auth_flag", "N")
            setFingerprintAuthFlag(false)
        }
    }

    private fun processLoginFingerprintChoice(): Boolean {
        // Commits the login method chosen on screen. REFRESH_TOKEN also stores the current refresh
        // token, which fingerprint login relies on.
        TokenPreferences.loginMethod = localLoginMethod
        if (localLoginMethod == LoginMethod.REFRESH_TOKEN)
            TokenPreferences.refreshToken =
                ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
        // The false result tells processAuthFingerprintChoice that no credential was stored here,
        // so it may save the password itself.
        return false
    }

    private fun setFingerprintAuthFlag(flag: Boolean) {
        // Uses apply, so the write completes asynchronously. Later reads in this process see the
        // new value through the same preferences object.
        FibPrefsManager.getPreferences(context).edit()
            .putString("fingerprint_auth_flag", if (flag) "Y" else "N")
            .apply()
    }

    private fun setFingerprintLoginFlag(flag: Boolean) {
        TokenPreferences.loginMethod = if (flag) LoginMethod.REFRESH_TOKEN else LoginMethod.PASSWORD
    }

    private fun tryDeleteAlias(
        fingerprintLoginFlag: Boolean, fingerprintAuthFlag: Boolean,
        fingerprintCardSecurityFlag: Boolean,
    ) {
        // The shared "secure_key" alias is removed only when none of fingerprint login,
        // fingerprint signing or fingerprint card security remains on.
        if (!fingerprintLoginFlag && !fingerprintAuthFlag && !fingerprintCardSecurityFlag) {
            fingerprintHelper.deleteAlias("secure_key")
        }
    }

    private fun logoutUser() {
        val outputBuilder = StringBuilder()
        // The message joins the success text and the logout notice. Clicking the dialog ends the
        // session through the session manager.
        FingerprintBranchUtils.showInfoDialog(
            outputBuilder.append(requireActivity().resources.getString(R.string.operation_successfull))
                .append(getString(R.string.you_will_be_logged_out_msg))
                .toString(),
            View.OnClickListener { ConfigBeans.getInstance().sessionManager.logoutUser() },
            childFragmentManager, null, false, null
        )
    }

    private fun hideLoginPolicyForCorporateCust() {
        // Applies to corporate customers only, matched on customerType "C" in any case.
        if (ConfigBeans.getInstance().sessionManager.currentCust.customerType.equals(
                "C",
                ignoreCase = true
            )
        ) {
            // Points the auth layout fields at the login_policy containers and disables those
            // rows. The auth rows bound earlier keep their listeners, so this must run after
            // bindAuthorizationViewOptions, as bindViewData does.
            authWithPassLayout =
                mView.findViewById(R.id.login_policy_with_pass_container)
            authWithFingerprintLayout =
                mView.findViewById(R.id.login_policy_with_fingerprint_container)
            authWithTokenLayout = mView.findViewById(R.id.login_policy_with_token_container)
            val loginInfoBtn = mView.findViewById<Button>(R.id.finger_login_info_btn)
            login = mView.findViewById(R.id.login_policy)
            authWithPassLayout.isEnabled = false
            authWithFingerprintLayout.isEnabled = false
            authWithTokenLayout.isEnabled = false
            loginInfoBtn.isEnabled = false
            // Dims the whole login group to half opacity as a visual cue that it cannot be
            // changed.
            login.alpha = 0.5f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here rather than in onCreateView because settings must exist before
        // setSelectedByDefault reads it.
        initData()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.login_and_signing_policy_view, container, false)
        // Binding must come before setSelectedByDefault, which uses the image and layout fields
        // set during binding.
        bindViewData()
        setSelectedByDefault()
        return mView
    }

    override fun onResume() {
        super.onResume()
        actionBar.show()
    }

    private fun getFingerprintLoginFlag(): Boolean {
        // Reads the persisted method, not localLoginMethod, so it reflects only committed choices.
        return TokenPreferences.loginMethod == LoginMethod.REFRESH_TOKEN
    }

    private fun getFingerprintAuthFlag(): Boolean {
        // Only the exact text Y counts as on. A missing key defaults to N.
        return FibPrefsManager.getPreferences(context)
            .getString("fingerprint_auth_flag", "N") == "Y"
    }

    private fun getFingerprintCardSecurityFlag(): Boolean {
        return FibPrefsManager.getPreferences(context)
            .getString("fingerprint_card_security_flag", "N") == "Y"
    }

    private fun saveCredentialsToKeystore(password: String, saveUsernameAsPrimary: Boolean) {
        // processAuthFingerprintChoice calls this with saveUsernameAsPrimary false, so only the
        // password goes to the fingerprint helper.
        if (currentUserIsOriginal()) {
            fingerprintHelper.setPassword(context, null, password)
            // With true, the user also becomes the keystore user. Their refresh token and
            // capitalized first name are stored, for example "NAME" becomes "Name".
            if (saveUsernameAsPrimary) {
                FibPrefsManager.putString(
                    context, "keystore_username",
                    loginUsername
                )
                TokenPreferences.refreshToken =
                    ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
                val userFirstName = ConfigBeans.getInstance()
                    .sessionManager.currentCust
                    .firstNameLocalized.lowercase(Locale.ROOT)
                FibPrefsManager.putString(
                    context, "user_first_name",
                    userFirstName.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                        else it.toString()
                    })
            }
        }
    }

    private fun prepareDataForStore(password: String): String {
        return FibPrefsManager.getPreferences(activity?.applicationContext)
            .getString("login_username", null) + "SEPARATOR" + password
    }

    private fun setSelectedByDefault() {
        // Clears both groups first because setLoginCheckbox and setAuthCheckbox only check rows
        // and never uncheck them.
        deselectAllLogin()
        deselectAllAuth()
        // Index 0 (password row) for any method other than REFRESH_TOKEN, index 1 (fingerprint
        // row) otherwise. Index 0 also checks the password signing row.
        setLoginCheckbox(
            if (TokenPreferences.loginMethod != LoginMethod.REFRESH_TOKEN) 0
            else 1
        )
        // Maps the stored policy to a row index. 0 gives the password row, 1 the fingerprint row,
        // and 2 becomes 3, the token row. For example, policy 2 with the flag at N checks the
        // token row.
        var authPolicyIndex = settings!!.passwordAuthorization
        if (currentUserIsOriginal()) {
            // With the fingerprint-auth flag set on a device whose support status is SUPPORTED,
            // index 1 is used instead of the stored value and the method returns early.
            if (getFingerprintAuthFlag()) {
                val fingerprintSupportStatus: FingerprintSupportStatus? =
                    requireContext()?.let {
                        FingerprintBranchUtils.getPhoneFingerprintSupportStatus(it)
                    }
                if (fingerprintSupportStatus == FingerprintSupportStatus.SUPPORTED) {
                    authPolicyIndex = 1
                    setAuthCheckbox(authPolicyIndex)
                    return
                }
            }
            if (authPolicyIndex == 2) {
                authPolicyIndex += 1
            }
        }
        // setAuthCheckbox has no branch for other values, so an unknown policy leaves every
        // signing row unchecked.
        setAuthCheckbox(authPolicyIndex)
    }

    private fun setAuthCheckbox(authorizationPolicyId: Int) {
        // Indices 0, 1 and 3 map to the password, fingerprint and token signing rows. Index 2 and
        // any other value check nothing.
        when (authorizationPolicyId) {
            0 -> {
                authWithPassIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.auth_policy_with_pass_cb).isChecked = true
            }

            1 -> {
                authWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.auth_policy_with_fingerprint_cb).isChecked = true
            }

            3 -> {
                authWithTokenIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.auth_policy_with_token_cb).isChecked = true
            }
        }
    }

    /**
     * loginPolicyId 0 also selects authorization with password.
     */
    private fun setLoginCheckbox(loginPolicyId: Int) {
        when (loginPolicyId) {
            0 -> {
                loginWithPassIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.login_policy_with_pass_cb).isChecked = true
                authWithPassIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.auth_policy_with_pass_cb).isChecked = true
            }

            1 -> {
                loginWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.login_policy_with_fingerprint_cb).isChecked = true
            }

            // Index 2 is the login token row, reached only from the token row's click listener.
            2 -> {
                loginWithTokenIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.login_policy_with_token_cb).isChecked = true
            }

            3 -> {
                loginWithPassIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
                mView.findViewById<CheckBox>(R.id.login_policy_with_pass_cb).isChecked = true
            }
        }
    }
    private fun set3DcardsecurityCheckbox(cardSecurityPolicyId: Boolean) {
        if (cardSecurityPolicyId)
            cardSecurityWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_checked)
        else cardSecurityWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.card_security_policy_with_fingerprint_cb).isChecked = cardSecurityPolicyId
    }


    private fun showFingerprintDialog() {
        val fingerprintSupportStatus =
            FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())

        // NOT_SUPPORTED and SUPPORTED (via else) only inform the user. NOT_ENROLLED offers a
        // settings button instead.
        when (fingerprintSupportStatus) {
            FingerprintSupportStatus.NOT_SUPPORTED -> FingerprintBranchUtils.showInfoDialog(
                getString(R.string.phone_does_not_support_fingerprint_msg),
                null, requireActivity().supportFragmentManager,
                null, true, null
            )
            FingerprintSupportStatus.NOT_ENROLLED -> showFingerprintNotEnrolledDialog(
                getString(R.string.no_fingerprint_enrolled),
                goToFingerprintSettingsListener()
            )
            else -> FingerprintBranchUtils.showInfoDialog(
                getString(R.string.fingerprint_activation_msg),
                null, requireActivity().supportFragmentManager,
                null, true, null, false
            )
        }
    }

    private fun showNeedsAuthorizationDialog() {
        FingerprintBranchUtils.showInfoDialog(
            getString(R.string.card_security_not_authorized_msg),
            null, requireActivity().supportFragmentManager,
            null, true, null
        )
    }

    private fun goToFingerprintSettingsListener(): AlertDialogFragmentListener {
        return object : AlertDialogFragmentListener {
            override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                // Opens the system security settings so the user can enroll a fingerprint and come
                // back.
                startActivity(Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS))
            }

            override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {}
        }
    }

    private fun showFingerprintNotEnrolledDialog(
        msg: String,
        listener: AlertDialogFragmentListener,
    ) {
        val dialog = AlertDialogFragment()
        dialog.setMessage(msg)
        dialog.setFragmentListener(listener)
        dialog.setOkBtnMsg(getString(R.string.settings))
        // Not cancelable, so the user must choose between the settings button and the dialog's
        // cancel action.
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, "fingerprint_feature_tag")
    }

    private fun initData() {
        fingerprintHelper = FingerprintBranchUtils.buildFingerprintHelper()
        // The "SETTINGS" type ties authorizations from this service to the settings request sent
        // on save. The service shows its dialogs in this fragment's child fragment manager.
        authorizeService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(), "SETTINGS"
        )
        authorizeService.apply {
            setAuthSuccessListener(this@LoginAndSigningPolicyFragment)
            setAuthFragmentListener(this@LoginAndSigningPolicyFragment)
            setAuthFailListener(this@LoginAndSigningPolicyFragment)
            setFingerprintDialogCancelListener(this@LoginAndSigningPolicyFragment)
        }
        isTeenBanking =
            ConfigBeans.getInstance().sessionManager.currentCust.isTeenBanking

        settings =
            if (ConfigBeans.getInstance().sessionManager.userInfo != null) ConfigBeans.getInstance().sessionManager.userInfo.setting
            else originalSettings?.let { TypUserSetting(it) }
        // Built from settings after it is chosen, so the baseline holds the values loaded when the
        // screen opened.
        originalSettings =
            settings?.let { TypUserSetting(it) }
    }

    private fun bindViewData() {
        // Both usernames are read before the rows are bound because the fingerprint row listeners
        // compare them.
        loginUsername =
            FibPrefsManager.getPreferences(context).getString(
                "login_username",
                null
            ).toString()
        originalUsername = FibPrefsManager.getPreferences(context)
            .getString("keystore_username", loginUsername).toString()
        bindLoginViewOptions()
        bindAuthorizationViewOptions()
        bindButtons()
        // Must follow the auth binding, since it reassigns layout fields that
        // bindAuthorizationViewOptions already wired.
        hideLoginPolicyForCorporateCust()
    }

    private fun bindButtons() {
        bindInfoIcon()
        bindBackBtn()
        bindSaveBtn()
    }

    private fun bindBackBtn() {
        mView.findViewById<Button>(R.id.back_btn).setOnClickListener { fragmentManager?.popBackStack() }
    }

    private fun bindInfoIcon() {
        val loginInfoBtn = mView.findViewById<Button>(R.id.finger_login_info_btn)
        val authInfoBtn = mView.findViewById<Button>(R.id.finger_auth_info_btn)
        loginInfoBtn.setOnClickListener { showFingerprintDialog() }
        authInfoBtn.setOnClickListener { showFingerprintDialog() }
    }

    private fun bindSaveBtn() {

        mView.findViewById<Button>(R.id.save_btn).setOnClickListener {
            // Only the signing choice is copied into settings here. The login choice stays in
            // localLoginMethod until a success path commits it.
            updateSettingsByUserChoice()
            if (hasUserMadeChange) {
                // Any row click, including a login-only change, sends the settings through
                // authorization. The result arrives in onAuthorizationSuccess or
                // onAuthorizationFail.
                authorizeService.saveAndAuthorizeDocument(
                    SaveSettingsRequest("SETTINGS", settings)
                )
            } else { FingerprintBranchUtils.showInfoDialog(
                requireActivity().resources.getString(R.string.operation_successfull),
                {
                    // With no changes, the dialog click still commits localLoginMethod before
                    // leaving the screen.
                    processLoginFingerprintChoice()
                    fragmentManager?.popBackStack()
                }, childFragmentManager, null, false, null
            )
            }

        }

    }

    private fun updateSettingsByUserChoice() {
        settings!!.authMethod = getSelectedAuthOption()
    }

    private fun getSelectedAuthOption(): Int {
        // Returns 2 only when the fingerprint row is checked and the password row is not. Every
        // other state gives 1. For example, the token row alone gives 1.
        var selectedAuthOption = 1
        if (!mView.findViewById<CheckBox>(R.id.auth_policy_with_pass_cb).isChecked &&
            mView.findViewById<CheckBox>(R.id.auth_policy_with_fingerprint_cb).isChecked
        ) {
            selectedAuthOption = 2
        }
        return selectedAuthOption
    }

    private fun getSelectedCardSecurityOption(): Int {
        var selectedAuthOption = 0
        if (mView.findViewById<CheckBox>(R.id.card_security_policy_with_fingerprint_cb).isChecked) {
            selectedAuthOption = 1
        }
        return selectedAuthOption
    }
    private fun bindAuthorizationViewOptions() {
        authNoPassIv = mView.findViewById(R.id.auth_policy_without_pass_iv)
        authWithPassIv = mView.findViewById(R.id.auth_policy_with_pass_iv)
        authWithFingerprintIv = mView.findViewById(R.id.auth_policy_with_fingerprint_iv)
        authWithTokenIv = mView.findViewById(R.id.auth_policy_with_token_iv)
        authWithoutPassLayout =
            mView.findViewById(R.id.auth_policy_without_pass_container)
        authWithPassLayout =
            mView.findViewById(R.id.auth_policy_with_pass_container)
        authWithFingerprintLayout =
            mView.findViewById(R.id.auth_policy_with_fingerprint_container)
        authWithTokenLayout =
            mView.findViewById(R.id.auth_policy_with_token_container)
        val fingerprintSupportStatus =
            FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())
        // Fingerprint signing is dimmed, not disabled, on unsupported devices. The click listener
        // below does the actual gating.
        if (fingerprintSupportStatus == FingerprintSupportStatus.NOT_SUPPORTED || !currentUserIsOriginal()) {
            mView.findViewById<ImageView>(R.id.auth_policy_with_fingerprint_iv).alpha = 0.5f
            mView.findViewById<TextView>(R.id.auth_policy_with_fingerprint_tv).alpha = 0.5f
        }
        if (isTeenBanking) {
            mView.findViewById<ImageView>(R.id.auth_policy_with_token_iv).alpha = 0.5f
            mView.findViewById<TextView>(R.id.auth_policy_with_token_tv).alpha = 0.5f
        }
        // Both the without-password and with-password rows select index 0, which checks only the
        // with-password row.
        authWithoutPassLayout.setOnClickListener { onAuthItemSelected(0) }
        authWithPassLayout.setOnClickListener { onAuthItemSelected(0) }
        authWithFingerprintLayout.setOnClickListener {

            // Only the keystore user may pick fingerprint signing. The dialog is shown for every
            // status, and the row is checked only when the device reports SUPPORTED.
            if (originalUsername == loginUsername) {
                showFingerprintDialog()
                val status = FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())
                if (status == FingerprintSupportStatus.SUPPORTED) {
                    onAuthItemSelected(1)
                }
            }
        }
        // Teen banking customers see the token row dimmed and their clicks on it are ignored.
        authWithTokenLayout.setOnClickListener { if (!isTeenBanking) onAuthItemSelected(3) }
    }


    private fun bind3DCardSecurityViewOptions() {
        cardSecurityWithFingerprintIv =
            mView.findViewById(R.id.card_security_policy_with_fingerprint_iv)
        cardSecurityWithFingerprintLayout =
            mView.findViewById(R.id.card_security_policy_with_fingerprint_container)
        val fingerprintSupportStatus =
            FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())
        if (fingerprintSupportStatus == FingerprintSupportStatus.NOT_SUPPORTED ||
            currentUserIsOriginal() == false) {
            mView.findViewById<ImageView>(R.id.card_security_policy_with_fingerprint_iv).alpha = 0.5f
            mView.findViewById<TextView>(R.id.card_security_policy_with_fingerprint_tv).alpha = 0.5f
         }
        if (ETokenGlobals.IS_DEVICE_AUTHORIZED == false) {
            mView.findViewById<ImageView>(R.id.card_security_policy_with_fingerprint_iv).alpha = 0.5f
            mView.findViewById<TextView>(R.id.card_security_policy_with_fingerprint_tv).alpha = 0.5f
         }
        cardSecurityWithFingerprintLayout.setOnClickListener {
            if (ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {
            if (originalUsername == loginUsername) {
                showFingerprintDialog()
                FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())
            }
        }
        else if (originalUsername == loginUsername) showNeedsAuthorizationDialog()
        }
    }


    private fun onLoginItemSelected(position: Int) {
        // Clears the signing rows too. After a fingerprint or token login pick, no signing row
        // stays checked, so save would send authMethod 1 unless the user picks again.
        deselectAllLogin()
        deselectAllAuth()
        setLoginCheckbox(position)
        hasUserMadeChange = true
    }

    private fun onAuthItemSelected(position: Int) {
        // Only the signing group is cleared, so the current login row stays checked.
        deselectAllAuth()
        setAuthCheckbox(position)
        hasUserMadeChange = true
    }
    private fun on3CardSecurityItemSelected() {
        hasUserMadeChange = true
    }

    private fun bindLoginViewOptions() {
        loginWithPassIv = mView.findViewById(R.id.login_policy_with_pass_iv)
        loginWithFingerprintIv = mView.findViewById(R.id.login_policy_with_fingerprint_iv)
        loginWithTokenIv = mView.findViewById(R.id.login_policy_with_token_iv)
        loginWithPassLayout =
            mView.findViewById(R.id.login_policy_with_pass_container)
        loginWithFingerprintLayout =
            mView.findViewById(R.id.login_policy_with_fingerprint_container)
        loginWithTokenLayout =
            mView.findViewById(R.id.login_policy_with_token_container)
        val fingerprintSupportStatus =
            FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())

        // Same dimming rule as the signing rows. Unsupported devices and non-original users see
        // the fingerprint login row at half opacity.
        if (fingerprintSupportStatus == FingerprintSupportStatus.NOT_SUPPORTED || !currentUserIsOriginal()) {
            mView.findViewById<ImageView>(R.id.login_policy_with_fingerprint_iv).alpha = 0.5f
            mView.findViewById<TextView>(R.id.login_policy_with_fingerprint_tv).alpha = 0.5f
        }
        if (isTeenBanking) {
            mView.findViewById<ImageView>(R.id.login_policy_with_token_iv).alpha = 0.5f
            mView.findViewById<TextView>(R.id.login_policy_with_token_tv).alpha = 0.5f
        }
        loginWithPassLayout.setOnClickListener {
            onLoginItemSelected(0)
            // The pass and token rows both record PASSWORD. They differ only in which checkbox is
            // shown.
            localLoginMethod = LoginMethod.PASSWORD
        }

        loginWithFingerprintLayout.setOnClickListener {
            // The login method is recorded and the row checked only on a device whose status is
            // SUPPORTED and when the logged-in user matches the keystore user.
            val status = FingerprintBranchUtils.getPhoneFingerprintSupportStatus(requireContext())
            if (status == FingerprintSupportStatus.SUPPORTED) {
                if (originalUsername == loginUsername) {
                    localLoginMethod = LoginMethod.REFRESH_TOKEN
                    showFingerprintDialog()
                    onLoginItemSelected(1)
                }
            }
        }
        loginWithTokenLayout.setOnClickListener {
            if (!isTeenBanking) {
                onLoginItemSelected(2)
                localLoginMethod = LoginMethod.PASSWORD
            }
        }
    }
    /**
     * Initialized from TokenPreferences when the fragment is constructed, then changed by login
     * row clicks. It is written back to TokenPreferences only in processLoginFingerprintChoice.
     */
    private var localLoginMethod = TokenPreferences.loginMethod

    private fun deselectAllLogin() {
        // Resets both the icon and the hidden checkbox, because getSelectedAuthOption and the
        // rows' state are read from the checkboxes.
        loginWithPassIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.login_policy_with_pass_cb).isChecked = false
        loginWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.login_policy_with_fingerprint_cb).isChecked = false
        loginWithTokenIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.login_policy_with_token_cb).isChecked = false
    }

    private fun deselectAllAuth() {
        // Also clears the without-password row, which setAuthCheckbox never checks.
        authNoPassIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.auth_policy_without_pass_cb).isChecked = false
        authWithPassIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.auth_policy_with_pass_cb).isChecked = false
        authWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.auth_policy_with_fingerprint_cb).isChecked = false
        authWithTokenIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.auth_policy_with_token_cb).isChecked = false
    }

    private fun deselect3DcardSecurity(){
        cardSecurityWithFingerprintIv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        mView.findViewById<CheckBox>(R.id.card_security_policy_with_fingerprint_cb).isChecked = false
    }
    /**
     * Returns true, so every branch gated on it takes the path for the keystore user.
     */
    private fun currentUserIsOriginal() = true


    companion object {
        const val SPACE = " "
        const val PASS = "PASS"
        const val TOKEN = "TOKEN"
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
    }

}
