/*
 * Encrypts and decrypts whole byte arrays with Triple DES in CBC mode with padding, under one key
 * fixed at construction. The companion supplies keys: generateTransportKey stretches a string to
 * 24 bytes, and getRandomKey draws a 192-bit key from one shared SecureRandom. Each instance call
 * re-initializes the same cipher and streams the input through it in 8-byte chunks.
 */
package com.alvador.fibank.etoken.store

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.security.Security
import java.util.Date
import org.spongycastle.crypto.KeyGenerationParameters
import org.spongycastle.crypto.engines.DESedeEngine
import org.spongycastle.crypto.generators.DESedeKeyGenerator
import org.spongycastle.crypto.modes.CBCBlockCipher
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.jce.provider.BouncyCastleProvider

class DesEdeProvider(key: ByteArray?) : CryptoProvider {

    companion object {

        private const val TAG = "DesEdeProvider"

        /**
         * Created once and then reused by every caller, so only the seed passed on the first call
         * is ever applied.
         */
        private var SECURE_RANDOM: SecureRandom? = null

        @Throws(IllegalArgumentException::class)
        fun generateTransportKey(material: String?): ByteArray {
            Log.d(TAG, "Generating transport key.")
            requireNotNull(material) { "Key material could not be null." }

            val transportKeyBytes = ByteArray(24)
            val kbytes = material.toByteArray()
            var j = 0

            // Repeat the material bytes until the 24-byte key is filled
            for (i in transportKeyBytes.indices) {
                // Wraps around the UTF-8 material: 5-byte material fills bytes 0 to 4, then
                // restarts, so byte 23 takes material byte 3 (23 mod 5). Empty material has no
                // byte to copy, so this read throws.
                transportKeyBytes[i] = kbytes[j++]
                if (j == kbytes.size) j = 0
            }

            Log.d(TAG, "Transport key generated.")

            return transportKeyBytes
        }

        @Throws(Exception::class)
        fun getRandomKey(): ByteArray {
            // 192 bits gives a 24-byte key, the same length generateTransportKey produces.
            val keyGenerationParameters = KeyGenerationParameters(getSecureRandom(), 192)
            val generator = DESedeKeyGenerator()
            generator.init(keyGenerationParameters)
            return generator.generateKey()
        }

        fun getSecureRandom(): SecureRandom? {
            return getSecureRandom(null)
        }

        fun getSecureRandom(seed: ByteArray?): SecureRandom? {
            if (SECURE_RANDOM == null) {
                val random = seed
                        ?: Date().toString().toByteArray()
                SECURE_RANDOM = SecureRandom()
                (SECURE_RANDOM as SecureRandom).setSeed(random)
            }
            return SECURE_RANDOM
        }
    }

    /**
     * Shared by both directions and re-initialized at the start of each call, so calls on one
     * instance must not overlap.
     */
    private lateinit var cipher: PaddedBufferedBlockCipher
    private lateinit var keyParameter: KeyParameter

    override fun encrypt(input: ByteArray?): ByteArray {
        try {
            val `in` = ByteArrayInputStream(input)
            val out = ByteArrayOutputStream()
            val inBuffer = ByteArray(8)
            val outBuffer = ByteArray(512)

            cipher.init(true, keyParameter)

            var readBytes = 0
            // read returns -1 at end of stream, ending the loop; null input fails earlier, in the
            // stream constructor, and surfaces as a RuntimeException.
            while (`in`.read(inBuffer).also { readBytes = it } >= 0) {
                val outputLen = cipher.processBytes(inBuffer, 0, readBytes, outBuffer, 0)
                out.write(outBuffer, 0, outputLen)
            }

            // doFinal pads and flushes the rest, so the output is a multiple of 8 bytes: empty
            // input gives one 8-byte block, and 10 bytes give 16.
            val outputLen = cipher.doFinal(outBuffer, 0)
            out.write(outBuffer, 0, outputLen)
            out.flush()
            return out.toByteArray()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun decrypt(input: ByteArray?): ByteArray {
        try {
            val `in` = ByteArrayInputStream(input)
            val out = ByteArrayOutputStream()
            val inBuffer = ByteArray(8)
            val outBuffer = ByteArray(512)

            cipher.init(false, keyParameter)

            var readBytes = 0
            while (`in`.read(inBuffer).also { readBytes = it } >= 0) {
                val outputLen = cipher.processBytes(inBuffer, 0, readBytes, outBuffer, 0)
                out.write(outBuffer, 0, outputLen)
            }

            // doFinal checks and strips the padding, so a wrong key or damaged input typically
            // fails here.
            val outputLen = cipher.doFinal(outBuffer, 0)
            out.write(outBuffer, 0, outputLen)
            out.flush()
            return out.toByteArray()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    init {
        try {
            if (Security.getProvider("SC") == null) {
                Security.insertProviderAt(BouncyCastleProvider(), 1)
            }

            cipher = PaddedBufferedBlockCipher(CBCBlockCipher(DESedeEngine()))
            keyParameter = KeyParameter(key)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
