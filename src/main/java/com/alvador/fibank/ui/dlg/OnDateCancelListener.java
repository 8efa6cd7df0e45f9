package com.alvador.fibank.ui.dlg;

import android.content.DialogInterface;

/**
 * Listener for cancel button
 */
public interface OnDateCancelListener {
    /**
     * Receives the dialog whose negative button was pressed.
     */
    public void onDateCancel(DialogInterface dialog);
}
