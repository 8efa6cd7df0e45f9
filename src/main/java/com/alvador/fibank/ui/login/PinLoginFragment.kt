/*
 * Drives a PIN keypad screen that hands a completed PIN to a listener for login, opens the camera
 * token screen for QR scanning, or asks whether to reset the PIN. Keyboard events arrive in
 * onDigitPressed, onOptionPressed and onOptionHold, which fill PasswordField and fire DONE by
 * themselves once it is full. After each change, checkDigits compares the field with the stored
 * pint. actionType starts as LOGIN and becomes SCAN_QR when the scan entry is tapped, which
 * changes what DONE does. Connectivity and TokenPreferences.isMigratedLocal then decide whether
 * the PIN is forwarded or only answered with a dialog.
 */
package com.alvador.fibank.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.TokenActivity
import com.alvador.fibank.etoken.ui.view.otp.Keyboard
import com.alvador.fibank.etoken.ui.view.otp.KeyboardListener
import com.alvador.fibank.etoken.ui.view.otp.KeyboardOption
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.etoken.utils.Toaster
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.nfc.DigitalCardsUtils
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener
import com.alvador.fibank.ui.registration.steps.OfficeActivity
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.FibUtilities

import maes.tech.intentanim.CustomIntent

/**
 * PIN entry screen. A completed PIN, or a reset request, goes to the listener passed in the
 * constructor (the host activity when Android recreates the screen), together with the action
 * that produced it.
 */
class PinLoginFragment(
    private val pinLoginActionFinished: PinLoginFragmentListener?,
    private var isBiometryEnabled: Boolean,
) : Fragment(), KeyboardListener, OnLanguageChangeListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the biometry flag comes back from the arguments and the listener from the host activity. */
    constructor() : this(null, false)

    init {
        // Puts the constructor's biometry flag into the arguments so it is kept when the screen is
        // recreated; onViewCreated reads it back from there, not from the constructor field.
        arguments = Bundle().apply { putBoolean("isBiometryEnabled", isBiometryEnabled) }
    }

    /**
     * Resolved in onViewCreated. It stays null when there is no constructor listener and the
     * activity does not implement the interface, and every hand-off checks for that.
     */
    private var listener: PinLoginFragmentListener? = null
    private var fingerDialog: FingerprintDialog? = null
    /**
     * Copied from the "isBiometrySuccessfull" preference only when the scan entry is tapped;
     * openQrCodeScanScreen relies on this copy.
     */
    private var isBiometrySuccessfull = false
    /**
     * True while the field content equals TokenPreferences.pint; checkDigits recomputes it after
     * every digit or delete.
     */
    private var isPinLocalCorrect = false
    /**
     * Steers DONE: LOGIN forwards the PIN to the listener, while SCAN_QR checks it locally and
     * opens the scanner. Only the scan entry changes it, and nothing here sets it back to LOGIN.
     */
    private var actionType = ActionType.LOGIN

    /**
     * Looked up on every access, so it works only while the view exists; requireView throws before
     * onCreateView returns or after the view is destroyed.
     */
    private val passwordField: PasswordField
        get() = requireView().findViewById(R.id.password_field)

    private val keyboard: Keyboard
        get() = requireView().findViewById(R.id.keyboard)

    /**
     * Receives the field content, which may be null, with LOGIN after a completed PIN or RESET_PIN
     * after the reset dialog; SCAN_QR is never sent.
     */
    interface PinLoginFragmentListener {
        fun pinLoginActionFinished(pinOrPassword: String?, actionType: ActionType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window fit inside the system bars while this screen is shown; onDestroy turns
        // it back off.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.pint_login_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor listener wins. An activity that implements the interface is used only
        // when the screen was created through the no-argument constructor.
        listener = pinLoginActionFinished ?: activity as? PinLoginFragmentListener
        isBiometryEnabled = requireArguments().getBoolean("isBiometryEnabled")
        val email = TokenPreferences.pint
        // This runs before any digit is typed, so it reflects whatever the field holds when the
        // view is created; checkDigits keeps it current afterwards.
        isPinLocalCorrect = email == passwordField.getPassword()?.toString()
        keyboard.setListener(this)
        // The done key stays hidden because a full field submits by itself. Delete starts disabled
        // because the field is empty.
        keyboard.hideDoneButton(true)
        keyboard.setDeleteEnabled(false)
        if (isBiometryEnabled) {
            keyboard.setBiometryButtonEnabled(true)
            keyboard.hideBiometryButton(false)
        } else {
            keyboard.setBiometryButtonEnabled(false)
            keyboard.hideBiometryButton(true)
        }
        view.findViewById<TextView>(R.id.banksAndOfficesTextView).text = getString(R.string.office_atm_login)
        view.findViewById<LinearLayout>(R.id.banksAndOfficesView).setOnClickListener{
            startActivity(Intent(context, OfficeActivity::class.java))
        }

        view.findViewById<TextView>(R.id.scanQrCodeTextView).text = getString(R.string.scan_transaction_details)
        view.findViewById<LinearLayout>(R.id.scanQrCodeView).setOnClickListener{
            // Reread on each tap, so a biometry success recorded elsewhere since the view was
            // created is taken into account.
            isBiometrySuccessfull = FibPrefsManager.getPreferences(requireContext())
                .getBoolean("isBiometrySuccessfull", false)
            // When offline, the scanner opens only after a matching PIN or an earlier biometry
            // success; otherwise a message dialog is shown instead.
            if (!FibUtilities.isOnline()) {
                if (!isPinLocalCorrect && !isBiometrySuccessfull) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        getString(R.string.offline_qr_title),
                        getString(R.string.offline_qr_message),
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        null,
                        false,
                        true
                    )
                } else {
                    openQrCodeScanScreen()
                }
            } else {
                // When online, the tap also sets the "scanQRcode" preference and switches
                // actionType, so the next completed PIN is checked against the stored pint before
                // the scanner opens.
                FibPrefsManager.putBoolean(context, "scanQRcode", true)
                actionType = ActionType.SCAN_QR
                if (!isPinLocalCorrect && !isBiometrySuccessfull) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        getString(R.string.offline_qr_title),
                        getString(R.string.offline_qr_message),
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        {
                        },
                        false,
                        true
                    )
                } else {
                    openQrCodeScanScreen()
                }
            }
        }

        view.findViewById<ImageButton>(R.id.fab_nfc).setOnClickListener{
            // A public session is created before the fast-payment handling runs.
            ConfigBeans.getInstance().sessionManager.createPublicSession()
            DigitalCardsUtils.handleFastPaymentButtonClick(requireActivity(), null)
        }
        // INVISIBLE keeps the button's layout space while hiding it on devices whose wallet check
        // fails.
        view.findViewById<ImageButton>(R.id.fab_nfc).visibility = if (!ConfigBeans.getInstance().digitalCardsWallet.checkDevice()) View.INVISIBLE else View.VISIBLE

        view.findViewById<ImageView>(R.id.resetPinImageView).setOnClickListener{
            actionResetPin()
        }
        view.findViewById<TextView>(R.id.resetPinTextView).paintFlags = view.findViewById<TextView>(R.id.resetPinTextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.findViewById<TextView>(R.id.resetPinTextView).setOnClickListener{
            actionResetPin()
        }

        view.findViewById<Button>(R.id.change_language_button).paintFlags = view.findViewById<Button>(R.id.change_language_button).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.findViewById<Button>(R.id.change_language_button).setOnClickListener{
            // Toggles between the first two languages. If the stored description sits at position
            // 0, index becomes 1. Any other position, including -1 for the default "-1" or an
            // unknown value, gives 0.
            val index = if (getPrefsPosition(
                    FibPrefsManager.getPreferences(requireContext()).getString("lang_descr", "-1"),
                    R.array.language
                ) == 0
            ) 1 else 0
            // Both arrays are read at the same index, so they must list languages in the same
            // order and hold at least two entries.
            val languageISO2: Array<String> = resources.getStringArray(R.array.language_iso2)
            val languageDescriptions: Array<String> = resources.getStringArray(R.array.language)

            // Setting iso2 lang value to device Params
            DeviceParameters.setISO2Language(requireContext(), languageISO2[index])

            // Setting language description to device prefs
            FibPrefsManager.putString(
                requireContext(),
                "lang_descr",
                languageDescriptions[index]
            )
            // The ISO code and the description are saved before the activity is restarted, so the
            // new instance starts with them.
            onLanguageChange(languageISO2[index])
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applies the fade transition and undoes the window fitting set in onCreate.
        CustomIntent.customType(context, "fadein-to-fadeout")
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }

    override fun onDigitPressed(digit: Int) {
        // Extra digits are ignored. The digit that fills the field disables the keypad and submits
        // DONE at once, so the user never presses done.
        if (!passwordField.isFilled()) {
            passwordField.addDigit(digit)
        }
        if (passwordField.isFilled()) {
            keyboard.setDigitsEnabled(false)
            onOptionPressed(KeyboardOption.DONE)
        }
        // Delete is usable only while the field holds at least one digit.
        if (passwordField.isEmpty()) {
            keyboard.setDeleteEnabled(false)
        } else {
            keyboard.setDeleteEnabled(true)
        }
        checkDigits()
    }

    override fun onOptionPressed(op: KeyboardOption) {
        if (op == KeyboardOption.DONE) {
            // A DONE that arrives with a partly filled field only shows a toast.
            if (!passwordField.isFilled()) {
                Toaster.makeToast(
                    requireActivity() as Activity,
                    getString(R.string.password_error)
                )
                return
            }
            // The PIN is handled normally when online, or when offline but not migrated locally.
            // The remaining case is offline and migrated locally.
            if (FibUtilities.isOnline() || !TokenPreferences.isMigratedLocal) {
                if (actionType == ActionType.SCAN_QR) {
                    val pint = TokenPreferences.pint
                    // In scan mode a mismatch with the stored pint shows the wrong-PIN dialog,
                    // whose action clears the field so the user can retry, and stops here.
                    if (pint != passwordField.getPassword()?.toString()) {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            getString(R.string.wrong_pin_title),
                            getString(R.string.wrong_pin_1) + System.getProperty("line.separator") + getString(R.string.wrong_pin_2),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            {
                                clearPasswordField()
                            },
                            false,
                            true
                        )
                        return
                    }
                }
                if (actionType == ActionType.SCAN_QR) {
                    openQrCodeScanScreen()
                } else {
                    // Login mode forwards the entered PIN unchecked; without a listener, nothing
                    // happens.
                    if (listener != null) {
                        listener!!.pinLoginActionFinished(
                            passwordField.getPassword()
                                ?.toString(), ActionType.LOGIN
                        )
                    }
                }
            } else {
                // Offline and migrated, nothing is forwarded. For example, the correct PIN gets
                // the connection-problem dialog, while a wrong one gets the wrong-PIN dialog that
                // clears the field.
                val pint = TokenPreferences.pint
                if (pint == passwordField.getPassword()?.toString()) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        getString(R.string.connection_problem_title),
                        getString(R.string.connection_problem_message),
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        null,
                        false, true
                    )
                } else if (!(pint == passwordField.getPassword()?.toString())) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        getString(R.string.wrong_pin_title),
                        getString(R.string.wrong_pin_1) + System.getProperty("line.separator") + getString(R.string.wrong_pin_2),
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        {
                            clearPasswordField()
                        },
                        false,
                        true
                    )
                }
            }
        }
        if (op == KeyboardOption.DELETE) {
            if (!passwordField.isEmpty()) {
                passwordField.removeDigit()
                // Re-enables digits, because filling the field had disabled them.
                keyboard.setDigitsEnabled(true)
                checkDigits()
            }
            if (passwordField.isEmpty()) {
                keyboard.setDeleteEnabled(false)
            } else {
                keyboard.setDeleteEnabled(true)
            }
        }
    }

    override fun onOptionHold(op: KeyboardOption) {
        if (op == KeyboardOption.DELETE) {
            // Holding delete wipes the whole PIN instead of one digit.
            clearPasswordField()
        }
    }

    override fun onBiometryPressed() {
        val uuid_pass_update_flag =
            FibPrefsManager.getPreferences(context).getBoolean("login_pass_update_flag", false)
        // While the "login_pass_update_flag" preference is true, the biometry button does nothing.
        if (!uuid_pass_update_flag) {
            // A locally migrated client with a stored refresh token passes that token to the
            // dialog.
            if (TokenPreferences.isMigratedLocal && TokenPreferences.refreshToken != null) {
                fingerDialog = FingerprintDialog.createDialogForLogin(
                    true,
                    false,
                    false,
                    TokenPreferences.refreshToken
                )
            } else {
                // Otherwise the manager's token is saved into TokenPreferences first, and the
                // dialog gets null.
                val refreshTokenForUser = ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
                TokenPreferences.refreshToken = refreshTokenForUser
                fingerDialog = FingerprintDialog.createDialogForLogin(true, false, false, null)
            }
            // The dialog shows the stored first name and is tagged with LOGIN before being shown
            // in this screen's child fragment manager.
            val currentUser =
                FibPrefsManager.getPreferences(context).getString("user_first_name", null)
            fingerDialog?.setDialogUsername(currentUser)
            fingerDialog?.setUniqueObjectActionType(ActionType.LOGIN)
            fingerDialog?.show(childFragmentManager, FingerprintDialog.TAG)
        }
    }

    /**
     * Linear search over a string array resource. It returns the first matching index, or -1 when
     * nothing matches, including a null value.
     */
    private fun getPrefsPosition(value: String?, spinnerId: Int): Int {
        val arr = resources.getStringArray(spinnerId)
        val len = arr.size
        for (i in 0 until len) {
            if (value == arr[i]) {
                return i
            }
        }
        return -1
    }

    private fun openQrCodeScanScreen() {
        // Opens the camera token screen after a recorded biometry success.
        if (isBiometrySuccessfull) {
            val tOItent = Intent(requireContext(), TokenActivity::class.java)
            tOItent.putExtra("type", "camera")
            startActivity(tOItent)
        }
        // Also opens it when the entered PIN matches and the current user passes
        // LoginActivity.currentUserIsOriginal.
        if (isReadyToLoginOffline(passwordField.getPassword()?.toString())) {
            val tOItent = Intent(requireContext(), TokenActivity::class.java)
            tOItent.putExtra("type", "camera")
            startActivity(tOItent)
        }
    }

    private fun isReadyToLoginOffline(pin: String?): Boolean {
        // Both conditions must hold; a null pin matches only if the stored pint is null too.
        return TokenPreferences.pint == (pin) && LoginActivity.currentUserIsOriginal(
            requireContext()
        )
    }

    private fun openPintFragment(otpCallback: (String) -> Unit) {
        Log.wtf("openPintFragment", "openPintFragment")
        val tOItent = Intent(requireContext(), TokenActivity::class.java)
        tOItent.putExtra("type", "camera")
        requireActivity().startActivity(tOItent)
    }

    fun clearPasswordField() {
        passwordField.clearField()
        // Digits are re-enabled and the delete button text reset, because a cleared field may have
        // been full.
        keyboard.setDigitsEnabled(true)
        keyboard.setDeleteButtonText(true, "")
    }

    private fun actionResetPin() {
        // A cancel/accept dialog. One callback forwards the current field content with RESET_PIN
        // to the listener, and the other dismisses the dialog.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            getString(R.string.reset_pin),
            getString(R.string.change_pin_alert_message),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                if (listener != null) {
                    listener!!.pinLoginActionFinished(
                        passwordField.getPassword()
                            ?.toString(), ActionType.RESET_PIN
                    )
                }
            },
            {
                ProgressDialogFragment.dismissLoadingProgress(
                    childFragmentManager
                )
            },
            getString(
                R.string.no_btn
            ),
            getString(R.string.yes_btn), false, true
        )
    }

    private fun checkDigits() {
        val email = TokenPreferences.pint
        // Refreshes the local match after every change, so the scan entry sees whether the typed
        // PIN already matches.
        isPinLocalCorrect = email == passwordField.getPassword()?.toString()
        if (!passwordField.isEmpty()) {
            keyboard.setDeleteButtonText(false, "")
        } else if (passwordField.isEmpty()) {
            keyboard.setDeleteButtonText(true, "")
        }
    }

    override fun onLanguageChange(iso2Code: String) {
        CommonUtilities.changeContext(iso2Code, "")
        ServerSyncManager.getInstance().expireObjects()
        // The intent is taken before finishing, so the same screen is started again with the new
        // language applied.
        val intent = requireActivity().intent
        requireActivity().finish()
        startActivity(intent)
        CustomIntent.customType(context, "fadein-to-fadeout")
    }

    enum class ActionType {
        LOGIN, SCAN_QR, RESET_PIN
    }
}
