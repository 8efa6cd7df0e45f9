/*
 * Card CVM model values, with UNKNOWN as an explicit option.
 */
package com.sybetra.mtp;

enum CardCvmModel {
    UNKNOWN,
    CDCVM_ALWAYS,
    FLEXIBLE_CDCVM,
    CARD_LIKE
}
