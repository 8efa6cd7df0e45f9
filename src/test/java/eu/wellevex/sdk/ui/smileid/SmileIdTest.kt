package eu.wellevex.sdk.ui.smileid

import android.app.Activity
import eu.wellevex.cameradevice.PhoneCamera
import eu.wellevex.sdk.IdentificationHost
import eu.wellevex.videoidserver.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J3: the selfie check, with the front camera, driven by the identification server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PhoneCamera::class])
class SmileIdTest {
    private val host = IdentificationHost()

    @Before
    fun setUp() = host.start()

    @After
    fun tearDown() = host.stop()

    @Test
    fun selfieCheck() {
        val session = host.server.newSession("SmileID")
        val activity = host.launch(SmileIDActivity::class.java, host.intent(SmileIDActivity::class.java, session)).get()
        host.await { activity.isFinishing }
        assertEquals(Session.State.COMPLETED, session.state)
        assertEquals(listOf("Face"), session.phasesCompleted)
        assertEquals(1, session.scans.size)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(session.videoId, shadowOf(activity).resultIntent.getStringExtra("videoid.ok"))
    }

    @Test
    fun userAbortCancelsTheSelfieCheck() {
        val session = host.server.newSession("SmileID")
        val activity = host.launch(SmileIDActivity::class.java, host.intent(SmileIDActivity::class.java, session)).get()
        host.await { session.notificationsAcked.isNotEmpty() }
        activity.onBackPressed()
        host.await { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("User.Aborted", shadowOf(activity).resultIntent.getStringExtra("videoid.error.code"))
        assertEquals("You cancelled the identification", shadowOf(activity).resultIntent.getStringExtra("videoid.error.message"))
    }
}
