/*
 * Shows a dialog in one of three modes, chosen by the "dlg_type" argument: entering authorization
 * credentials, naming a template, or confirming a favorite. It reports the user's choice to an
 * AuthorizationFragmentListener. onAttach takes the host activity as the listener when it
 * implements the interface. onCreateDialog reads the mode, inflates the layout and lets bindViews
 * adapt the fields and buttons to it. A button click goes through authorize to a mode-specific
 * handler, and then the dialog is dismissed. setMaskedPhone has to be called before the dialog is
 * created, because the phone text is built only while the views are bound.
 */
package com.alvador.fibank.ui.login

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.ui.pmt.service.AuthorizationFragment
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.FibUtilities

/**
 * This dialog box shows the view window which is needed when authorizing document.
 *
 *
 * Bundle parameter is should be passed to the dialog. Bundle may contain key "dlg_type"
 * with value of type enum AuthorizationDlgFragmentType. Possible values are Authorization,
 * TemplateName, Favorites. Without it, Authorization is used.
 * If the dialog is shown for authorizing the document, the Bundle also have to have key "auth_rule"
 * with values of type Enums.UserAuthRule.
 */

class AuthorizationDlgFragment : DialogFragment(), AuthorizationFragment, View.OnClickListener {
    /**
     * Hosts of this fragment implement this interface to handle its events.
     */
    interface AuthorizationFragmentListener {
        /**
         * In the template-name and favorites modes, username carries the text of the name field,
         * and password and systemType are null.
         */
        fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?,
                             systemType: String?, userAuthRule: Enums.UserAuthRule?)

        /**
         * Called on a back-key release and from the left button once it has been relabelled
         * Cancel.
         */
        fun onCancelAuthorizeClick(dialog: DialogFragment?)
    }

    /**
     * Selects which layout bindViews prepares and which handler authorize uses; a missing argument
     * means Authorization.
     */
    enum class AuthorizationDlgFragmentType {
        Authorization, TemplateName, Favorites
    }

    // Use this instance of the interface to deliver action events
    var mListener: AuthorizationFragmentListener? = null
    private var tvTitle: TextView? = null
    private var tvDescription: TextView? = null
    private var tvPhoneMask: TextView? = null
    private var etUsername: FloatLabelEditText? = null
    private var etPassword: FloatLabelEditText? = null
    private var etSMSCode: FloatLabelEditText? = null
    private var btnMyFibank: Button? = null
    private var btnEFibank: Button? = null
    /**
     * Set by setButtonsOkCancel. When true, the two buttons mean Cancel and OK; when false, they
     * pick the first or second entry of the login system id array.
     */
    private var buttonOkCancelSet = false
    private var maskedPhone: String? = null

    private var dlgType: AuthorizationDlgFragmentType? = null

    /**
     * The getter is renamed on the JVM so it does not collide with DialogFragment's own
     * getDialog().
     */
    @get:JvmName("getDialog_2")
    var dialog: AlertDialog? = null

    // Override the Fragment.onAttach() method to instantiate the AuthorizationFragmentListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A successful cast replaces any listener given earlier through setListener; a failed cast
        // keeps it.
        try {
            // Instantiate the AuthorizationFragmentListener so we can send events to the host
            mListener = activity as AuthorizationFragmentListener
        } catch (e: ClassCastException) {
            // The host doesn't implement the interface; a listener can still be given through setListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing "dlg_type" defaults to Authorization; a value of another serializable type
        // would make the cast throw.
        val temp = requireArguments().getSerializable(ARGUMENT_KEY_DLG_TYPE)
        dlgType = if (temp == null) AuthorizationDlgFragmentType.Authorization else temp as AuthorizationDlgFragmentType
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val customTitle = inflater.inflate(R.layout.authorize_doc, null)
        // This must run after dlgType is assigned, because bindViews branches on it.
        bindViews(customTitle)
        builder.setView(customTitle)
        // The listener is notified only on key release, so one press gives one callback. Returning
        // false leaves the back key unconsumed, so the dialog's default back handling still runs.
        builder.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (mListener != null) {
                    // Send the negative button event back to the host activity
                    mListener!!.onCancelAuthorizeClick(this@AuthorizationDlgFragment)
                }
            }
            false
        }

        dialog = builder.create()
        dialog!!.onContentChanged()
        // Touches outside the dialog are ignored, so it closes only through the buttons or the
        // back key, which both notify the listener.
        dialog!!.setCanceledOnTouchOutside(false)
        return dialog!!
    }

    override fun setListener(listener: AuthorizationFragmentListener) {
        mListener = listener
    }

    private fun bindViews(view: View) {
        tvTitle = view.findViewById<View>(R.id.auth_title) as TextView?
        tvDescription = view.findViewById(R.id.auth_description)
        tvPhoneMask = view.findViewById<View>(R.id.phone_mask) as TextView?
        etUsername = view.findViewById<View>(R.id.et_username) as FloatLabelEditText?
        etPassword = view.findViewById<View>(R.id.et_password) as FloatLabelEditText?
        etSMSCode = view.findViewById<View>(R.id.sms_code) as FloatLabelEditText?
        btnMyFibank = view.findViewById<View>(R.id.my_fibank) as Button?
        btnEFibank = view.findViewById<View>(R.id.e_fibank) as Button?
        btnMyFibank!!.setOnClickListener(this)
        btnEFibank!!.setOnClickListener(this)

        // dlgType has already been set in onCreateDialog, so the mode chosen by the arguments
        // decides the layout.
        when (dlgType) {
            AuthorizationDlgFragmentType.Authorization -> setViewForAuthDlgType()
            AuthorizationDlgFragmentType.Favorites -> setViewForFavoritesType()
            AuthorizationDlgFragmentType.TemplateName -> setViewForSaveTmplType()
            else -> FibUtilities.assertTrue("Invalid parameter coming from arguments", false)
        }
    } // bindViews

    fun setMaskedPhone(maskedPhone: String?) {
        this.maskedPhone = maskedPhone
    }

    private fun setViewForAuthDlgType() {
        val userAuthRule = requireArguments().getSerializable(ARGUMENT_KEY_AUTH_RULE) as Enums.UserAuthRule?
        val userAuthRuleValid = userAuthRule ?: Enums.UserAuthRule.Pass
        val title: String

        when (userAuthRuleValid) {
            // For hardware tokens, the username field is hidden and the SMS field and masked phone
            // are shown. The SMS code is later appended to the password.
            Enums.UserAuthRule.MigratedHardwareToken, Enums.UserAuthRule.HardwareToken -> {
                etUsername!!.visibility = View.GONE
                title = getString(R.string.auth_input_sms_pint_token)
                tvPhoneMask!!.visibility = View.VISIBLE
                tvPhoneMask!!.text = getString(R.string.sms_code, maskedPhone)
                etSMSCode!!.visibility = View.VISIBLE
                setButtonsOkCancel()
            }
            // These rules are not expected here. The assertion reports it, the generic title is
            // used and the buttons keep their system labels.
            Enums.UserAuthRule.NoAuthNeeded, Enums.UserAuthRule.NoPass, Enums.UserAuthRule.Error -> {
                FibUtilities.assertTrue("Authorization is not needed", false)
                title = getString(R.string.auth_title)
            }
            Enums.UserAuthRule.Pass -> {
                etUsername!!.isEditable = false
                etUsername!!.hint = getString(R.string.auth_not_required)
                title = getString(R.string.auth_input_password)
                setButtonsOkCancel()
            }
            Enums.UserAuthRule.Token -> {
                etUsername!!.isEditable = false
                etUsername!!.hint = getString(R.string.auth_not_required)
                title = getString(R.string.auth_input_pint_token)
                setButtonsOkCancel()
            }
            Enums.UserAuthRule.TokenAndUsname -> {
                title = getString(R.string.auth_input_username_pint_token)
                setButtonsOkCancel()
            }
            // Only the password field remains visible. The phone text is filled in but stays
            // hidden.
            Enums.UserAuthRule.MigratedPINtWithHardwareToken -> {
                etUsername!!.visibility = View.GONE
                title = getString(R.string.auth_input_hard_token_pint_token)
                tvPhoneMask!!.visibility = View.GONE
                tvPhoneMask!!.text = getString(R.string.sms_code, maskedPhone)
                etSMSCode!!.visibility = View.GONE
                setButtonsOkCancel()
            }
            else -> title = getString(R.string.auth_title)
        }
        tvDescription!!.text = title
    } // setViewForAuthDlgType

    /**
     * The username field is reused for entering the template name, and the password field is
     * hidden.
     */
    private fun setViewForSaveTmplType() {
        setButtonsOkCancel()
        tvDescription!!.visibility = View.GONE
        etPassword!!.visibility = View.GONE
        etUsername!!.hint = getString(R.string.dlg_template_name)
        tvTitle!!.text = getString(R.string.dlg_template_name_title)
    } // setViewForSaveTmplType

    /**
     * Both inputs are hidden, so this mode is only a confirmation with Cancel and OK.
     */
    private fun setViewForFavoritesType() {
        setButtonsOkCancel()
        tvDescription!!.text = getString(R.string.confirm_dlg_msg_save_fav)
        etPassword!!.visibility = View.GONE
        etUsername!!.visibility = View.GONE
        tvTitle!!.text = getString(R.string.confirm_dlg_title)
    }

    /**
     * Changes the meaning of both buttons for the click handlers, which test buttonOkCancelSet.
     */
    private fun setButtonsOkCancel() {
        btnMyFibank!!.text = getString(R.string.cancel)
        btnEFibank!!.text = getString(R.string.ok)
        buttonOkCancelSet = true
    }

    private fun authorizeForAuthDlgType(view: View) {
        val userAuthRule = requireArguments().getSerializable(ARGUMENT_KEY_AUTH_RULE) as Enums.UserAuthRule?
        val systemType: String?
        val systemIds = resources.getStringArray(R.array.login_system_id)

        // Without Cancel/OK labels, my_fibank sends system id 0 and e_fibank sends system id 1.
        // With them, my_fibank cancels and returns early, while e_fibank sends a server status
        // derived from the auth rule.
        when (view.id) {
            R.id.my_fibank -> {
                if (buttonOkCancelSet) {
                    if (mListener != null) {
                        mListener!!.onCancelAuthorizeClick(this@AuthorizationDlgFragment)
                    }
                    return
                }
                systemType = systemIds[0]
            }
            R.id.e_fibank -> if (buttonOkCancelSet) {
                systemType = MessageStatusImpl.userAuthRuleToServerStat(userAuthRule!!)
            } else {
                systemType = systemIds[1]
            }
            else -> systemType = null
        }

        val username = etUsername!!.text
        var password: String? = etPassword!!.text

        // For hardware-token rules, the SMS code is appended to the password; for example,
        // password "1234" and code "5678" are sent as "12345678".
        if (userAuthRule === Enums.UserAuthRule.HardwareToken || userAuthRule === Enums.UserAuthRule.MigratedHardwareToken) {
            password += etSMSCode!!.text
        }

        // Field errors are only marked here. The listener is still called, and onClick then
        // dismisses the dialog either way.
        if (FibUtilities.isEmpty(username)) {
            etUsername!!.editText.error = getString(R.string.usr_vld_invalid_usrname)
        }
        if (FibUtilities.isEmpty(password)) {
            etPassword!!.editText.error = getString(R.string.usr_vld_invalid_pswrd)
        }
        if (mListener != null) {
            // Send the authorize event back to the host activity
            mListener!!.onAuthorizeClick(this@AuthorizationDlgFragment, username, password, systemType, userAuthRule)
        }
    }

    /**
     * Shared by the TemplateName and Favorites modes. In Favorites the name field is hidden, so
     * its text is passed on as it stands.
     */
    private fun authorizeForSaveTmplType(v: View) {
        if (v.id == R.id.my_fibank && buttonOkCancelSet) {
            if (mListener != null) {
                mListener!!.onCancelAuthorizeClick(this@AuthorizationDlgFragment)
            }
            return
        }
        val templateName = etUsername!!.text
        if (FibUtilities.isEmpty(templateName)) {
            etUsername!!.editText.error = getString(R.string.usr_vld_invalid_template_name)
        }
        if (mListener != null) {
            mListener!!.onAuthorizeClick(this@AuthorizationDlgFragment, templateName, null, null,
                    requireArguments().getSerializable(ARGUMENT_KEY_AUTH_RULE) as Enums.UserAuthRule?)
        }
    }

    /**
     * Both non-authorization modes use the same handler, because they differ only in which views
     * are shown.
     */
    private fun authorize(view: View) {
        when (dlgType) {
            AuthorizationDlgFragmentType.Authorization -> authorizeForAuthDlgType(view)
            AuthorizationDlgFragmentType.TemplateName -> authorizeForSaveTmplType(view)
            AuthorizationDlgFragmentType.Favorites -> authorizeForSaveTmplType(view)
            else -> FibUtilities.assertTrue("Invalid parameter coming from arguments", false)
        }
    }

    /**
     * Every click on either button dismisses the dialog after the listener has been called,
     * including a cancel.
     */
    override fun onClick(view: View) {
        authorize(view)
        dismiss()
    }

    /**
     * Bundle keys whose values are the serializable enums AuthorizationDlgFragmentType and
     * Enums.UserAuthRule.
     */
    companion object {
        const val ARGUMENT_KEY_AUTH_RULE = "auth_rule"
        const val ARGUMENT_KEY_DLG_TYPE = "dlg_type"
    }
}
