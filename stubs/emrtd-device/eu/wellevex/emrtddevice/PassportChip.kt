// Stand-in for the contactless chip of an ePassport (ICAO 9303), a device the tests can't have: it answers the
// APDUs of a reader (SELECT, READ BINARY, GET CHALLENGE, EXTERNAL AUTHENTICATE for BAC, MSE:Set KAT for chip
// authentication), with 3DES secure messaging after BAC, over files it builds for one document.
package eu.wellevex.emrtddevice

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Security
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPublicKeySpec
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.imageio.ImageIO
import javax.security.auth.x500.X500Principal
import net.sf.scuba.data.Gender
import org.jmrtd.BACKey
import org.jmrtd.Util
import org.jmrtd.lds.ChipAuthenticationInfo
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo
import org.jmrtd.lds.DisplayedImageInfo
import org.jmrtd.lds.ImageInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.SecurityInfo
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.DG7File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.x509.X509V1CertificateGenerator

/**
 * The chip of one passport: its MRZ data (dates yyMMdd) give the BAC key. EF.CardAccess (no PACE) is readable
 * from the master file; the applet's files (COM, SOD, DG1, DG2, DG7, DG11, DG14) only under secure messaging.
 * A wrong MRZ key fails EXTERNAL AUTHENTICATE with 6300.
 */
class PassportChip(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String,
    val surname: String = "ERIKSSON",
    val givenNames: String = "ANNA MARIA",
    val nationality: String = "UTO"
) {
    private val bc = Util.getBouncyCastleProvider()
    private val random = SecureRandom()
    private val caKeys: KeyPair = KeyPairGenerator.getInstance("EC", bc).apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    /** The files by file identifier. */
    val files: Map<Int, ByteArray>

    private var appletSelected = false
    private var selected: ByteArray? = null
    private var challenge: ByteArray? = null
    private var channel: Channel? = null

    init {
        val face = smallJpeg()
        val dg1 = DG1File(MRZInfo("P<", nationality, surname, givenNames, documentNumber, nationality, dateOfBirth,
            Gender.FEMALE, dateOfExpiry, "")).encoded
        val faceImage = FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED,
            FaceImageInfo.EXPRESSION_UNSPECIFIED.toInt(), intArrayOf(0, 0, 0), intArrayOf(0, 0, 0), FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL,
            FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, FaceImageInfo.SOURCE_TYPE_STATIC_PHOTO_DIGITAL_CAM, 0, 0, emptyArray(),
            32, 40, ByteArrayInputStream(face), face.size, FaceImageInfo.IMAGE_DATA_TYPE_JPEG)
        val dg2 = DG2File(listOf(FaceInfo(listOf(faceImage)))).encoded
        val dg7 = DG7File(listOf(DisplayedImageInfo(ImageInfo.TYPE_SIGNATURE_OR_MARK, face))).encoded
        val dg11 = DG11File("$surname<<${givenNames.replace(' ', '<')}", null, null, null as String?, listOf("UTOPIA"), null,
            null, null, null, null, null, null, null).encoded
        val dg14 = DG14File(listOf<SecurityInfo>(
            ChipAuthenticationInfo(SecurityInfo.ID_CA_ECDH_3DES_CBC_CBC, ChipAuthenticationInfo.VERSION_1),
            ChipAuthenticationPublicKeyInfo(SecurityInfo.ID_PK_ECDH, caKeys.public)
        )).encoded
        val groups = mapOf(1 to dg1, 2 to dg2, 7 to dg7, 11 to dg11, 14 to dg14)
        val sha256 = MessageDigest.getInstance("SHA-256")
        val signer = KeyPairGenerator.getInstance("EC", bc).apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val sod = SODFile("SHA-256", "SHA256withECDSA", groups.mapValues { sha256.digest(it.value) }, signer.private,
            documentSigner(signer)).encoded
        val com = COMFile("1.7", "4.0.0", intArrayOf(0x61, 0x75, 0x67, 0x6B, 0x6E)).encoded
        // EF.CardAccess: a SET OF SecurityInfo (no PACEInfo, so readers fall back to BAC)
        val caInfo = ChipAuthenticationInfo(SecurityInfo.ID_CA_ECDH_3DES_CBC_CBC, ChipAuthenticationInfo.VERSION_1).encoded
        files = mapOf(0x011C to byteArrayOf(0x31) + length(caInfo.size) + caInfo,
            0x011E to com, 0x011D to sod, 0x0101 to dg1, 0x0102 to dg2, 0x0107 to dg7, 0x010B to dg11, 0x010E to dg14)
    }

    /** The chip leaves the field: it forgets the selection and the session. */
    fun reset() {
        appletSelected = false
        selected = null
        challenge = null
        channel = null
    }

    /** One command APDU in, its response APDU out. */
    @Synchronized
    fun transceive(apdu: ByteArray): ByteArray {
        val secure = apdu[0].toInt() and 0x0C == 0x0C
        val sm = channel
        if (secure && sm == null) return sw(0x6882)
        if (!secure) return execute(apdu, plain = true)
        val command = sm!!.unwrap(apdu) ?: return sw(0x6988).also { channel = null }
        val response = execute(command, plain = false)
        return sm.wrap(response)
    }

    private fun execute(apdu: ByteArray, plain: Boolean): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        val p1 = apdu[2].toInt() and 0xFF
        val p2 = apdu[3].toInt() and 0xFF
        val data = commandData(apdu)
        return when (ins) {
            0xA4 -> select(p1, data, plain)
            0xB0 -> read((p1 shl 8) or p2, expectedLength(apdu))
            0x84 -> ByteArray(8).also { random.nextBytes(it); challenge = it } + sw(0x9000)
            0x82 -> if (plain) externalAuthenticate(data) else sw(0x6985)
            0x22 -> if (!plain && p1 == 0x41 && p2 == 0xA6) keyAgreement(data) else sw(0x6A80)
            else -> sw(0x6D00)
        }
    }

    private fun select(p1: Int, data: ByteArray, plain: Boolean): ByteArray = when (p1) {
        0x04 -> if (data.contentEquals(APPLET)) {
            appletSelected = true
            selected = null
            sw(0x9000)
        } else sw(0x6A82)
        0x02, 0x00 -> {
            val fid = if (data.size == 2) ((data[0].toInt() and 0xFF) shl 8) or (data[1].toInt() and 0xFF) else -1
            val file = files[fid]
            when {
                file == null -> sw(0x6A82)
                fid == 0x011C -> { selected = file; sw(0x9000) }
                !appletSelected -> sw(0x6A82)
                plain -> sw(0x6982)
                else -> { selected = file; sw(0x9000) }
            }
        }
        else -> sw(0x6A86)
    }

    private fun read(offset: Int, length: Int): ByteArray {
        val file = selected ?: return sw(0x6986)
        if (offset >= file.size) return sw(0x6B00)
        val end = minOf(file.size, offset + length)
        return file.copyOfRange(offset, end) + sw(if (end - offset < length) 0x6282 else 0x9000)
    }

    /** BAC: checks the reader's cryptogram with the MRZ key, answers with the chip's, and opens secure messaging. */
    private fun externalAuthenticate(data: ByteArray): ByteArray {
        val rndICC = challenge ?: return sw(0x6985)
        challenge = null
        if (data.size != 40) return sw(0x6700)
        val seed = BACKey(documentNumber, dateOfBirth, dateOfExpiry).key
        val kEnc = Util.deriveKey(seed, Util.ENC_MODE)
        val kMac = Util.deriveKey(seed, Util.MAC_MODE)
        val eIfd = data.copyOfRange(0, 32)
        if (!mac(kMac, Util.pad(eIfd, 8)).contentEquals(data.copyOfRange(32, 40))) return sw(0x6300)
        val plain = des(Cipher.DECRYPT_MODE, kEnc, eIfd)
        if (!plain.copyOfRange(8, 16).contentEquals(rndICC)) return sw(0x6300)
        val rndIFD = plain.copyOfRange(0, 8)
        val kIFD = plain.copyOfRange(16, 32)
        val kICC = ByteArray(16).also { random.nextBytes(it) }
        val eIcc = des(Cipher.ENCRYPT_MODE, kEnc, rndICC + rndIFD + kICC)
        val sessionSeed = ByteArray(16) { (kIFD[it].toInt() xor kICC[it].toInt()).toByte() }
        channel = Channel(Util.deriveKey(sessionSeed, Util.ENC_MODE), Util.deriveKey(sessionSeed, Util.MAC_MODE),
            BigInteger(1, rndICC.copyOfRange(4, 8) + rndIFD.copyOfRange(4, 8)).toLong())
        return eIcc + mac(kMac, Util.pad(eIcc, 8)) + sw(0x9000)
    }

    /**
     * Chip authentication (ECDH, 3DES): the reader's ephemeral key in DO 91; the answer still goes under the BAC
     * keys, then secure messaging restarts with keys from the shared secret.
     */
    private fun keyAgreement(data: ByteArray): ByteArray {
        if (data.size < 3 || data[0] != 0x91.toByte()) return sw(0x6A80)
        val (point, _) = tlvValue(data, 1)
        val params = (caKeys.public as ECPublicKey).params
        val readerKey = try {
            KeyFactory.getInstance("EC", bc).generatePublic(ECPublicKeySpec(Util.os2ECPoint(point), params))
        } catch (e: Exception) {
            return sw(0x6A80)
        }
        val secret = KeyAgreement.getInstance("ECDH", bc).run {
            init(caKeys.private)
            doPhase(readerKey, true)
            generateSecret()
        }
        channel!!.next = Channel(Util.deriveKey(secret, "DESede", 128, Util.ENC_MODE),
            Util.deriveKey(secret, "DESede", 128, Util.MAC_MODE), 0L)
        return sw(0x9000)
    }

    /** ICAO 9303-11 secure messaging with 3DES keys and a send sequence counter. */
    private inner class Channel(val kEnc: SecretKey, val kMac: SecretKey, var ssc: Long) {
        var next: Channel? = null

        /** The protected command as a plain one, or null on a wrong MAC. */
        fun unwrap(apdu: ByteArray): ByteArray? {
            ssc++
            val body = commandData(apdu)
            var i = 0
            var do87 = ByteArray(0)
            var do97 = ByteArray(0)
            var cc: ByteArray? = null
            var encrypted = ByteArray(0)
            var le: Int? = null
            while (i < body.size) {
                val tag = body[i].toInt() and 0xFF
                val (value, end) = tlvValue(body, i + 1)
                when (tag) {
                    0x87 -> { do87 = body.copyOfRange(i, end); encrypted = value.copyOfRange(1, value.size) }
                    0x97 -> { do97 = body.copyOfRange(i, end); le = value.fold(0) { a, b -> (a shl 8) or (b.toInt() and 0xFF) }.let { if (it == 0) 256 else it } }
                    0x8E -> cc = value
                }
                i = end
            }
            val header = Util.pad(byteArrayOf(apdu[0], apdu[1], apdu[2], apdu[3]), 8)
            if (cc == null || !mac(kMac, Util.pad(counter() + header + do87 + do97, 8)).contentEquals(cc)) return null
            val data = if (encrypted.isEmpty()) encrypted else Util.unpad(des(Cipher.DECRYPT_MODE, kEnc, encrypted))
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf((apdu[0].toInt() and 0xF3).toByte(), apdu[1], apdu[2], apdu[3]))
            if (data.isNotEmpty()) { out.write(data.size); out.write(data) }
            le?.let { out.write(if (it == 256) 0 else it) }
            return out.toByteArray()
        }

        /** The plain response protected: DO 87 (data), DO 99 (status), DO 8E (MAC). */
        fun wrap(response: ByteArray): ByteArray {
            ssc++
            val data = response.copyOfRange(0, response.size - 2)
            val status = response.copyOfRange(response.size - 2, response.size)
            val do87 = if (data.isEmpty()) ByteArray(0) else {
                val encrypted = byteArrayOf(1) + des(Cipher.ENCRYPT_MODE, kEnc, Util.pad(data, 8))
                byteArrayOf(0x87.toByte()) + length(encrypted.size) + encrypted
            }
            val do99 = byteArrayOf(0x99.toByte(), 2) + status
            val cc = mac(kMac, Util.pad(counter() + do87 + do99, 8))
            next?.let { channel = it }
            return do87 + do99 + byteArrayOf(0x8E.toByte(), 8) + cc + sw(0x9000)
        }

        private fun counter() = ByteArray(8) { (ssc ushr (8 * (7 - it))).toByte() }
    }

    private fun des(mode: Int, key: SecretKey, data: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding", bc).run {
            init(mode, key, IvParameterSpec(ByteArray(8)))
            doFinal(data)
        }

    private fun mac(key: SecretKey, data: ByteArray): ByteArray =
        Mac.getInstance("ISO9797Alg3Mac", bc).run {
            init(key)
            doFinal(data)
        }

    private fun documentSigner(keys: KeyPair) = X509V1CertificateGenerator().run {
        val name = X500Principal("CN=Document Signer, C=$nationality")
        setSerialNumber(BigInteger.ONE)
        setIssuerDN(name)
        setSubjectDN(name)
        setNotBefore(Date(System.currentTimeMillis() - 86_400_000L))
        setNotAfter(Date(System.currentTimeMillis() + 10 * 365 * 86_400_000L))
        setPublicKey(keys.public)
        setSignatureAlgorithm("SHA256withECDSA")
        Security.addProvider(BouncyCastleProvider())
        generate(keys.private, BouncyCastleProvider.PROVIDER_NAME)
    }

    private fun smallJpeg(): ByteArray {
        val image = BufferedImage(32, 40, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 32) for (y in 0 until 40) image.setRGB(x, y, (x * 8 shl 16) or (y * 6 shl 8) or 0x80)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private companion object {
        val APPLET = byteArrayOf(0xA0.toByte(), 0, 0, 2, 0x47, 0x10, 1)

        fun sw(word: Int) = byteArrayOf((word shr 8).toByte(), word.toByte())

        fun length(n: Int): ByteArray = when {
            n < 0x80 -> byteArrayOf(n.toByte())
            n < 0x100 -> byteArrayOf(0x81.toByte(), n.toByte())
            else -> byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
        }

        /** The value of the TLV whose length starts at [at], and the index after it. */
        fun tlvValue(bytes: ByteArray, at: Int): Pair<ByteArray, Int> {
            val first = bytes[at].toInt() and 0xFF
            val (len, start) = when (first) {
                0x81 -> (bytes[at + 1].toInt() and 0xFF) to at + 2
                0x82 -> (((bytes[at + 1].toInt() and 0xFF) shl 8) or (bytes[at + 2].toInt() and 0xFF)) to at + 3
                else -> first to at + 1
            }
            return bytes.copyOfRange(start, start + len) to start + len
        }

        /** Short and extended APDUs: the command data, if any. */
        fun commandData(apdu: ByteArray): ByteArray {
            if (apdu.size <= 5) return ByteArray(0)
            val b = apdu[4].toInt() and 0xFF
            return if (b == 0 && apdu.size > 7) {
                val lc = ((apdu[5].toInt() and 0xFF) shl 8) or (apdu[6].toInt() and 0xFF)
                apdu.copyOfRange(7, 7 + lc)
            } else apdu.copyOfRange(5, 5 + b)
        }

        /** Le of a short or extended APDU (0 meaning the maximum). */
        fun expectedLength(apdu: ByteArray): Int {
            if (apdu.size == 4) return 0
            if (apdu.size == 5) return (apdu[4].toInt() and 0xFF).let { if (it == 0) 256 else it }
            val data = commandData(apdu)
            val extended = apdu[4].toInt() == 0 && apdu.size > 7
            val rest = apdu.size - (if (extended) 7 else 5) - data.size
            return when {
                rest <= 0 -> 0
                rest == 1 -> (apdu.last().toInt() and 0xFF).let { if (it == 0) 256 else it }
                else -> (((apdu[apdu.size - 2].toInt() and 0xFF) shl 8) or (apdu.last().toInt() and 0xFF)).let { if (it == 0) 65536 else it }
            }
        }
    }
}
