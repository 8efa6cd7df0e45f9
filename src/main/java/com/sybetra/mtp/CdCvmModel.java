/*
 * Three CD-CVM model values; unlike CardCvmModel, there is no UNKNOWN.
 */
package com.sybetra.mtp;

enum CdCvmModel {
    CDCVM_ALWAYS,
    FLEXIBLE_CDCVM,
    CARD_LIKE
}
