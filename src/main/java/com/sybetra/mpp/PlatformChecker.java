package com.sybetra.mpp;

import android.content.Context;
import android.os.Build;

/**
 * Device checks made before the library starts.
 */
final class PlatformChecker {

    private PlatformChecker() {
    }

    /**
     * A device without NFC card emulation cannot pay with a pushed card, so it is not supported,
     * nor is one that fails checkPlatform.
     */
    static boolean isSupported(Context context, CoreListener listener) {
        if (context == null || !NfcUtils.isHceSupported(context)) {
            return false;
        }
        return !MppErrorCode.isErrorCode(checkPlatform(listener));
    }

    /**
     * Returns the first failed check's error code (and reports it to the listener, if any), or -1
     * when all pass.
     */
    static int checkPlatform(CoreListener listener) {
        int errorCode = -1;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            errorCode = MppErrorCode.OS_VERSION_NOT_SUPPORTED;
        } else if (NfcUtils.isDebuggerAttached()) {
            errorCode = MppErrorCode.DEBUGGER_ATTACHED;
        }

        if (MppErrorCode.isErrorCode(errorCode)) {
            ListenerNotifier.notifyFailure(listener, errorCode);
        }
        return errorCode;
    }
}
