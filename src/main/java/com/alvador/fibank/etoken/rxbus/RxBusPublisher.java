/*
 * The senders that are allowed to tag a bus message.
 */
package com.alvador.fibank.etoken.rxbus;

public enum RxBusPublisher {
    QR_CODE_SCANNER,
    INACTIVITY_TIMER,
    MAIN_ACTIVITY,
    RX_BUS
}
