/*
 * Callback run when the success message is dismissed, with its authorization type.
 */
package com.alvador.fibank.ui.pmt.service;

public interface OnDocAuthFinishedListener {
    void onDismissSuccMsg(DocAuthorizationService.AuthType authType);
}
