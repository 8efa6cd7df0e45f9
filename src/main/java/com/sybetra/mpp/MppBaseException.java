package com.sybetra.mpp;

/**
 * Checked exception whose message and code are also kept as an MppError for subclasses to return.
 */
abstract class MppBaseException extends Exception {

    protected final MppError mMppError;

    MppBaseException(String message, int errorCode) {
        super(message);

        mMppError = new MppErrorImpl(errorCode, message);
    }

    abstract MppError getMppError();
}
