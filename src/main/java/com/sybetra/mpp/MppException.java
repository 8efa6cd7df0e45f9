package com.sybetra.mpp;

/**
 * <i>MppException</i> is thrown when an error occurs during static call to MeaPushProvisioning interface.
 */
public class MppException extends MppBaseException {

    MppException(String message, int errorCode) {
        super(message, errorCode);
    }

    /**
     * Exposes the error held by the base class.
     */
    @Override
    public MppError getMppError() {
        return mMppError;
    }
}
