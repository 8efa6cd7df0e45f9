/*
 * Builds an AlertDialog from the successful-payment layout. No button or listener is attached
 * here, so the dialog only shows the layout.
 */
package com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class Pmt10DigitCodeSuccessfulPaymentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        builder.setView(inflater.inflate(R.layout.dialog_successful_payment, null))
        return builder.create()
    }
}
