/*
 * Delivers a failure to a listener and does nothing when the listener is null. The int overloads
 * first check that the code is a known MppErrorCode and silently drop unknown codes. A null error
 * becomes an INTERNAL_ERROR with the message "Unknown error."
 */
package com.sybetra.mpp;

final class ListenerNotifier {

    static void notifyFailure(CoreListener listener, MppError error) {
        if (listener != null) {
            if (error != null) {
                listener.onFailure(error);
            } else {
                listener.onFailure(new MppErrorImpl(MppErrorCode.INTERNAL_ERROR, "Unknown error."));
            }
        }
    }

    static void notifyFailure(CoreListener listener, int errorCode) {
        if (listener != null && MppErrorCode.isErrorCode(errorCode)) {
            notifyFailure(listener, new MppErrorImpl(errorCode));
        }
    }

    static void notifyFailure(CoreListener listener, int errorCode, String errorMessage) {
        if (listener != null && MppErrorCode.isErrorCode(errorCode)) {
            notifyFailure(listener, new MppErrorImpl(errorCode, errorMessage));
        }
    }
}
