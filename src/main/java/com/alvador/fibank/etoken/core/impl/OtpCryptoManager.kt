/*
 * Decrypts transaction data and generates HOTP codes from keys kept in TokenPreferences, reaching
 * keys through the injected KeyStoreService and SecureStore. Both decryptTrnData and generateOTP
 * first AES-128-ECB-decrypt a stored hex key with the pint. If that throws, they retry with a
 * DES-EDE key built from the pint. When the retry succeeds, they call
 * TokenPreferences.changeEncryptionMethodOfKeys with this manager. The OTP counter in
 * TokenPreferences is shared state, advanced only after a code is produced.
 */
package com.alvador.fibank.etoken.core.impl

import android.content.Context

import com.alvador.fibank.etoken.core.IOtpCryptoManager
import com.alvador.fibank.etoken.hotp.HOTPProvider
import com.alvador.fibank.etoken.store.HexUtils
import com.alvador.fibank.etoken.store.KeyStoreException
import com.alvador.fibank.etoken.store.KeyStoreService
import com.alvador.fibank.etoken.store.KeyStoreStatus
import com.alvador.fibank.etoken.store.SecureStore
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.security.CryptoUtil
import com.alvador.fibank.ui.fingerprint.utils.SharedPrefsUtils
import com.google.gson.Gson
import com.google.gson.JsonParser

import java.nio.charset.Charset
import java.util.HashMap

import kotlin.text.Charsets

class OtpCryptoManager(override var keyStoreService: KeyStoreService, override var secureStore: SecureStore) :
    IOtpCryptoManager {

    val pinCode: String = "000000"

    /**
     * Recomputed from keyStoreService on every read; nothing is cached here.
     */
    override val keyStoreStatus: KeyStoreStatus
        get() = keyStoreService.getKeyStoreStatus()

    override fun decryptTrnData(rawData: String?): String? {
        // Prepared before the try for the second attempt: the stored pint repeated six times as
        // UTF-8 bytes, e.g. pint "1234" gives 24 bytes. It is null when no pint is stored.
        val defaultKeyForKeystore =
            TokenPreferences.pint?.repeat(6)?.toByteArray(Charsets.UTF_8)

        val qrKey = TokenPreferences.qrCodeKey
        try {
            // The stored qrCodeKey hex is AES-decrypted with the stored pint, and the result keys
            // the DES-EDE transport provider that decrypts the hex rawData.
            val aesDecryptedData =
                CryptoUtil.decryptDataAES128ECB(HexUtils.hex2byte(qrKey), TokenPreferences.pint)
            val transportKeyEDE = keyStoreService.getTransportDesEdeProvider(aesDecryptedData)
            val decTranData = transportKeyEDE.decrypt(HexUtils.hex2byte(rawData))
            return String(decTranData, Charset.forName("UTF-8"))

        } catch (e: Exception) {
            try {
                // Trying from old version to change encryption
                val transportKeyEDE = keyStoreService.getTransportDesEdeProvider(defaultKeyForKeystore)

                // Two-stage decryption: the repeated-pint key unwraps qrCodeKey, and that
                // unwrapped key then decrypts rawData.
                val firstDecKey = transportKeyEDE.decrypt(HexUtils.hex2byte(qrKey))
                val firstDecTranData: ByteArray =
                    keyStoreService.getTransportDesEdeProvider(firstDecKey).decrypt(HexUtils.hex2byte(rawData))

                // Reached only after rawData decrypted successfully, and skipped when no pint is
                // stored.
                TokenPreferences.pint?.let {
                    TokenPreferences.changeEncryptionMethodOfKeys(it, this)
                }

                return String(firstDecTranData, Charset.forName("UTF-8"))
            } catch (e: Exception) {
                // Any exception in the second attempt also yields null, so callers see a single
                // null for every failure.
                return null
            }

        }
    }


    override fun generateOTP(transactionDetails: String?, pint: String): String? {
        val provider = HOTPProvider()
        // Defaults to 1 when none is stored; whichever attempt succeeds uses this same value.
        var counter = TokenPreferences.counter ?: 1L
        try {
            val aesDecryptedData = CryptoUtil.decryptDataAES128ECB(
                HexUtils.hex2byte(
                    TokenPreferences.otpKey
                ),
                pint
            )

            val generatedCode = provider.generateOtp(
                aesDecryptedData,
                counter,
                transactionDetails
            )
            // Saved only after a code is generated, e.g. a stored 5 yields a code for 5 and leaves
            // 6; a failed attempt leaves it unchanged.
            counter++
            TokenPreferences.counter = counter
            return generatedCode
        } catch (e: Exception) {
            // The second attempt runs only if the key encryption has not been changed yet and the
            // given pint equals the stored one. Otherwise the error is printed and null is
            // returned.
            if (!TokenPreferences.isCryptoEncryptionChanged && TokenPreferences.pint == pint) {
                try {
                    // Trying from old version to change encryption
                    val transportKeyEde = keyStoreService.getTransportDesEdeProvider(pint)
                    val dec = transportKeyEde.decrypt(
                        HexUtils.hex2byte(
                            TokenPreferences.otpKey
                        )
                    )
                    val generatedCode = provider.generateOtp(
                        dec,
                        counter,
                        transactionDetails
                    )
                    counter++
                    TokenPreferences.counter = counter
                    // Called only when the OTP came from this second path.
                    TokenPreferences.changeEncryptionMethodOfKeys(pint, this)
                    return generatedCode
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                e.printStackTrace()
            }
        }
        return null
    }

    fun passwordValid(password: String): Boolean {
        return keyStoreService.checkPassword(password)
    }

    /**
     * Throws on malformed JSON; Gson's untyped map deserialization turns JSON numbers into Double
     * values.
     */
    fun parseTransactionDetails(transactionDetails: String): HashMap<*, *> {
        val parser = JsonParser()
        val parsedJson = parser.parse(transactionDetails)
        val gson = Gson()
        return gson.fromJson(parsedJson, HashMap::class.java)
    }


    fun clear(){
        keyStoreService.clear()
        secureStore.clear()
    }

    fun getTokenId(context: Context): String {
        return SharedPrefsUtils.getString(context, "token_id_key")
    }

    @Throws(KeyStoreException::class)
    override fun getPintFromKeystore(): String? {
        // Reads APP_PINT_KEY from the secure store using the app DES-EDE provider; the as? cast
        // gives null when the stored value is not a String.
        return secureStore.getValueForKey("APP_PINT_KEY", keyStoreService.getAppDesEdeProvider()) as? String
    }
}
