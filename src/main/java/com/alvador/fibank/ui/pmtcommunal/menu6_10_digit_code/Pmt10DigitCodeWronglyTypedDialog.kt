/*
 * Tells the user the ten-digit code was typed wrongly and offers a try-again button. The caller
 * supplies onTryAgainButtonClicked, which the new fragment uses to give the code field focus
 * again.
 */
package com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class Pmt10DigitCodeWronglyTypedDialog(
    private val onTryAgainButtonClicked: () -> Unit
) : DialogFragment() {

    private lateinit var tryAgainButton: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_wrong_10_digit_code, null)
        builder.setView(dialogView)

        tryAgainButton = dialogView.findViewById(R.id.try_again_button)
        // The dialog is dismissed before the callback runs, so the callback acts on the screen
        // beneath rather than on this dialog.
        tryAgainButton.setOnClickListener {
            // Dismiss the dialog window
            this.dismiss()
            // Request that the textfield gain focus again
            onTryAgainButtonClicked.invoke()
        }
        return builder.create()
    }
}
