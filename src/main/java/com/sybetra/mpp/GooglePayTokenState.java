package com.sybetra.mpp;

public enum GooglePayTokenState {
    TOKEN_STATE_NOT_FOUND,
    TOKEN_STATE_UNTOKENIZED,
    TOKEN_STATE_PENDING,
    TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION,
    TOKEN_STATE_SUSPENDED,
    TOKEN_STATE_ACTIVE,
    TOKEN_STATE_FELICA_PENDING_PROVISIONING;

    /**
     * Codes 1 through 6 map to the constants after TOKEN_STATE_NOT_FOUND, in declaration order;
     * for example, 5 gives TOKEN_STATE_ACTIVE. Any other value, including 0 and negatives, falls
     * back to TOKEN_STATE_NOT_FOUND.
     */
    static GooglePayTokenState fromCode(int code) {
        switch (code) {
            case 1:
                return TOKEN_STATE_UNTOKENIZED;
            case 2:
                return TOKEN_STATE_PENDING;
            case 3:
                return TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION;
            case 4:
                return TOKEN_STATE_SUSPENDED;
            case 5:
                return TOKEN_STATE_ACTIVE;
            case 6:
                return TOKEN_STATE_FELICA_PENDING_PROVISIONING;
            default:
                return TOKEN_STATE_NOT_FOUND;
        }
    }
}
