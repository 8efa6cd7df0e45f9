/*
 * Receives the single-button alert's positive click, with the dialog and its arguments.
 */
package com.alvador.fibank.ui.dlg

import android.os.Bundle

interface SingleButtonAlertDialogFragmentListener {
    fun onDialogPositiveClick(dialog: SingleButtonAlertDialogFragment, args: Bundle?)
}
