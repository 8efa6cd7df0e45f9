/*
 * Handles push messages and token refreshes for the app. Each message is first offered to the
 * digital cards wallet. If the wallet does not take it, its fields are copied into the instance, a
 * notification is posted whose tap opens an activity chosen by the message action, and digital
 * cards are refreshed on the main thread while a session is logged in. A token change sets a
 * preference flag and then queues registration work.
 */
package com.alvador.fibank.gcm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.gcm.service.RegistrationJobIntentService
import com.alvador.fibank.ui.cardsecurity.CardSecurityTransactionActivity
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.nfc.DigitalCardsUtils
import com.alvador.fibank.ui.notificationAuth.NotificationAuthorizationActivity
import java.util.Random

class FibMessageService(private val context: Context) {
    /**
     * All posted notifications share this group key, and none is marked as the summary.
     */
    private val GROUP_KEY_NOTIFS = "group_key_notifs"
    private val TAG = "FcmListenerService"

    /**
     * These fields are assigned in handleOnMessageReceived before sendNotification reads them;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var action: String
    private lateinit var docId: String
    private lateinit var messageId: String
    private lateinit var screenName: String

    /**
     * The registerFCMToken flag is written to the default preferences before
     * RegistrationJobIntentService work is queued.
     */
    fun handleOnTokenChanged() {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("registerFCMToken", true)
                .apply()

        val registrationIntentService = Intent(context, RegistrationJobIntentService::class.java)
        RegistrationJobIntentService.enqueueWork(context, registrationIntentService)
    }

    fun handleOnMessageReceived(from: String?, messageData: Map<String, String>) {
        Log.d(TAG, "message: $messageData")


        // When handleRemoteMessage returns true, this method posts no notification and does no
        // refresh.
        if (!ConfigBeans.getInstance().digitalCardsWallet.handleRemoteMessage(messageData)) {

            // The channel must exist before a notification is posted on API 26 and up; creating a
            // channel again with the same id does not make a second one.
            createNotificationChannel()

            val notification = messageData["message"]
            // Calling toString on a missing key gives the text "null", not a Kotlin null, so these
            // fields are always set.
            messageId = messageData["messageId"].toString()
            screenName = messageData["screenName"].toString()

            action = messageData["action"].toString()
            // Card limit notifications use the action itself as the screen name
            if (action == "ICCALL_LOWER_LIMIT") {
                screenName = messageData["action"].toString()
            } else if (action == "ICCALL_APPRV_LIMIT") {
                screenName = messageData["action"].toString()
            }
            docId = messageData["docId"].toString();


            Log.d(TAG, messageData.toString())
            Log.d(TAG, "From: $from")
            Log.d(TAG, "Message: $notification")
            Log.d(TAG, "MessageId: $messageId")
            Log.d(TAG, "ScreenName: $screenName")

            // A notification is posted only when "message" is present and not empty; a message
            // without one still reaches the refresh below.
            if (notification?.isNotEmpty() == true)
                sendNotification(notification, action, docId)

            if (ConfigBeans.getInstance().sessionManager.isLoggedIn()) {
                // refreshDigitalCards is run on the main thread instead of the thread this
                // callback runs on.
                Handler(Looper.getMainLooper()).post {
                    DigitalCardsUtils.refreshDigitalCards()
                }
            }

        }

    }

    private fun sendNotification(notificationBody: String, action: String, docId: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // IDs count up from a stored counter, so the first is 1. Each message gets its own ID and
        // does not replace an earlier notification.
        val previousId = preferences.getInt("fcm_notification_id", 0)
        val notificationId = previousId + 1
        preferences.edit().putInt("fcm_notification_id", notificationId).apply()

        // This shadows the constructor's context, so the intents and the notification use the
        // application context.
        val context = FibApplication.getAppContext()
        var resultIntent = Intent(context, LoginActivity::class.java)
        // Below M the intent stays LoginActivity with no extras added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ACS_3D_PUSH opens CardSecurityTransactionActivity, PUSH_AUTH uses
            // getNewAuthProcessIntent, and every other action, listed or not, opens LoginActivity.
            resultIntent = when (action) {
                "ICC_PUSH" -> Intent(context, LoginActivity::class.java)
                "RS_DOC" -> Intent(context, LoginActivity::class.java)
                "RS_DOC_BPM" -> Intent(context, LoginActivity::class.java)
                "ICC_PUSH_CARD_READY" -> Intent(context, LoginActivity::class.java)
                "INSTL_PUSH" -> Intent(context, LoginActivity::class.java)
                "IOD_PUSH" -> Intent(context, LoginActivity::class.java)
                "ACS_3D_PUSH" -> Intent(context, CardSecurityTransactionActivity::class.java)
                "PUSH_AUTH" -> getNewAuthProcessIntent(context)
                else -> Intent(context, LoginActivity::class.java)
            }
            // onReceive reads NOTIFS_DOCID and NOTIFS_ACTION back from these extras.
            resultIntent.putExtra("NOTIFS_DOCID", docId)
            resultIntent.putExtra("NOTIFS_ACTION", action)
            resultIntent.putExtra("messageId", messageId)
            resultIntent.putExtra("screenName", screenName)
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are removed instead of a new copy being stacked.
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            onReceive(context, resultIntent)
        }
        val random = Random()

        // The request code is random in [0, 543254). Separate notifications therefore usually get
        // separate PendingIntents, and FLAG_UPDATE_CURRENT does not replace the extras of an
        // earlier one. FLAG_IMMUTABLE is added from API 23.
        val pendingIntent = PendingIntent.getActivity(
                context,
                random.nextInt(543254),
                resultIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id must match the one registered in createNotificationChannel. Auto-cancel
        // removes the notification when it is tapped.
        val notificationBuilder = NotificationCompat.Builder(context, "default_channel")
                .setSmallIcon(R.drawable.ic_logo_notification)
                .setColor(context.resources.getColor(R.color.notification_color))
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText(notificationBody)
                .setContentIntent(pendingIntent)
                .setGroup(GROUP_KEY_NOTIFS)
                .setGroupSummary(false)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        val notification: Notification = notificationBuilder.build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Does nothing when the intent has no extras. Otherwise it picks the target activity by action
     * in the same way as sendNotification and adds the extras for that action.
     */
    fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val docId = extras.getString("NOTIFS_DOCID")
            val action: String? = extras.getString("NOTIFS_ACTION")
            val appIntent: Intent = when (action) {
                "ACS_3D_PUSH" -> Intent(context, CardSecurityTransactionActivity::class.java)
                "PUSH_AUTH" -> getNewAuthProcessIntent(context)
                else -> Intent(context, LoginActivity::class.java)
            }
            // For these two actions all incoming extras are copied, along with the current login
            // state, and the target starts in a fresh task.
            if (action == "ACS_3D_PUSH" || action == "PUSH_AUTH") {
                appIntent.putExtra("NOTIFS_DOCID", docId)
                appIntent.putExtras(intent)
                appIntent.putExtra("IS_USER_LOGIN", ConfigBeans.getInstance().sessionManager.isLoggedIn())
                appIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            if (action != null) {
                // For example, ICC_PUSH_CARD_READY with docId "A1" gets screenName "1009" and
                // cardRef "A1". Unlisted actions get no extra values here.
                when (action) {
                    "IOD_PUSH" -> appIntent.putExtra("NOTIFS_ACTION", action)
                    "INSTL_PUSH" -> appIntent.putExtra("screenName", "1013")
                    "ICC_PUSH" -> appIntent.putExtra("screenName", "1010")
                    "ICC_PUSH_CARD_READY" -> {
                        appIntent.putExtra("screenName", "1009")
                        appIntent.putExtra("cardRef", docId)
                    }
                    "ICCALL_APPRV_LIMIT" -> {
                        appIntent.putExtra("screenName", "1011")
                        appIntent.putExtra("docId", docId)
                    }
                    "ICCALL_LOWER_LIMIT" -> {
                        appIntent.putExtra("screenName", "ICCALL_LOWER_LIMIT")
                        appIntent.putExtra("action", "ICCALL_LOWER_LIMIT")
                    }
                    "RS_DOC", "RS_DOC_BPM" -> {
                        appIntent.putExtra("screenName", "1011")
                        appIntent.putExtra("docId", docId)
                    }
                }
            }

            // addFlags ORs onto the existing flags, so CLEAR_TASK set above is kept.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = FibMessageService(context)
    }

    /**
     * Looks at up to 10 running tasks. topActivity is true only when the first task holds a single
     * activity whose class name equals this class's name. Login is opened when no session is
     * logged in and that check fails; otherwise NotificationAuthorizationActivity is opened. Both
     * targets get type "pint".
     */
    private fun getNewAuthProcessIntent(context: Context): Intent {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taks = activityManager.getRunningTasks(10)
        var topActivity = false
        if (taks.size > 0 && taks[0].numActivities == 1) {
            if (taks[0].topActivity!!.className == this::class.java.name) {
                topActivity = true
            }
        }

        val intent: Intent
        if (!ConfigBeans.getInstance().sessionManager.isLoggedIn() && !topActivity) {
            intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("type", "pint")
            intent.putExtra("isThereNotification", true)
        } else {
            intent = Intent(context, NotificationAuthorizationActivity::class.java)
            intent.putExtra("type", "pint")
        }

        return intent
    }

    /**
     * Runs only on API 26 and up, because notification channels do not exist below that level.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    "default_channel",
                    "Default Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Default Channel"

            context
                    .getSystemService(NotificationManager::class.java)
                    .createNotificationChannel(channel)
        }
    }
}
