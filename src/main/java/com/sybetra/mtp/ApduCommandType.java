/*
 * Three named APDU command kinds plus UNKNOWN.
 */
package com.sybetra.mtp;

enum ApduCommandType {
    GET_DATA,
    READ_RECORD,
    SELECT,
    UNKNOWN;
}
