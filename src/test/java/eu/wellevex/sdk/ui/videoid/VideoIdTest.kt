package eu.wellevex.sdk.ui.videoid

import android.app.Activity
import eu.wellevex.cameradevice.PhoneCamera
import eu.wellevex.microphonedevice.PhoneMicrophone
import eu.wellevex.sdk.IdentificationHost
import eu.wellevex.sdk.base.model.Environment
import eu.wellevex.videoidserver.Session
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J1: the video identification call, started as the bank's onboarding starts it (document 19), driven by the
 * identification server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PhoneCamera::class, PhoneMicrophone::class])
class VideoIdTest {
    private val host = IdentificationHost()

    @Before
    fun setUp() = host.start()

    @After
    fun tearDown() = host.stop()

    @Test
    fun videoIdentificationCall() {
        val session = host.server.newSession("VideoID")
        val activity = host.launch(VideoIDActivity::class.java, host.intent(VideoIDActivity::class.java, session, 19)).get()
        host.await { activity.isFinishing }
        assertEquals(Session.State.COMPLETED, session.state)
        assertEquals(listOf("Front", "Back", "Face"), session.phasesCompleted)
        assertEquals(listOf("DocumentFront.Help", "DocumentBack.Help", "Face.Help"), session.notificationsAcked)
        assertTrue(session.streamBytes.get() > 0)
        assertEquals(19, session.clientTerms!!.get("idType").asInt)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(session.videoId, shadowOf(activity).resultIntent.getStringExtra("videoid.ok"))
    }

    @Test
    fun unreachableServerEndsTheCallWithAnError() {
        val session = host.server.newSession("VideoID")
        // nothing listens on this port
        val intent = host.intent(VideoIDActivity::class.java, session, 19)
            .putExtra("environment", Environment(URL("http://127.0.0.1:1/v2/"), session.token))
        val activity = host.launch(VideoIDActivity::class.java, intent).get()
        host.await { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("Connection.Lost", shadowOf(activity).resultIntent.getStringExtra("videoid.error.code"))
    }
}
