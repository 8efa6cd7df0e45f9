/*
 * Builds an MppErrorImpl from a network error type, choosing the MppErrorCode with the matching
 * name. SSL key-management, SSL no-such-algorithm and internal errors all collapse into
 * INTERNAL_ERROR.
 */
package com.sybetra.mpp;

/**
 * Converts low-level exceptions to MPP errors.
 */
class MppErrorMapper extends ExceptionMapper<MppError> {

    @Override
    public MppError createError(NetworkErrorType errorType, String errorMessage) {
        // Every NetworkErrorType that ExceptionMapper.classify returns has a case here, so a
        // convert call never reaches the null default. A null errorType would make the switch
        // throw NullPointerException.
        switch (errorType) {
            case GENERIC_NETWORK_PROBLEM:
                return new MppErrorImpl(MppErrorCode.GENERIC_NETWORK_PROBLEM, errorMessage);
            case SSL_HANDSHAKE_FAILED:
                return new MppErrorImpl(MppErrorCode.SSL_HANDSHAKE_FAILED, errorMessage);
            case UNKNOWN_HOST:
                return new MppErrorImpl(MppErrorCode.UNKNOWN_HOST, errorMessage);
            case NETWORK_TIMEOUT:
                return new MppErrorImpl(MppErrorCode.NETWORK_TIMEOUT, errorMessage);
            case SSL_KEY_MANAGEMENT_ERROR:
            case SSL_NO_SUCH_ALGORITHM:
            case INTERNAL_ERROR:
                return new MppErrorImpl(MppErrorCode.INTERNAL_ERROR, errorMessage);
            case NO_NETWORK_CONNECTION:
                return new MppErrorImpl(MppErrorCode.NO_NETWORK_CONNECTION, errorMessage);
            default:
                return null;
        }
    }
}
