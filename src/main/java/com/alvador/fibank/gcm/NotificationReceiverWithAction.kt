/*
 * Turns a tapped push notification into an activity launch. onReceive reads the action and
 * document id from the broadcast extras, picks the target screen, then adds the extras that screen
 * reads. Card-security and push-authorization actions go to their own screens and carry every
 * incoming extra plus the current login state. All other actions fall back to LoginActivity with a
 * screenName extra. getNewAuthProcessIntent uses the login state and the running task list to
 * decide whether authorization must pass through login first.
 */
package com.alvador.fibank.gcm

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.ui.cardsecurity.CardSecurityTransactionActivity
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.notificationAuth.NotificationAuthorizationActivity

class NotificationReceiverWithAction : BroadcastReceiver() {


    /**
     * When the broadcast has no extras, nothing happens and no activity is started.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val docId = extras.getString("NOTIFS_DOCID")
            val action = extras.getString("NOTIFS_ACTION")
            // Any other action, including a null one, lands on LoginActivity; e.g. action RS_DOC
            // gives LoginActivity with screenName 1011 and the docId added below.
            val goToIntent =
                    when (action) {
                        ACS_3D_PUSH ->
                            Intent(context, CardSecurityTransactionActivity::class.java)
                        "PUSH_AUTH" -> {
                            getNewAuthProcessIntent(context)
                        }
                        else ->
                            Intent(context, LoginActivity::class.java)
                    }

            if (action == ACS_3D_PUSH || action == "PUSH_AUTH") {
                goToIntent.putExtra("NOTIFS_DOCID", docId)
                // Copies every incoming extra, so NOTIFS_DOCID is written again with the same
                // value.
                goToIntent.putExtras(intent)
                goToIntent.putExtra("IS_USER_LOGIN", ConfigBeans.getInstance().sessionManager.isLoggedIn)
                // Plain assignment replaces any flags set earlier; CLEAR_TASK with NEW_TASK clears
                // the target task before the screen starts.
                goToIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // These branches only match actions that reached LoginActivity in the first when; the
            // card-ready case passes the id as cardRef instead of docId.
            when (action) {
                IOD_PUSH -> goToIntent.putExtra("screenName", "IOD_PUSH")
                ICC_PUSH_PENDING_DOCS, ICC_PUSH_PENDING_DOCS_BPM ->{
                    goToIntent.putExtra("screenName", "1011")
                    goToIntent.putExtra("docId", docId)
                }
                ICC_PUSH -> goToIntent.putExtra("screenName", "1010")
                INSTL_PUSH -> goToIntent.putExtra("screenName", "1013")
                ICC_PUSH_CARD_READY ->{
                    goToIntent.putExtra("screenName", "1009")
                    goToIntent.putExtra("cardRef", docId)
                }
                ICCALL_APPRV_LIMIT->{
                    goToIntent.putExtra("screenName", "1011")
                    goToIntent.putExtra("docId", docId)
                }
                ICCALL_LOWER_LIMIT ->{
                    goToIntent.putExtra("screenName", "ICCALL_LOWER_LIMIT")
                    goToIntent.putExtra("NOTIFS_ACTION", ICCALL_LOWER_LIMIT)
                }
            }

            // Starting an activity from a receiver's non-activity context requires NEW_TASK, so
            // every branch gets it, not only the two above.
            goToIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToIntent)
        }
    }

    /**
     * Returns LoginActivity only when the user is logged out and the top-task check fails;
     * otherwise it returns NotificationAuthorizationActivity. Both carry type pint.
     */
    private fun getNewAuthProcessIntent(context: Context): Intent {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Only the first entry, the most recent task, is examined; an empty list leaves
        // isReceiverOnTop false.
        val services = activityManager.getRunningTasks(10)
        // True when the top task holds a single activity whose class is this receiver's class
        var isReceiverOnTop = false
        if (services.size > 0) {
            val mostTopActivity = services[0]
            if (mostTopActivity.numActivities == 1
                    && mostTopActivity.topActivity!!.className == javaClass.name) {
                isReceiverOnTop = true
            }
        }
        // Being logged in, or having the receiver on top, skips login; the login route also adds
        // isThereNotification true.
        val intent = if (!ConfigBeans.getInstance().sessionManager.isLoggedIn && !isReceiverOnTop) {
            Intent(context, LoginActivity::class.java).apply {
                putExtra("type", "pint")
                putExtra("isThereNotification", true)
            }
        } else {
            Intent(context, NotificationAuthorizationActivity::class.java).apply {
                putExtra("type", "pint")
            }
        }
        return intent
    }

    companion object {

        /**
         * Values compared with the NOTIFS_ACTION extra; the two pending-docs constants match the
         * RS_DOC strings, not their own names.
         */
        const val IOD_PUSH = "IOD_PUSH"
        const val ICC_PUSH_PENDING_DOCS = "RS_DOC"
        const val ICC_PUSH_PENDING_DOCS_BPM = "RS_DOC_BPM"
        const val ICC_PUSH = "ICC_PUSH"
        const val INSTL_PUSH = "INSTL_PUSH"
        const val ICC_PUSH_CARD_READY = "ICC_PUSH_CARD_READY"
        const val ICCALL_APPRV_LIMIT = "ICCALL_APPRV_LIMIT"
        const val ICCALL_LOWER_LIMIT = "ICCALL_LOWER_LIMIT"
        const val ACS_3D_PUSH = "ACS_3D_PUSH"
    }
}
