/*
 * Callback for a failed document authorization, given its message status.
 */
package com.alvador.fibank.ui.pmt.service;

import com.alvador.fibank.data.save.MessageStatus;

public interface OnDocAuthFailListener {
    void onAuthorizationFail(MessageStatus msgStatus);
}
