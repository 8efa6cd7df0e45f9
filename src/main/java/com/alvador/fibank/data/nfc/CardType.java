/*
 * Fixed set of card kinds, mixing funding types with card networks.
 */
package com.alvador.fibank.data.nfc;

public enum CardType {
    DEBIT, CREDIT, MASTERCARD, VISA
}
