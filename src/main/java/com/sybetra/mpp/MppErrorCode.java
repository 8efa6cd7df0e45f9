/*
 * Defines the library's public integer error codes and a private enum that pairs codes with names
 * and descriptions. getName and getDescription resolve a code through that enum's linear lookup
 * and return an empty string for codes it does not list. isErrorCode treats any positive number as
 * an error, whether or not the code is known.
 */
package com.sybetra.mpp;

/**
 * <i>MppErrorCode</i> holds the error codes returned by the library.
 * <p>
 */
public class MppErrorCode {

    /**
     * Constants are grouped by leading digit: 7xx for Google Pay, 6xx for backend response errors,
     * 5xx for library and data errors, 2xx for network errors, 1xx for setup and environment, and
     * single digits for user or device conditions.
     */
    public static final int GOOGLE_PAY_TOKEN_ALREADY_EXISTS = 703;
    public static final int GOOGLE_PAY_TOKEN_NOT_FOUND = 702;
    public static final int GOOGLE_PAY_ERROR = 701;

    public static final int MASTERCARD_SETUP_ERROR = 608;
    public static final int MASTERCARD_TEMPORARY_UNAVAILABLE = 607;
    public static final int REMOTE_GATEWAY_TIMEOUT_ERROR = 606;
    public static final int HEADER_SECRET_ERROR = 605;
    public static final int HEADER_TRACE_ID_ERROR = 604;
    public static final int HEADER_API_KEY_ID_ERROR = 603;
    public static final int DATA_VALIDATION_ERROR = 601;

    public static final int INTERNAL_SERVER_ERROR = 508;
    public static final int REMOTE_DATA_ERROR = 507;
    public static final int INCORRECT_INPUT_DATA = 505;
    public static final int VERSION_ROLLBACK = 503;
    public static final int INTERNAL_ERROR = 501;

    /**
     * INCORRECT_SERVER_RESPONSE_CODE has no ErrorCodeEntry, so getName(208) and
     * getDescription(208) both return an empty string.
     */
    public static final int INCORRECT_SERVER_RESPONSE_CODE = 208;
    public static final int SSL_HANDSHAKE_FAILED = 207;
    public static final int UNKNOWN_HOST = 204;
    public static final int NETWORK_TIMEOUT = 202;
    public static final int GENERIC_NETWORK_PROBLEM = 201;


    /**
     * NO_NETWORK_CONNECTION is also absent from ErrorCodeEntry, so 109 resolves to no name or
     * description. A new constant needs a matching entry before those lookups return text.
     */
    public static final int NO_NETWORK_CONNECTION = 109;
    public static final int DEBUGGER_ATTACHED = 106;
    public static final int OS_VERSION_NOT_SUPPORTED = 102;
    public static final int NOT_INITIALIZED = 101;

    public static final int STABLE_HARDWARE_ID_ERROR = 2;
    public static final int OPERATION_CANCELLED_BY_USER = 1;

    /**
     * Returns human readable description of the error code if there's one.
     *
     * @param errorCode current error code
     * @return description if error code matches one of the known codes, empty string otherwise
     */
    public static String getDescription(int errorCode) {
        // For example, getDescription(204) finds UNKNOWN_HOST and returns its text, while a code
        // with no entry, such as 999, gives an empty string.
        ErrorCodeEntry errorCodeEntry = ErrorCodeEntry.fromCode(errorCode);
        return errorCodeEntry != null ? errorCodeEntry.getDescription() : "";
    }

    /**
     * Returns name of the error code if there's one.
     *
     * @param errorCode current error code
     * @return name if error code matches one of the known codes, empty string otherwise
     */
    public static String getName(int errorCode) {
        // Returns the enum constant's identifier, which matches the public constant name; for
        // example, getName(701) gives "GOOGLE_PAY_ERROR".
        ErrorCodeEntry errorCodeEntry = ErrorCodeEntry.fromCode(errorCode);
        return errorCodeEntry != null ? errorCodeEntry.name() : "";
    }

    /**
     * Codes should stay unique here, because fromCode returns the first declared entry whose code
     * matches.
     */
    private enum ErrorCodeEntry {
        /**
         * The -1 entry resolves to the name "NO_ERROR", yet isErrorCode(-1) is false.
         */
        NO_ERROR(-1, "No error."),
        OPERATION_CANCELLED_BY_USER(MppErrorCode.OPERATION_CANCELLED_BY_USER, "Operation cancelled by user."),
        STABLE_HARDWARE_ID_ERROR(MppErrorCode.STABLE_HARDWARE_ID_ERROR, "Failed to retrieve Google Pay Stable Hardware Id."),
        NOT_INITIALIZED(MppErrorCode.NOT_INITIALIZED, "Library is not initialized."),

        OS_VERSION_NOT_SUPPORTED(MppErrorCode.OS_VERSION_NOT_SUPPORTED, "Android versions below 4.4 (KitKat) is not supported."),
        /**
         * Codes 103 and 509 exist only as entries here, with no public constant. They can still be
         * named and described when passed in as raw numbers.
         */
        NOT_REGISTERED(103, "App instance not registered. Invoke register first."),

        DEBUGGER_ATTACHED(MppErrorCode.DEBUGGER_ATTACHED, "Debugger is attached. Debugger usage is not allowed."),
        GENERIC_NETWORK_PROBLEM(MppErrorCode.GENERIC_NETWORK_PROBLEM, "Generic network problem occurred."),
        NETWORK_TIMEOUT(MppErrorCode.NETWORK_TIMEOUT, "Network connection timeout error."),
        UNKNOWN_HOST(MppErrorCode.UNKNOWN_HOST, "Host not found, please check internet connection and host URL."),
        SSL_HANDSHAKE_FAILED(MppErrorCode.SSL_HANDSHAKE_FAILED, "SSL handshake have failed, certificate is wrong or expired."),
        INTERNAL_ERROR(MppErrorCode.INTERNAL_ERROR, "Internal library error."),
        VERSION_ROLLBACK(MppErrorCode.VERSION_ROLLBACK, "Library version rollback. Usage of later library versions is not allowed."),
        INCORRECT_INPUT_DATA(MppErrorCode.INCORRECT_INPUT_DATA, "Some input data is incorrect."),
        REMOTE_DATA_ERROR(MppErrorCode.REMOTE_DATA_ERROR, "Library failed to process remote data."),
        INTERNAL_SERVER_ERROR(MppErrorCode.INTERNAL_SERVER_ERROR, "Issue on the server side."),
        REMOTE_VALIDATION_ERROR(509, "Data validation error received from backend."),
        DATA_VALIDATION_ERROR(MppErrorCode.DATA_VALIDATION_ERROR, "Data validation error received from Acme Backend."),
        HEADER_API_KEY_ID_ERROR(MppErrorCode.HEADER_API_KEY_ID_ERROR, "Request header API key processing error received from Acme Backend."),
        HEADER_TRACE_ID_ERROR(MppErrorCode.HEADER_TRACE_ID_ERROR, "Request header trace key processing error received from Acme Backend."),
        HEADER_SECRET_ERROR(MppErrorCode.HEADER_SECRET_ERROR, "Request header secret processing error received from Acme Backend."),
        REMOTE_GATEWAY_TIMEOUT_ERROR(MppErrorCode.REMOTE_GATEWAY_TIMEOUT_ERROR, "Gateway timeout error received from Acme Backend."),
        MASTERCARD_TEMPORARY_UNAVAILABLE(MppErrorCode.MASTERCARD_TEMPORARY_UNAVAILABLE, "Mastercard is temporary unavailable."),
        MASTERCARD_SETUP_ERROR(MppErrorCode.MASTERCARD_SETUP_ERROR, "Wrong protocol implementation between MPP and Mastercard or Issuer has been onboarded with invalid certificates."),

        GOOGLE_PAY_ERROR(MppErrorCode.GOOGLE_PAY_ERROR, "Google Pay error."),
        GOOGLE_PAY_TOKEN_NOT_FOUND(MppErrorCode.GOOGLE_PAY_TOKEN_NOT_FOUND, "Google Pay token for card not found."),
        GOOGLE_PAY_TOKEN_ALREADY_EXISTS(MppErrorCode.GOOGLE_PAY_TOKEN_ALREADY_EXISTS, "Google Pay token for card already exists in the Wallet.");

        final int code;
        final String description;

        ErrorCodeEntry(int code, String description) {
            this.code = code;
            this.description = description;
        }

        int getCode() {
            return code;
        }

        String getDescription() {
            return description;
        }

        /**
         * Scans every constant in declaration order and returns null when nothing matches; both
         * public lookups turn that null into an empty string.
         */
        static ErrorCodeEntry fromCode(int code) {
            for (ErrorCodeEntry errorCodeEntry : ErrorCodeEntry.values()) {
                if (errorCodeEntry.getCode() == code) {
                    return errorCodeEntry;
                }
            }
            return null;
        }
    }

    /**
     * Checks if there's a valid error code
     *
     * @param errorCode current error code to check
     * @return true if errorcode is valid (positive), false otherwise
     */
    public static boolean isErrorCode(int errorCode) {
        // Only the sign is checked, so 0 and -1 are not errors, while an unlisted positive value
        // such as 999 counts as one.
        return errorCode > 0;
    }
}
