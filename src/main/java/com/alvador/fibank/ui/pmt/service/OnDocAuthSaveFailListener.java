/*
 * Callback for a failed save, receiving the resulting message status.
 */
package com.alvador.fibank.ui.pmt.service;

import com.alvador.fibank.data.save.MessageStatus;

public interface OnDocAuthSaveFailListener {
    void onSaveFail(MessageStatus msgStatus);
}
