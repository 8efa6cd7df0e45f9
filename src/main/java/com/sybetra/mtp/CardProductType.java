/*
 * Four card product categories plus UNKNOWN.
 */
package com.sybetra.mtp;

enum CardProductType {
    CREDIT,
    DEBIT,
    COMMERCIAL,
    PREPAID,
    UNKNOWN
}
