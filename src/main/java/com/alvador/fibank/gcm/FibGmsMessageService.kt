/*
 * Firebase messaging entry point that passes each message's sender and data map, and each new
 * token, to FibMessageService for handling.
 */
package com.alvador.fibank.gcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FibGmsMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A new FibMessageService is made per callback, so no field values carry over between
        // messages.
        with(FibMessageService.create(this)) {
            handleOnMessageReceived(message.from, message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "token received")
        FibMessageService.create(this).handleOnTokenChanged()
    }

    companion object {
        private const val TAG = "FibGmsMessageService"
    }
}
