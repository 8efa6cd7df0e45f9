/*
 * Turns one SMS Retriever session into a Single that emits the code extracted from the next
 * retrieved message. Each subscription points the shared receiver at its own listener, starts the
 * retriever, and registers the receiver only after the start task succeeds. The listener then
 * unregisters the receiver, clears the flag and emits the mapped code. On disposal, the registered
 * flag and the listener's identity decide whether to unregister.
 */
package eu.wellevex.sdk.modules_framework.otp

import android.content.Context
import android.content.IntentFilter

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

import eu.wellevex.sdk.domain.module.IReadOtp
import eu.wellevex.sdk.modules_framework.otp.model.mapper.SmsMapper

import io.reactivex.Single

class ReadOtpImp(
        private val context: Context,
        private val incomingSmsBroadcastReceiver: IncomingSmsBroadcastReceiver,
        private val smsMapper: SmsMapper,
        private val smsRetrieverClient : SmsRetrieverClient
) : IReadOtp {

    /**
     * Whether the receiver, which every getOtp shares, is registered.
     */
    private var registered = false

    override fun getOtp(): Single<String> {

        return Single.create { emitter ->

            val smsListener = { msg: String ->
                registered = false
                context.unregisterReceiver(incomingSmsBroadcastReceiver)
                emitter.onSuccess(smsMapper.map(msg))
            }
            // Replaces any listener from an earlier subscription, so only the latest subscriber
            // receives the next message.
            incomingSmsBroadcastReceiver.smsListener = smsListener
            // Disposing leaves the receiver registered when a later getOtp's listener has taken it.
            emitter.setCancellable {
                if (registered && incomingSmsBroadcastReceiver.smsListener === smsListener) {
                    registered = false
                    context.unregisterReceiver(incomingSmsBroadcastReceiver)
                }
            }


            val task = smsRetrieverClient.startSmsRetriever()
            task.addOnSuccessListener {
                // A subscription disposed before the retriever started never registers, so
                // registered stays false.
                if (emitter.isDisposed) return@addOnSuccessListener
                val intentFilter = IntentFilter()
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
                // Passing SEND_PERMISSION as the broadcast permission means only senders holding
                // that permission can deliver to this receiver.
                context.registerReceiver(
                    incomingSmsBroadcastReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
                registered = true
            }
            task.addOnCanceledListener {
                emitter.onError(Throwable("Error to listen OTP"))
            }
            task.addOnFailureListener { e ->
                emitter.onError(e)
            }
        }
    }

}
