/*
 * Shows one AlertDialog-based fragment in one of three modes, chosen by a serializable argument:
 * authorization confirmation, naming a template, or confirming a favorite. onCreateDialog reads
 * the mode, inflates the layout, binds the views and adjusts them for that mode. The Save button
 * goes through authorize to a handler for the current mode, which reports to the listener and
 * dismisses the dialog. Releasing the back key and pressing Cancel both report
 * onCancelAuthorizeClick. The listener comes from the host activity in onAttach or from
 * setListener.
 */
package com.alvador.fibank.ui.newDesign.payment.service

import android.content.Context
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities

class AuthorizationTemplateDlgFragment : DialogFragment(), AuthorizationFragment {

    /**
     * Receives the dialog's results. Every callback is skipped while this is null.
     */
    var mListener: AuthorizationFragmentListener? = null
    /**
     * Assigned in onCreateDialog. The Cancel and Save handlers dismiss through it with !!, so they
     * rely on onCreateDialog having run first.
     */
    var dialog: AlertDialog? = null

    private lateinit var btnSave: Button
    private lateinit var btnCancel: Button
    private lateinit var etAliasName: FloatLabelEditTextNoLines
    private lateinit var title: TextView
    /**
     * Read from the arguments in onCreateDialog before bindViews runs, because both bindViews and
     * authorize branch on it.
     */
    private var dlgType: AuthorizationTemplateDlgFragmentType? = null

    /**
     * Attaches the listener to the activity. The activity must implement AuthorizationFragmentListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the activity implements the listener, it replaces any listener given earlier
        // through setListener. When the cast fails, the failure is only logged and mListener keeps
        // its previous value.
        try {
            mListener = activity as AuthorizationFragmentListener
        } catch (e: ClassCastException) {
            Log.d("AuthorizationTemplateDlgFragment", e.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing mode argument falls back to Authorization. requireArguments throws if the
        // fragment was created without an arguments bundle.
        dlgType = (requireArguments().getSerializable(ARGUMENT_KEY_DLG_TYPE) ?: AuthorizationTemplateDlgFragmentType.Authorization)
                as AuthorizationTemplateDlgFragmentType
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.templates_dialog, null)
        // This window belongs to a separate dialog instance created here, not to the dialog
        // returned at the end. That returned dialog gets its own transparent background further
        // down.
        val window = builder.create().window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindViews(dialogView)

        builder.setView(dialogView)

        // Checking ACTION_UP makes the callback fire once per press, not also on key down.
        // Returning false leaves the event unconsumed, so default back handling still runs after
        // the listener is told.
        builder.setOnKeyListener { _, keyCode, event ->
            //Setting OnKeyListener to cancel user event when click on back button
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
                mListener?.onCancelAuthorizeClick(this)   // inform caller
            false
        }

        dialog = builder.create()
        dialog!!.onContentChanged()
        dialog!!.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        setStyle(STYLE_NORMAL, R.style.Theme_NewDesign)
        dialog!!.setCanceledOnTouchOutside(false)
        return dialog!!
    }

    override fun setListener(listener: AuthorizationFragmentListener?) {
        mListener = listener
    }

    private fun bindViews(v: View) {
        btnSave = v.findViewById(R.id.btn_popup_save)
        btnCancel = v.findViewById(R.id.btn_popup_cancel)
        etAliasName = v.findViewById(R.id.templateName)
        title = v.findViewById(androidx.media.R.id.title)

        // The button stays enabled in every mode, so an empty name is rejected in
        // authorizeForSaveTmplType rather than by disabling Save.
        btnSave.isEnabled = true

        btnSave.setOnClickListener { authorize(it) }
        btnCancel.setOnClickListener {
            mListener?.onCancelAuthorizeClick(this)
            dialog!!.dismiss()
        }

        // Only the Save button's look follows the text: a disabled-style background with gray text
        // when the field is empty, and blue with white text otherwise.
        etAliasName.setTextChangedAction {
            if (etAliasName.text.isNullOrEmpty()){
                btnSave.setBackgroundResource(R.drawable.disable_button_background)
                btnSave.setTextColor(resources.getColor(R.color.light_gray))
            } else {
                btnSave.setBackgroundResource(R.drawable.blue_button_background)
                btnSave.setTextColor(resources.getColor(R.color.white, null))
            }
        }

        // Shows a blue border while the name field has focus and a grey background otherwise.
        etAliasName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                etAliasName.setBackgroundResource(R.drawable.card_redirection_blue_border)
            } else {
                etAliasName.setBackgroundResource(R.drawable.edittext_grey_background)
            }
        }

        // Set specific view based on the passed type for this dialog (templates dialog is used for authorization, template aliasing and favorites creation)
        when(dlgType){
            AuthorizationTemplateDlgFragmentType.TemplateName -> setViewForSaveTmplType()
            AuthorizationTemplateDlgFragmentType.Favorites -> setViewForFavoritesType()
            else -> FibUtilities.assertTrue("Invalid parameter coming from arguments", false)
        }
    }

    private fun setViewForSaveTmplType() {
        etAliasName.hint = getString(R.string.pmt_liable_name)
        title.text = getString(R.string.template_dialog_title_name)
    }

    private fun setViewForFavoritesType() {
        // The name field is hidden here, so its text watcher never runs. Save is therefore given
        // its active look directly.
        etAliasName.visibility = View.GONE
        title.text = getString(R.string.confirm_dlg_title)
        btnSave.setBackgroundResource(R.drawable.blue_button_background)
        btnSave.isEnabled = true
        btnSave.setTextColor(resources.getColor(R.color.white, null))
    }

    private fun authorizeForAuthDlgType(v: View) {
        val userAuthRule: Enums.UserAuthRule? =
            requireArguments().getSerializable(ARGUMENT_KEY_AUTH_RULE) as Enums.UserAuthRule?
        val systemId = resources.getStringArray(R.array.login_system_id)
        when (v.id) {
            R.id.btn_popup_save -> {
                // The !! throws if the auth-rule argument is absent. The rule is converted to a
                // server status string and sent as systemType, with username and password null.
                val systemType = MessageStatusImpl.userAuthRuleToServerStat(userAuthRule!!)
                mListener?.onAuthorizeClick(this, null, null, systemType, userAuthRule)
                dialog!!.dismiss()
            }
            R.id.btn_popup_cancel -> {
                mListener?.onCancelAuthorizeClick(this)
            }
        }
    }

    private fun authorizeForSaveTmplType(v: View) {
        val tmplName = etAliasName.text.toString()
        // In Favorites mode the hidden field is empty, so it passes straight to the listener with
        // an empty name. In TemplateName mode an empty name shows the error popup and the dialog
        // stays open.
        if (etAliasName.text.isNullOrEmpty() && dlgType != AuthorizationTemplateDlgFragmentType.Favorites) {
            etAliasName.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    etAliasName,
                    null,
                    getString(R.string.usr_vld_invalid_template_name),
                    requireActivity(),
                    -70f
                )
            }
        } else {
           // The template name travels in the username slot, with password and systemType null.
           // The auth rule may be null here.
           mListener?.onAuthorizeClick(this, tmplName, null, null, requireArguments().getSerializable(ARGUMENT_KEY_AUTH_RULE) as Enums.UserAuthRule?)
           dialog!!.dismiss()
        }
    }

    /**
     * Save's click handler. TemplateName and Favorites share one handler, which tells them apart
     * by dlgType.
     */
    private fun authorize(v: View) {
        when (dlgType) {
            AuthorizationTemplateDlgFragmentType.TemplateName -> { authorizeForSaveTmplType(v) }
            AuthorizationTemplateDlgFragmentType.Favorites -> { authorizeForSaveTmplType(v) }
            AuthorizationTemplateDlgFragmentType.Authorization -> { authorizeForAuthDlgType(v) }
            else -> { FibUtilities.assertTrue("Invalid parameter coming from arguments", false) }
        }
    }

    /**
     * Passed under ARGUMENT_KEY_DLG_TYPE. Authorization is also the value used when that argument
     * is absent.
     */
    enum class AuthorizationTemplateDlgFragmentType {
        Authorization,
        TemplateName,
        Favorites
    }

    /**
     * In the naming and favorites modes, username carries the template name rather than a user
     * name.
     */
    interface AuthorizationFragmentListener {
        fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?)
        fun onCancelAuthorizeClick(dialog: DialogFragment?)
    }

    companion object {

        // Argument keys passed to the dialog fragment
        const val ARGUMENT_KEY_AUTH_RULE = "auth_rule"
        const val ARGUMENT_KEY_DLG_TYPE = "dlg_type"
    }
}
