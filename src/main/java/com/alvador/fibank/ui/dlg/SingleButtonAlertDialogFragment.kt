package com.alvador.fibank.ui.dlg

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class SingleButtonAlertDialogFragment(
    private val message: String?,
    private var buttonText: String?,
    private val listener: SingleButtonAlertDialogFragmentListener?
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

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
}
