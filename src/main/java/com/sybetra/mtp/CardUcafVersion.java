/*
 * The two card UCAF version values, V0 and V0_PLUS.
 */
package com.sybetra.mtp;

enum CardUcafVersion {
    V0,
    V0_PLUS
}
