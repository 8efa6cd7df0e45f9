/*
 * Runs one restartable countdown for session time and calls back when it runs out. start clears
 * the shared ETokenGlobals.IS_TIMER_TIMED_OUT flag and logs the remaining seconds on each tick.
 * When the countdown ends, the flag is set to true before the caller's callback runs.
 */
package com.alvador.fibank.util

import android.os.CountDownTimer

import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals
import com.alvador.fibank.util.logger.FibLog

class SessionTimer {

    companion object Constants {
        private const val SECOND = 1000L
        private const val MINUTE = 60_000L
        private const val TAG = "SessionTimer"
    }

    private lateinit var sessionTimer: CountDownTimer

    fun start(minutes: Int, intervalInSeconds: Int, onFinish: () -> Unit) {
        FibLog.i(TAG, "Starting with $minutes <-> $intervalInSeconds")
        ETokenGlobals.IS_TIMER_TIMED_OUT = false
        // Cancelling the previous countdown keeps only one timer live, so a restart never lets an
        // old one reach onFinish.
        if (::sessionTimer.isInitialized) sessionTimer.cancel()
        sessionTimer =
            object : CountDownTimer(minutes * MINUTE, intervalInSeconds * SECOND) {
                override fun onTick(millisUntilFinished: Long) {
                    ETokenGlobals.IS_TIMER_TIMED_OUT = false
                    FibLog.i(
                        TAG,
                        "Session time passed: " + (millisUntilFinished / SECOND)
                    )
                }

                override fun onFinish() {
                    ETokenGlobals.IS_TIMER_TIMED_OUT = true
                    FibLog.i(TAG, "Session time out, logging out user.")
                    onFinish.invoke()
                    stop()
                }
            };
        sessionTimer.start()
    }

    fun stop() {
        sessionTimer.cancel()
    }
}
