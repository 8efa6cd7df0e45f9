/*
 * Enumerates message kinds; its one constant names the token-id request.
 */
package com.alvador.fibank.ui.pmt.service.softtoken;

public enum MessageType {
    TOKEN_ID
}
