// Stand-in for the phone's NFC field with a passport held against it: the IsoDep of a discovered tag sends its
// APDUs to a PassportChip. A Robolectric shadow of android.nfc.tech.IsoDep; tests name it in @Config(shadows).
package eu.wellevex.emrtddevice

import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

@Implements(IsoDep::class)
class PassportField : ShadowIsoDep() {

    @Implementation
    public override fun transceive(data: ByteArray): ByteArray =
        (chip ?: throw TagLostException("Tag was lost.")).transceive(data)

    @Implementation
    public override fun getMaxTransceiveLength(): Int = 261

    companion object {
        @Volatile private var chip: PassportChip? = null

        /** Holds [passport] against the phone: gives the ISO-DEP tag the NFC adapter discovers. */
        fun present(passport: PassportChip): Tag {
            passport.reset()
            chip = passport
            return Tag.createMockTag(byteArrayOf(0x08, 0x12, 0x34, 0x56), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        }

        /** Takes the passport away. */
        fun remove() {
            chip = null
        }
    }
}
