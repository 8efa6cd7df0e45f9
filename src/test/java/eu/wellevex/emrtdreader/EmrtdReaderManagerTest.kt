package eu.wellevex.emrtdreader

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import androidx.fragment.app.FragmentActivity
import eu.wellevex.emrtd_reader_definition.model.EFFile
import eu.wellevex.emrtd_reader_definition.model.MRZKey
import eu.wellevex.emrtd_reader_definition.model.ReadingProgress
import eu.wellevex.emrtd_reader_definition.model.files.EFRaw
import eu.wellevex.emrtddevice.PassportChip
import eu.wellevex.emrtddevice.PassportField
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * J5: reading an ePassport's chip over NFC (BAC with the MRZ key, the data groups, chip authentication), with a
 * passport (stand-in chip) held against the phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PassportField::class])
class EmrtdReaderManagerTest {

    private val passport = PassportChip("L898902C3", "740812", "320415")
    private val toRead = arrayOf(EFFile.COM, EFFile.SOD, EFFile.DG1, EFFile.DG2, EFFile.DG7, EFFile.DG11)
    private var files: Map<EFFile, EFRaw?>? = null
    private var chipValid: Boolean? = null
    private var accessDenied = false
    private var error: String? = null
    private val progress = mutableListOf<ReadingProgress>()

    private fun read(key: MRZKey) {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val reader = EmrtdReaderManager(activity)
            .setCredentials(key)
            .onDGFileDataListener(toRead) { read, valid -> files = read; chipValid = valid }
            .onProgressReader { progress += it }
            .onError { message, _ -> error = message }
        reader.onAccessError { accessDenied = true }
        reader.activateReader(true)
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(PassportField.present(passport))
    }

    @Test
    fun readTheChipOfAnEPassport() {
        read(MRZKey("L898902C3", "740812", "320415"))
        assertNull(error)
        assertEquals(toRead.toList(), files!!.keys.toList())
        toRead.forEach { assertArrayEquals(passport.files[it.code.toInt()], files!![it]!!.dataRaw) }
        assertEquals(true, chipValid)
        assertTrue(progress.containsAll(listOf(ReadingProgress.OPEN_CARD_FINISH, ReadingProgress.CHECKING_VALIDITY_FINISH)))
    }

    @Test
    fun wrongMrzKeyIsAnAccessError() {
        read(MRZKey("L898902C3", "740812", "330415"))
        assertTrue(accessDenied)
        assertNull(files)
        assertNull(error)
    }
}
