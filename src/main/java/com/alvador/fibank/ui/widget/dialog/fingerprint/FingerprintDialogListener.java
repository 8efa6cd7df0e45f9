/*
 * Callbacks that the host activity implements to receive FingerprintDialog's results and button
 * choices.
 */
package com.alvador.fibank.ui.widget.dialog.fingerprint;

public interface FingerprintDialogListener {
    void onFingerprintSuccess(String result);
    void onPositiveClickListener();
    void onPasswordChosen();
    void onCancel();
}
