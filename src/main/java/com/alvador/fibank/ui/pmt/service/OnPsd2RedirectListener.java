/*
 * Callback that receives the URL for a PSD2 redirect.
 */
package com.alvador.fibank.ui.pmt.service;

public interface OnPsd2RedirectListener {
    void onRedirect(String url);
}
