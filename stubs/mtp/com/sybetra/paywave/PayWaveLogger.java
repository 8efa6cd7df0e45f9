// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

import android.util.Log;

public final class PayWaveLogger {

    private PayWaveLogger() {
    }

    public static void error(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
