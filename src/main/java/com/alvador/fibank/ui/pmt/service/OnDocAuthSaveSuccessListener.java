/*
 * Callback for a successful save, receiving the resulting message status.
 */
package com.alvador.fibank.ui.pmt.service;

import com.alvador.fibank.data.save.MessageStatus;

public interface OnDocAuthSaveSuccessListener {
    void onSaveSuccess(MessageStatus msgStatus);
}
