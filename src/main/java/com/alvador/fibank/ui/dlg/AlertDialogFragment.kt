/*
 * Shows a two-button alert dialog whose message and button labels are set on the instance before
 * it is shown. When a label is missing, an OK or cancel text from resources is used. Each click is
 * reported to up to two listeners, fragmentListener first and then listener, and each receives
 * this dialog and its arguments bundle. The three strings go into saved state and are read back in
 * onCreateDialog. The listeners are not saved, so after recreation they are looked up from the
 * host activity and parent fragment.
 */
package com.alvador.fibank.ui.dlg

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.alvador.fibank.R

class AlertDialogFragment : DialogFragment() {
    // Callers set these both as properties and through setMessage/setOkBtnMsg, so the property
    // setters take other JVM names.
    @set:JvmName("message")
    var message : String? = null

    private var listener : AlertDialogFragmentListener? = null

    private var fragmentListener :AlertDialogFragmentListener? = null
    @set:JvmName("okBtnMsg")
    var okBtnMsg : String? = null
    var cancelBtnMsg : String? = null

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setOkBtnMsg(okBtnMsg: String?) {
        this.okBtnMsg = okBtnMsg
    }

    fun setListener(listener: AlertDialogFragmentListener?) {
        this.listener = listener
    }

    fun setFragmentListener(fragmentListener: AlertDialogFragmentListener?) {
        this.fragmentListener = fragmentListener
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The message and button labels survive recreation. The listeners are taken again from the
        // host activity or parent fragment when they implement the listener interface.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(MESSAGE_KEY)
            okBtnMsg = savedInstanceState.getString(OK_BTN_KEY)
            cancelBtnMsg = savedInstanceState.getString(CANCEL_BTN_KEY)
            if (listener == null) listener = activity as? AlertDialogFragmentListener
            if (fragmentListener == null) fragmentListener = parentFragment as? AlertDialogFragmentListener
        }
        // activity!! requires the fragment to be attached when the dialog is built.
        val builder = AlertDialog.Builder(activity!!)
        val msgOk=getString(R.string.ok)
        val msgCancel=getString(R.string.cancel_2)
        // Example: with okBtnMsg null and cancelBtnMsg "No", the buttons show the R.string.ok text
        // and "No".
        val posMsg = okBtnMsg ?: msgOk
        val negMsg = cancelBtnMsg ?: msgCancel
        return builder.setMessage(message)
            .setPositiveButton(posMsg) { _, _ ->
                fragmentListener?.onDialogPositiveClick(this@AlertDialogFragment, arguments)
                listener?.onDialogPositiveClick(this@AlertDialogFragment, arguments) }
            .setNegativeButton(negMsg) { _, _ ->
                fragmentListener?.onDialogCancelClick(this@AlertDialogFragment, arguments)
                listener?.onDialogCancelClick(this@AlertDialogFragment, arguments)}
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys match the reads in onCreateDialog. The listeners are never written here.
        outState.putString(MESSAGE_KEY, message)
        outState.putString(OK_BTN_KEY, okBtnMsg)
        outState.putString(CANCEL_BTN_KEY, cancelBtnMsg)
        super.onSaveInstanceState(outState)
    }

    interface AlertDialogFragmentListener {
        fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?)
        fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?)
    }

    companion object {
        private const val MESSAGE_KEY = "message"
        private const val OK_BTN_KEY = "ok_btn_msg"
        private const val CANCEL_BTN_KEY = "cancel_btn_msg"
    }
}
