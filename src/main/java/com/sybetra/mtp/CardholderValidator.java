/*
 * Lists cardholder validators. getCardholderValidator maps null to MOBILE_PIN, and any other
 * string must match a constant name exactly, or valueOf throws.
 */
package com.sybetra.mtp;

enum CardholderValidator {
    MOBILE_PIN,
    LOCALLY_VERIFIED_CDCVM,
    SIGNATURE,
    ONLINE_PIN;

    static CardholderValidator getCardholderValidator(String stringValue) {
        if (stringValue == null) {
            return MOBILE_PIN;
        } else {
            return CardholderValidator.valueOf(stringValue);
        }
    }
}
