/*
 * Callback for a successful authorization, with its message status and provider string.
 */
package com.alvador.fibank.ui.pmt.service;

import com.alvador.fibank.data.save.MessageStatus;

public interface OnDocAuthSuccessListener {
    void onAuthorizationSuccess(MessageStatus msgStatus, String provider);
}
