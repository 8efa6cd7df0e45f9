/*
 * Groups two wallet enums: error codes that carry numeric values, and wallet lifecycle states.
 * WalletErrorCode turns an external numeric code into a constant through mapExternalErrorCode,
 * falling back to UNMAPPED_ERROR for any code not listed. WalletStatus is a plain set of states
 * with no data.
 */
package com.alvador.fibank.sybeTra;

public class Enums {

    public enum WalletErrorCode {
        //From mea
        LIBRARY_GENERIC(1),
        LIBRARY_WRONG_MASTER_KEY(2),
        LIBRARY_WRONG_SECRET(3),
        NO_CONFIGURATION_FILE(4),
        CONFIGURATION_FILE_AUTHENTICATION_FAILED(5),
        EMPTY_CONFIGURATION_DATA(6),
        INITIALIZATION_FAILED(7),
        NOT_INITIALIZED(8),
        ROOTED_DEVICE_NOT_SUPPORTED(9),
        OS_VERSION_NOT_SUPPORTED(10),
        NFC_NOT_AVAILABLE(11),
        HCE_NOT_AVAILABLE(12),
        INSTANCE_ALREADY_EXISTS(20),
        INSTANCE_CREATION_FAILED(21),
        INSTANCE_DELETION_FAILED(22),
        INSTANCE_NOT_FOUND(23),
        GENERIC_NETWORK_PROBLEM(34),
        NETWORK_TIMEOUT(35),
        NO_INTERNET_CONNECTION(36),
        REMOTE_DATA_NOT_ENCRYPTED(37),
        STORAGE_FAILED(41),
        CREATE_CARD_NO_CARD_ID(901),
        CREATE_CARD_NO_SECRET(902),
        CARD_GENERIC(1000),
        CARD_INITIALIZATION_FAILED(1001),
        /**
         * Shares 1001 with CARD_INITIALIZATION_FAILED, which is declared first, so
         * mapExternalErrorCode never returns this constant.
         */
        NFC_DISABLED(1001),
        CARD_STATUS_DOES_NOT_EXIST(1201),
        CARD_STATUS_NOT_READY(1202),
        CARD_STATUS_DEPLOYED(1203),
        CARD_STATUS_READY(1204),
        CARD_STATUS_SUSPENDED(1205),
        CARD_STATUS_TERMINATED(1206),
        CARD_STATUS_BUSY(1207),
        REMOTE_DATA_NOT_PARSABLE(1501),
        VIRTUAL_CARD_ACCOUNT_DISABLED(1306),
        VIRTUAL_CARD_ACCOUNT_NOT_AVAILABLE(1305),
        VIRTUAL_CARD_ACCOUNT_TERMINATED(1307),
        VIRTUAL_CARD_BAD_DEVICE(1302),
        VIRTUAL_CARD_MISSING_DATA(1308),
        VIRTUAL_CARD_NO_CARD(1303),
        VIRTUAL_CARD_NO_SUK(501),
        CARD_SUSPENDED(1003),
        NO_DEFAULT_CARD(5000),
        //Specifics for FB
        UNMAPPED_ERROR(999999);

        /**
         * The numeric value that external codes are matched against; values are not sorted and not
         * all are unique.
         */
        private final int code;

        WalletErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Searches values() in declaration order and returns the first constant whose code
         * matches. For example, 35 gives NETWORK_TIMEOUT, 1001 gives CARD_INITIALIZATION_FAILED,
         * and 42 gives UNMAPPED_ERROR.
         */
        public static WalletErrorCode mapExternalErrorCode(int externalCode) {
            for (WalletErrorCode errorCode: WalletErrorCode.values()) {
                if (externalCode == errorCode.getCode())
                    return errorCode;
            }
            return UNMAPPED_ERROR;
        }
    }


    /**
     * These states carry no values; only their names and ordinals tell them apart.
     */
    public enum WalletStatus {
        UNDEFINED,
        STORAGE_STATE_UNDEFINED,
        STORAGE_CREATED,
        INITIALIZING,
        INITIALIZED,
        REGISTERING,
        REGISTERED,
        ERROR_REGISTERING,
        ERROR_INITIALIZATION,
        ERROR_STORAGE_CREATION,
        ERROR;

    }
}
