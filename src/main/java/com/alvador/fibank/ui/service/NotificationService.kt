/*
 * Builds one notification for an activity and posts it, and tapping it brings the app back through
 * the activity's own intent. The create factories fill in the default color, title and group, then
 * call the internal constructor. sendNotification asks createNotification for a builder and posts
 * it under the fixed DEVICE_UNLOCK_NOTIFICATION_ID. createNotification changes activity.intent in
 * place, so after any call the hosting activity's intent carries ACTION_MAIN, the launcher
 * category and FLAG_ACTIVITY_NEW_TASK.
 */
package com.alvador.fibank.ui.service

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alvador.fibank.R

class NotificationService internal constructor(
        val activity: Activity,
        val color: Int,
        val title: Int,
        val message: String,
        val group: String): INotificationService {

    companion object {
        /**
         * A call with only activity and message resolves to this overload, which forwards the same
         * defaults the five-parameter version declares.
         */
        fun create(activity: Activity, message: String): INotificationService {
            return create(activity, message, R.color.notification_color, R.string.app_name,
                    INotificationService.Constants.FIB_NOTIFICATIONS_GROUP)
        }

        fun create(activity: Activity, message: String,
                   color: Int = R.color.notification_color,
                   title: Int = R.string.app_name,
                   group: String = INotificationService.Constants.FIB_NOTIFICATIONS_GROUP) : INotificationService {
            return NotificationService(activity = activity, color = color, title = title, message = message, group = group)
        }
    }

    override fun sendNotification() {
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the id never changes, a second call updates the notification already shown
        // rather than adding another.
        notificationManager.notify(INotificationService.Constants.DEVICE_UNLOCK_NOTIFICATION_ID, createNotification().build())
    }

    private fun createNotification(): NotificationCompat.Builder {
        // FLAG_IMMUTABLE is only available from API 23 (M). FLAG_UPDATE_CURRENT makes a later call
        // with the same request code 0 refresh the existing PendingIntent's extras instead of
        // keeping the old ones.
        val pendingFlags: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // Reuse the activity's intent so the app is relaunched from the launcher
        activity.intent.action = Intent.ACTION_MAIN
        activity.intent.addCategory(Intent.CATEGORY_LAUNCHER)
        activity.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Create the PendingIntent
        val resultPendingIntent = PendingIntent.getActivity(activity, 0, activity.intent, pendingFlags)

        // Holds the default notification sound URI, which is passed to setSound below.
        val icon = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(activity, INotificationService.Constants.FIB_DEFAULT_CHANNEL)
            .setSmallIcon(INotificationService.Constants.FIB_NOTIFICATION_LOGO)
            .setColor(activity.resources.getColor(color))
            .setContentTitle(activity.resources.getString(title))
            .setContentText(message).setContentIntent(resultPendingIntent)
            .setGroup(group).setGroupSummary(false)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true).setSound(icon)
        builder.setContentIntent(resultPendingIntent)

        return builder
    }
}
