/*
 * Shows the no-obligation layout as an AlertDialog whose OK button only dismisses it. The
 * ten-digit-code fragment opens it when a code returns no merchant, a zero amount or a failed
 * request.
 */
package com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class Pmt10DigitCodeNoObligationDialog: DialogFragment() {

    private lateinit var okButton: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_no_obligation, null)
        builder.setView(dialogView)

        okButton = dialogView.findViewById(R.id.ok_btn)
        okButton.setOnClickListener { dismiss() }

        return builder.create()
    }
}
