/*
 * Card UMD configuration values: three named settings plus UNKNOWN.
 */
package com.sybetra.mtp;

enum CardUmdConfig {
    UNKNOWN,
    ALWAYS_VALIDATED,
    ALWAYS_GENERATE_RANDOM_UMD,
    VALIDATED_ON_CDCVM
}
