/*
 * Passes the text of each successfully retrieved SMS to a listener: on an SMS Retriever broadcast
 * it reads the status from the intent extras and, only when its code is SUCCESS, hands the message
 * extra to smsListener.
 */
package eu.wellevex.sdk.modules_framework.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Broadcast receiver class to handle sms events.
 */
class IncomingSmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Must be assigned before a broadcast arrives; ReadOtpImp sets it on every getOtp call.
     */
    lateinit var smsListener : (String) -> Unit

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status =
                extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                smsListener.invoke(extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String)
            }
        }
    }
}
