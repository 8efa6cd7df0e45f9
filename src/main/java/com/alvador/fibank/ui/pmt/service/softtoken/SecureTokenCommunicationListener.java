/*
 * Callback that receives the token id string read from the token app's reply.
 */
package com.alvador.fibank.ui.pmt.service.softtoken;

public interface SecureTokenCommunicationListener {
    void onTokenId(String tokenId);
}
