/*
 * Forwards HMS push messages and token refreshes to FibMessageService. Each callback builds a
 * fresh instance and passes it the sender and data map, or just the token-changed signal.
 */
package com.alvador.fibank.hcm

import android.util.Log
import com.alvador.fibank.gcm.FibMessageService
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class FibHmsMessageService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        FibMessageService.create(this).apply {
            handleOnMessageReceived(message.from, message.dataOfMap)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Log.d("FibHmsMessageService", "token received")
        FibMessageService.create(this).apply {
            handleOnTokenChanged()
        }
    }

}
