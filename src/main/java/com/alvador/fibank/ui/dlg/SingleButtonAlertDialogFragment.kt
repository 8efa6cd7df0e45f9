package com.alvador.fibank.ui.dlg

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class SingleButtonAlertDialogFragment(
    private var message: String?,
    private var buttonText: String?,
    private var listener: SingleButtonAlertDialogFragmentListener?
) : DialogFragment() {

    /** Android recreates the dialog (a turned phone, a restored process) through this; onCreateDialog takes its texts back. */
    constructor() : this(null, null, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The message and button text survive recreation. The listener is taken again from the
        // parent fragment or host activity when it implements the listener interface.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(MESSAGE_KEY)
            buttonText = savedInstanceState.getString(BUTTON_KEY)
            if (listener == null) listener = parentFragment as? SingleButtonAlertDialogFragmentListener ?: activity as? SingleButtonAlertDialogFragmentListener
        }

        // Null or empty falls back to the app's OK string.
        if (buttonText.isNullOrEmpty()) {
            buttonText = getString(R.string.ok)
        }

        val builder = AlertDialog.Builder(activity)
        builder
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ ->
                listener?.onDialogPositiveClick(this, arguments)
            }

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(MESSAGE_KEY, message)
        outState.putString(BUTTON_KEY, buttonText)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val MESSAGE_KEY = "message"
        private const val BUTTON_KEY = "button_text"
    }
}
