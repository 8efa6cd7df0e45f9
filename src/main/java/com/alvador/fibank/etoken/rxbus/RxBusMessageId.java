/*
 * The message kinds that label a bus message.
 */
package com.alvador.fibank.etoken.rxbus;

public enum RxBusMessageId {
    UNDEFINED,
    OTP_KEY,
    TRANSACTION_DATA,
    INACTIVITY_TIMER_EXPIRED,
    LOGOUT,
    NOP
}
