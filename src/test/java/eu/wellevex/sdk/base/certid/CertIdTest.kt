package eu.wellevex.sdk.base.certid

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import eu.wellevex.emrtddevice.PassportChip
import eu.wellevex.emrtddevice.PassportField
import eu.wellevex.sdk.IdentificationHost
import eu.wellevex.sdk.base.ui.base.notification.NotificationErrorBaseFragment
import eu.wellevex.videoidserver.Session
import eu.wellevex.videoidserver.VideoIdServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * J4: a CertID session, in which the server has the phone read the customer's ePassport chip (stand-in) over NFC.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PassportField::class])
class CertIdTest {
    private val host = IdentificationHost()
    private val document = VideoIdServer.Document.DEMO

    @Before
    fun setUp() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        host.start()
    }

    @After
    fun tearDown() = host.stop()

    /** Starts CertID and holds [passport] against the phone once the SDK listens for it. */
    private fun certId(session: Session, passport: PassportChip): Activity {
        val activity = host.launch(CertIDActivity::class.java, host.intent(CertIDActivity::class.java, session)).get()
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity))
        host.await { adapter.isInReaderMode }
        adapter.dispatchTagDiscovered(PassportField.present(passport))
        return activity
    }

    @Test
    fun certIdReadsTheDocumentChip() {
        val session = host.server.newSession("CertID", document)
        val passport = PassportChip(document.number, document.dateOfBirth, document.dateOfExpiry)
        val activity = certId(session, passport)
        host.await { activity.isFinishing }
        assertEquals(Session.State.COMPLETED, session.state)
        assertArrayEquals(passport.files[0x0101], session.nfcFiles["DG1"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(session.videoId, shadowOf(activity).resultIntent.getStringExtra("videoid.ok"))
    }

    @Test
    fun anotherPassportFailsWithAnAccessError() {
        val session = host.server.newSession("CertID", document)
        val activity = certId(session, PassportChip("X1234567", "900101", "300101"))
        // the server ends the session and the SDK shows its error
        host.await { (activity as CertIDActivity).getVisibleFragment() is NotificationErrorBaseFragment }
        activity.onBackPressed()
        host.await { activity.isFinishing }
        assertEquals("NFCAccess.Invalid", session.failure)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("NFCAccess.Invalid", shadowOf(activity).resultIntent.getStringExtra("videoid.error.code"))
        assertEquals("The document chip could not be opened with the document's data",
            shadowOf(activity).resultIntent.getStringExtra("videoid.error.message"))
    }
}
