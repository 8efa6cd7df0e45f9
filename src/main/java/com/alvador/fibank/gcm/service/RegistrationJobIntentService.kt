/*
 * Fetches the push registration token from Huawei Mobile Services or Firebase, depending on
 * Global.isHmsService(). It subscribes the device to the global topic and announces the token
 * in-process as a registrationComplete local broadcast with a token extra. Work enters through
 * enqueueWork, runs in onHandleWork on the JobIntentService background thread and ends in
 * sendTokenViaBroadcast, which calls the matching subscribe helper before startIntent. The HMS
 * path completes inside that call, while the Firebase path returns at once and finishes later in
 * task listeners.
 */
package com.alvador.fibank.gcm.service

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alvador.fibank.config.Global
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging

class RegistrationJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // The work intent's contents are ignored, so every enqueued job performs the same token
        // fetch.
        sendTokenViaBroadcast(this)
    }

    companion object {
        private val TAG = "RegIntentService"
        private val TOPICS = arrayOf("global")

        /**
         * Every enqueue uses JOB_ID, the single id JobIntentService expects for this service
         * class.
         */
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, RegistrationJobIntentService::class.java, JOB_ID, work)
        }

        const val JOB_ID = 1000

        fun sendTokenViaBroadcast(context: Context) {
            try {
                if (Global.isHmsService()) {
                    // Token from Huawei Mobile Services
                    val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                    // Blocking token request for the app id read from the AGConnect config; when
                    // reached from onHandleWork it runs on the worker thread.
                    val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                    Log.i(TAG, "CM Registration Token received")

                    subscribeTopicsHuawei(context)
                    startIntent(context, token)
                } else {
                    // Asynchronous: the catch below never sees Firebase failures, which reach only
                    // the failure listener, and a cancel or failure sends no broadcast.
                    FirebaseInstanceId.getInstance().instanceId
                            .addOnCanceledListener {
                                Log.i(TAG, "CM Registration Token: Canceled.")
                            }.addOnFailureListener { e ->
                                Log.i(TAG, "CM Registration Token: " + Log.getStackTraceString(e))
                            }
                            .addOnSuccessListener { instanceIdResult ->
                                val token = instanceIdResult.token
                                Log.i(TAG, "CM Registration Token received")

                                // In both branches, topic subscription happens only after a token
                                // has arrived.
                                subscribeTopicsFirebase()
                                startIntent(context, token)
                            }
                }
            } catch (e: Exception) {
                // A thrown exception, such as one from the HMS token call, is logged and no
                // broadcast is sent.
                Log.d(TAG, "Failed to complete token refresh", e)
            }

        }

        private fun startIntent(context: Context, token: String?) {
            // Receivers must register for the action registrationComplete; LocalBroadcastManager
            // delivers only within this app's process, and the token extra may be null.
            val registrationComplete = Intent("registrationComplete")
            registrationComplete.putExtra("token", token)
            LocalBroadcastManager.getInstance(context).sendBroadcast(registrationComplete)
        }

        /**
         * Subscribe to the HMS push topics defined by the TOPICS constant.
         */
        private fun subscribeTopicsHuawei(context: Context) {
            val pushService = HmsMessaging.getInstance(context)
            for (topic in TOPICS) {
                pushService.subscribe(topic)
            }
        }

        /**
         * Firebase counterpart of subscribeTopicsHuawei, subscribing to each TOPICS entry.
         */
        private fun subscribeTopicsFirebase() {
            val pushService = FirebaseMessaging.getInstance()
            for (topic in TOPICS) {
                pushService.subscribeToTopic(topic)
            }
        }
    }
}
