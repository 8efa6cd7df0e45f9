package com.alvador.fibank.ui.push

import android.app.NotificationManager
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.app.JobIntentService
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.Doc
import com.alvador.fibank.bankserver.pushFor
import com.alvador.fibank.bankserver.securePurchase
import com.alvador.fibank.bankserver.webTransfer
import com.alvador.fibank.data.server.query.TypIbMessagesServ
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.gcm.FibGmsMessageService
import com.alvador.fibank.gcm.service.RegistrationJobIntentService
import com.alvador.fibank.util.DeviceParameters
import com.google.android.gms.playservicesdevice.InstanceIdService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Date

/** The bank's push messages (jobs.md §1, A9, A10), delivered as Firebase Messaging delivers them, and their taps. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val driver = AppDriver().startServer()
    private val ivan get() = driver.server.bank.users.first { it.username == Bank.DEMO_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    /**
     * The phone was activated at an earlier log-in; the user has logged out since (back on the start screen, yes), once
     * the start screen's requests came back (an answer after the log-out finds no customer).
     */
    private fun loggedOut(user: String) {
        driver.login(user)
        driver.quiet()
        // The old design logs out from its drawer's menu; the new design's home asks on back.
        if (user == Bank.OLD_DESIGN_USER) { driver.menu("ADDITIONAL", "EXIT"); return }
        driver.current.onBackPressed()
        driver.settle()
        driver.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        driver.settle()
    }

    /** Firebase Messaging starts the app's service with the bank's message; the user taps the notification it posts. */
    private fun pushAndTap(data: Map<String, String>) {
        val message = RemoteMessage(Bundle().apply { putString("from", "bank"); data.forEach { (k, v) -> putString(k, v) } })
        Robolectric.buildService(FibGmsMessageService::class.java).create().get().onMessageReceived(message)
        val manager = driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals(data["message"], shadowOf(notification).contentText)
        notification.contentIntent.send()
        driver.settle()
        driver.follow()
    }

    /** Opens the push authorisation for [doc] and logs in with the PIN on the screen it opens, up to the order's details. */
    private fun openApproval(doc: Doc, detailsShown: () -> Boolean) {
        loggedOut(Bank.DEMO_USER)
        pushAndTap(pushFor(doc))
        driver.settle(30) { driver.follow().javaClass.simpleName == "NotificationAuthorizationActivity" && "PintFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { detailsShown() }
        assertTrue(driver.texts().toString(), detailsShown())
    }

    /** A9: a transfer ordered in internet banking, approved from its push: PIN log-in, the order's details, confirm signs it. */
    @Test
    fun approvePushAuthorisation() {
        val acc = ivan.main.accounts[0]
        val before = acc.acyAvlBal
        val doc = driver.server.bank.webTransfer(ivan, acc, 120.0, "BG80BNBG96611020345678", "Maria Ivanova")
        openApproval(doc) { shown("Maria Ivanova") }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { doc.status != "WP" && shown("Done") }
        assertEquals("UP", doc.status)
        assertEquals(before - 120.0, acc.acyAvlBal, 0.001)
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** A9: cancelling the push authorisation leaves the order unsigned and unpaid. */
    @Test
    fun cancelPushAuthorisation() {
        val acc = ivan.main.accounts[0]
        val before = acc.acyAvlBal
        val doc = driver.server.bank.webTransfer(ivan, acc, 120.0, "BG80BNBG96611020345678", "Maria Ivanova")
        openApproval(doc) { shown("Maria Ivanova") }
        driver.clickText(driver.app.getString(R.string.cancel))
        driver.settle(30) { doc.status != "WP" }
        assertEquals("CL", doc.status)
        assertEquals(before, acc.acyAvlBal, 0.001)
    }

    /** The card payment at an online shop that waits for the customer's 3-D Secure approval, opened from its push. */
    private fun openSecurePurchase(): Doc {
        val card = ivan.main.cards.first { it.cardRef == "C1001" }
        val doc = driver.server.bank.securePurchase(ivan, card, 64.90, "Online Books Ltd")
        openApproval(doc) { driver.follow().javaClass.simpleName == "CardSecurityTransactionActivity" && shown("Online Books Ltd") }
        return doc
    }

    /** A10: an online shop's 3-D Secure check, approved from its push: the card payment's details, then approve. */
    @Test
    fun approveSecureCardPayment() {
        val doc = openSecurePurchase()
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { doc.status != "WP" }
        assertEquals("UP", doc.status)
        assertTrue(driver.server.bank.auths["C1001"]!!.any { it.merchantName == "Online Books Ltd" && it.trAm == 64.90 })
    }

    /** A10: rejecting the 3-D Secure check leaves the purchase unauthorised. */
    @Test
    fun rejectSecureCardPayment() {
        val doc = openSecurePurchase()
        driver.clickText(driver.app.getString(R.string.cancel))
        driver.settle(30) { doc.status != "WP" && shown(driver.app.getString(R.string.canseled_operation)) }
        assertEquals("CL", doc.status)
        assertTrue(driver.server.bank.auths["C1001"]!!.none { it.merchantName == "Online Books Ltd" })
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.canseled_operation)))
    }

    /**
     * A10: back from the 3-D Secure check, the user leaves it: Android brings back the screen under it, which it
     * stopped while the check covered it, and the check does not open again.
     */
    @Test
    fun leaveSecureCardPayment() {
        openSecurePurchase()
        val under = driver.controller(driver.stack.dropLast(1).last())
        under.pause().stop()
        driver.back()
        under.restart().resume()
        driver.quiet()
        assertNotEquals("CardSecurityTransactionActivity", driver.follow().javaClass.simpleName)
        assertEquals(1, driver.server.log.count { "transactionDetailsByPushId" in it })
    }

    /** A9 with the phone turned on the order's details (the user was logged in when the push came): they come back, and confirm signs the order. */
    @Test
    fun approvePushAuthorisationTurned() {
        val doc = driver.server.bank.webTransfer(ivan, ivan.main.accounts[0], 120.0, "BG80BNBG96611020345678", "Maria Ivanova")
        driver.login(Bank.DEMO_USER)
        driver.quiet()
        pushAndTap(pushFor(doc))
        driver.settle(30) { driver.follow().javaClass.simpleName == "NotificationAuthorizationActivity" && shown("Maria Ivanova") }
        driver.turn()
        driver.settle(30) { shown("Maria Ivanova") }
        driver.clickText(driver.app.getString(R.string.confirm))
        driver.settle(30) { doc.status != "WP" && shown("Done") }
        assertEquals("UP", doc.status)
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** §1: a push of another type (a new message from the bank) opens the log-in; after the PIN the old design shows the screen it names. */
    @Test
    fun pushOpensItsScreenAfterTheLogIn() {
        val maria = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }
        // The start screen's one-time tutorial was seen on an earlier day.
        FibPrefsManager.putBoolean(driver.app, "new_functionality_iccall", false)
        loggedOut(Bank.OLD_DESIGN_USER)
        maria.messages += TypIbMessagesServ().apply {
            messageId = "MSG-77"; messageTopic = "Your new card"; message = "Your card is ready at office 001."; isReaded = "N"; dateCreated = Date(); userIdTo = maria.id.toDouble()
        }
        pushAndTap(mapOf("message" to "A new message from the bank", "action" to "MSG", "screenName" to "1008", "messageId" to "MSG-77"))
        assertEquals("LoginActivity", driver.current.javaClass.simpleName)
        driver.settle(30) { "PinLoginFragment" in driver.fragments() }
        driver.keys(AppDriver.PIN)
        driver.settle(30) { driver.follow().javaClass.simpleName == "MainActivity" && shown("Your new card") }
        assertTrue(driver.fragments().toString(), "MessagesListFragment" in driver.fragments())
        assertTrue(driver.texts().toString(), shown("Your new card"))
    }

    /** Android's job scheduler runs the job the app queued under [id]: it binds the job's service and starts the job with [work]. */
    @Suppress("UNCHECKED_CAST")
    private fun runJob(id: Int, work: Intent) {
        val job = driver.app.getSystemService(JobScheduler::class.java).allPendingJobs.firstOrNull { it.id == id } ?: throw AssertionError("no job $id queued")
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
        val queue = ArrayDeque(listOf(JobWorkItem(work)))
        val scheduler = object : IJobCallback.Stub() {
            override fun dequeueWork(jobId: Int) = queue.removeFirstOrNull()
            override fun completeWork(jobId: Int, workId: Int) = true
            override fun jobFinished(jobId: Int, reschedule: Boolean) {}
            override fun acknowledgeStartMessage(jobId: Int, ongoing: Boolean) {}
            override fun acknowledgeStopMessage(jobId: Int, reschedule: Boolean) {}
            override fun acknowledgeGetTransferredDownloadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
            override fun acknowledgeGetTransferredUploadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
            override fun updateEstimatedNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
            override fun updateTransferredNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
            override fun setNotification(jobId: Int, notificationId: Int, notification: android.app.Notification?, policy: Int) {}
        }
        val params = JobParameters(scheduler, null, id, PersistableBundle(), Bundle(), null, 0, false, false, false, null, null, null)
        IJobService.Stub.asInterface(service.onBind(Intent())).startJob(params)
    }

    /**
     * §1 token registration: Firebase Messaging hands the app's service the token Play services issued; the job it queues
     * asks for the token and broadcasts it, and the main screen saves it: the bank holds it for this phone.
     */
    @Test
    fun registerPushToken() {
        InstanceIdService.install(driver.app)
        // The app's process starts afresh: JobIntentService keeps (statically) the job scheduler of the first application
        // that queued work, which outlives each test's application in this JVM.
        JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        driver.login(Bank.DEMO_USER)
        val token = FirebaseMessaging.getInstance().token
        driver.settle(30) { token.isComplete }
        Robolectric.buildService(FibGmsMessageService::class.java).create().get().onNewToken(token.result)
        runJob(RegistrationJobIntentService.JOB_ID, Intent(driver.app, RegistrationJobIntentService::class.java))
        driver.settle(30) { ivan.pushTokens.isNotEmpty() }
        assertEquals(token.result, ivan.pushTokens[DeviceParameters.getGUID()])
        assertEquals("MainActivityNewDesign", driver.current.javaClass.simpleName)
    }
}
