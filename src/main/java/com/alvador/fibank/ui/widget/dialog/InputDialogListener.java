/*
 * Callback that the host activity implements to receive InputDialog's confirmed text.
 */
package com.alvador.fibank.ui.widget.dialog;

public interface InputDialogListener {
    void onOkPressed(String result);
}
