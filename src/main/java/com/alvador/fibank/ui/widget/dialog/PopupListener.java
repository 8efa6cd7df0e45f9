/*
 * Callback contract with one method for a positive choice and one for a negative choice in a
 * popup.
 */
package com.alvador.fibank.ui.widget.dialog;

public interface PopupListener {
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
}
