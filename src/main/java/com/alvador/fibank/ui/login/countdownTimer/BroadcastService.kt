/*
 * Runs a one-minute countdown for as long as the service exists and reports it by broadcast. Each
 * tick sends an intent with action INTENT_ACTION_COUNTDOWN carrying the remaining milliseconds and
 * a false finished flag. The end sends the flag set to true with no time extra. Receivers read
 * these extras by the companion keys.
 */
package com.alvador.fibank.ui.login.countdownTimer

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder

class BroadcastService : Service() {

    companion object {
        const val INTENT_ACTION_COUNTDOWN = "com.alvador.fibank"
        const val TIME_COUNTE = "timeCount"
        const val IS_COUNTDOWN_FINISHED = "isCountDownFinished"
    }

    lateinit var countDownTimer: CountDownTimer

    override fun onCreate() {
        super.onCreate()
        // The timer runs 60 * 1000 = 60000 ms and fires every 1000 ms, so there are about sixty
        // ticks before onFinish.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val intent : Intent = Intent(INTENT_ACTION_COUNTDOWN)
                intent.putExtra(IS_COUNTDOWN_FINISHED, false)
                intent.putExtra(TIME_COUNTE, millisUntilFinished)
                sendBroadcast(intent)
            }

            override fun onFinish() {
                val intent : Intent = Intent(INTENT_ACTION_COUNTDOWN)
                intent.putExtra(IS_COUNTDOWN_FINISHED, true)
                sendBroadcast(intent)
            }
        }
        countDownTimer.start()
    }

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Cancelling stops any further ticks once the service is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

}
