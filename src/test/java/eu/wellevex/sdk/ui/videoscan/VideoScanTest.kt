package eu.wellevex.sdk.ui.videoscan

import android.app.Activity
import eu.wellevex.cameradevice.PhoneCamera
import eu.wellevex.sdk.IdentificationHost
import eu.wellevex.videoidserver.Session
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
 * J2: the unattended video scan of the ID document and the face, driven by the identification server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PhoneCamera::class])
class VideoScanTest {
    private val host = IdentificationHost()

    @Before
    fun setUp() = host.start()

    @After
    fun tearDown() = host.stop()

    @Test
    fun unattendedVideoScanOfTheDocumentAndFace() {
        val session = host.server.newSession("VideoScan")
        val activity = host.launch(VideoScanActivity::class.java, host.intent(VideoScanActivity::class.java, session, 19)).get()
        host.await { activity.isFinishing }
        assertEquals(Session.State.COMPLETED, session.state)
        assertEquals(listOf("Front", "Back", "Face"), session.phasesCompleted)
        assertEquals(3, session.scans.size)
        assertTrue(session.stills.get() > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(session.videoId, shadowOf(activity).resultIntent.getStringExtra("videoid.ok"))
    }
}
