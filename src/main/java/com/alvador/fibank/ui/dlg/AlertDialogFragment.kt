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
        // Only the message survives recreation. Button labels and both listeners reset, so the
        // buttons show the defaults and clicks notify no one.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(MESSAGE_KEY)
        }
        // Throws if the fragment is not attached to an activity.
        val builder = AlertDialog.Builder(activity!!)
        val msgOk=getString(R.string.ok)
        val msgCancel=getString(R.string.cancel_2)
        // A null custom label falls back to the stock OK or cancel text.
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
        outState.putString(MESSAGE_KEY, message)
        super.onSaveInstanceState(outState)
    }

    interface AlertDialogFragmentListener {
        fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?)
        fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?)
    }

    companion object {
        private const val MESSAGE_KEY = "message"
    }
}
