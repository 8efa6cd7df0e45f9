/*
 * Pairs each error kind with a fixed integer returned by getMeaErrorCode. The mapping is
 * many-to-one: INVALID_JSON and VALIDATION both give 601, so a code alone cannot identify its
 * kind.
 */
package com.sybetra.mtp;

enum CmsDErrorCode {
    INVALID_JSON(601),
    VALIDATION(601),
    ENCRYPTION(602),
    AUTHENTICATION(610),
    INTERNAL(501),
    PROCESSING(501),
    NETWORK_ERROR(201),
    SDK_COMMUNICATION_ERROR(201),
    SDK_CRYPTO_OPERATION_FAILED(301),
    SDK_INVALID_INPUTS(505),
    COMMAND_CANCELED(209),
    REMOTE_DATA_ERROR(507),
    LDE_OPERATION_ERROR(507),
    CARD_NOT_FOUND_ERROR(1010),
    MISSING_TRANSACTION_CREDENTIALS(1005),
    COUNTER_MISMATCH(507),
    MOBILE_KEYS_MISSING(501),
    INCORRECT_MOBILE_PIN(611);

    private int mMeaErrorCode;

    CmsDErrorCode(int meaErrorCode) {
        mMeaErrorCode = meaErrorCode;
    }

    int getMeaErrorCode() {
        return mMeaErrorCode;
    }
}
