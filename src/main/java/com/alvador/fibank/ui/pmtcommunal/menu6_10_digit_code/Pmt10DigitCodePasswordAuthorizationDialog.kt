/*
 * Asks for a password and passes the typed text to the onAuthorization callback. The dialog closes
 * only when the callback returns true, so after a rejected password it stays open for another try.
 * Cancel closes it without calling the callback. The views are looked up by id in the inflated
 * layout before their click listeners are set.
 */
package com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class Pmt10DigitCodePasswordAuthorizationDialog(
    private val onAuthorization: (password: String) -> Boolean
): DialogFragment() {

    private lateinit var passwordEditText: EditText
    private lateinit var cancelButton: Button
    private lateinit var continueButton: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_no_obligation, null)
        builder.setView(dialogView)

        passwordEditText = dialogView.findViewById(R.id.password_input)
        cancelButton = dialogView.findViewById(R.id.cancel_button)
        continueButton = dialogView.findViewById(R.id.continue_button)


        cancelButton.setOnClickListener {
            dismiss()
        }

        continueButton.setOnClickListener {
            val password = passwordEditText.text.toString()
            attemptAuthorization(password)
        }

        return builder.create()
    }

    private fun attemptAuthorization(password: String) {
        // The callback decides success. If it returns false, nothing here changes, and the entered
        // text stays in the field for the user to correct.
        val isSuccessful = onAuthorization.invoke(password)
        if (isSuccessful) {
            dismiss()
        }
    }
}
