/*
 * Registers a token from an encrypted QR payload, encrypts and decrypts key bytes, and produces
 * OTPs, all through the injected IOtpCryptoManager and its keyStoreService and secureStore.
 * Registration decrypts the hex payload with the pint, parses it as QrData, then creates the
 * keystore and writes four entries into the secure store. Decryption of the QR payload and both
 * String-password key methods try AES-128-ECB first and fall back to a DESede transport provider.
 * A fallback can lead to TokenPreferences.changeEncryptionMethodOfKeys.
 */
package com.alvador.fibank.etoken.core.impl

import android.content.Context
import android.util.Log

import com.alvador.fibank.R
import com.alvador.fibank.etoken.core.IOtpCryptoManager
import com.alvador.fibank.etoken.core.ITokenService
import com.alvador.fibank.etoken.model.OtpTransactionData
import com.alvador.fibank.etoken.model.QrData
import com.alvador.fibank.etoken.store.HexUtils
import com.alvador.fibank.etoken.store.KeyStoreException
import com.alvador.fibank.etoken.store.KeyStoreStatus
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.security.CryptoUtil
import com.google.gson.Gson

import java.nio.charset.Charset

class TokenService(override var cryptoManager: IOtpCryptoManager, private val context: Context) :
    ITokenService {

    /**
     * Fails with the invalid-pint message whenever decryptKey returns null, which covers bad hex
     * as well as a wrong transport key.
     */
    override fun decryptAndSaveToKeyStore(encryptedKey: String, encryptedTransportKey: String) {
        val plainKey = decryptKey(encryptedKey, encryptedTransportKey)
        if (plainKey == null)
            throw Exception(context.getString(R.string.invalid_pint_code_message))
    }

    /**
     * Any decryption or JSON failure inside getQrData becomes null, so all of them surface here as
     * the same invalid-pint exception; the keystore is set up with the fixed code "000000", the
     * same one loadKeystore opens with.
     */
    override fun registerTokenProcess(qrPayload: String, pint: String) {
        val regReqModel = getQrData(qrPayload, pint)
        regReqModel?.let {
            handleQrKeys(it.tokenEncryptedKey, it.tokenTrnDtlsKey, "000000", pint)
        }  ?: throw Exception(context.getString(R.string.invalid_pint_code_message))
    }

    /**
     * The payload is returned unchanged as the first element, with the OTP computed over it using
     * the caller's pint.
     */
    override fun generateOtpDecryptedProcess(decryptedPayLoad: String?, pint: String): Pair<String, String?> {
        if (decryptedPayLoad == null || decryptedPayLoad.isEmpty()) throw RuntimeException()

        return Pair(
            decryptedPayLoad,
            cryptoManager.generateOTP(decryptedPayLoad, pint)
        )
    }

    /**
     * The OTP is computed over the details map serialized back to JSON, not over the whole
     * decrypted text, and is null when TokenPreferences holds no pint; a null decryption result
     * throws.
     */
    override fun generateOtpProcess(payload: String?): Pair<String, String?> {
        if (payload == null || payload.isEmpty()) throw RuntimeException()

        val decryptedTrnData: String = cryptoManager.decryptTrnData(payload) ?: throw RuntimeException()

        Log.d("decryptedTrnData", decryptedTrnData)

        val transactionData = Gson().fromJson(decryptedTrnData, OtpTransactionData::class.java)

        Log.d("transactionDetails", transactionData.getTransactionDetails())
        val pint = TokenPreferences.pint

        return Pair(
            decryptedTrnData,
            pint?.let { cryptoManager.generateOTP(transactionData.getTransactionDetails(), it) }
        )
    }

    /**
     * A null pint is rejected without touching the keystore; otherwise a KeyStoreException from
     * reading the stored pint propagates.
     */
    @Throws(KeyStoreException::class)
    override fun validatePint(pint: String?): Boolean {
        if (pint == null) return false
        return getPintFromKeystore() == pint
    }

    @Throws(KeyStoreException::class)
    override fun getPintFromKeystore() = cryptoManager.getPintFromKeystore()

    override fun getKeystoreStatus() = cryptoManager.keyStoreStatus

    /**
     * Any exception from load maps to false, so callers cannot tell a wrong code from a missing
     * keystore.
     */
    override fun loadKeystore(): Boolean {
        return try {
            cryptoManager.keyStoreService.load("000000")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The AES attempt passes the pint string itself, while the DESede fallback uses the pint's
     * bytes as transport key material; if both attempts fail the result is null.
     */
    private fun getQrData(data: Any?, pint: String?): QrData? {
        val cypherData = HexUtils.hex2byte(data.toString())

        val password = pint?.toByteArray()

        return try {
            //Try `CryptoUtil.decryptDataAES128ECB` decrypt method
            val bytes = CryptoUtil.decryptDataAES128ECB(cypherData, pint)

            val regFormData = String(bytes, Charset.forName("UTF-8"))

            Gson().fromJson(regFormData, QrData::class.java)
        } catch (ex1: Exception) {
            //Fallback to `DESede` decrypt method
            try {
                val bytes = cryptoManager.keyStoreService.getTransportDesEdeProvider(password).decrypt(cypherData)

                val regFormData = String(bytes, Charset.forName("UTF-8"))

                // Stored keys are migrated only when the fallback succeeded and a pint was given.
                pint?.let {
                    TokenPreferences.changeEncryptionMethodOfKeys(it, cryptoManager)
                }

                Gson().fromJson(regFormData, QrData::class.java)
            } catch (ex2: Exception) {
                null
            }
        }
    }

    /**
     * Uses the password bytes directly as DESede key material with no AES attempt; any failure
     * returns null.
     */
    override fun encryptKey(data: ByteArray, password: ByteArray): ByteArray? {

        return try {
            cryptoManager.keyStoreService.getTransportDesEdeProvider(password).encrypt(data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * On AES failure the DESede key is the password repeated six times, so a 4-character password
     * gives 24 bytes.
     */
    override fun encryptKey(data: ByteArray, password: String): ByteArray? {
        var shouldChangeCryptoUtil = true

        val bytes = try {
            val encryptedData = CryptoUtil.encryptDataAES128ECB(data, password)

            shouldChangeCryptoUtil = false

            encryptedData
        } catch (ex1: Exception) {
            try {
                cryptoManager.keyStoreService.getTransportDesEdeProvider(password.repeat(6).toByteArray())
                    .encrypt(data)

            } catch (ex2: Exception) {
                null
            }
        }

        // Runs even when both attempts failed, because the flag is cleared only after AES
        // succeeds.
        checkIfNecessaryToChangeEncryption(password, shouldChangeCryptoUtil)

        return bytes
    }

    /**
     * Both strings are hex-decoded; the transport key bytes build the DESede provider, and bad hex
     * or a wrong key yields null.
     */
    override fun decryptKey(encryptedKey: String, transportKey: String): ByteArray? {

        return try {
            val byteEncryptedKey = HexUtils.hex2byte(encryptedKey)
            val byteTransportKey = HexUtils.hex2byte(transportKey)

            cryptoManager.keyStoreService.getTransportDesEdeProvider(byteTransportKey)
                .decrypt(byteEncryptedKey)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Mirrors the String-password encryptKey: AES first, then DESede with the sixfold password,
     * and migration whenever AES did not succeed.
     */
    override fun decryptKey(data: ByteArray, password: String): ByteArray? {
        var shouldChangeCryptoUtil = true
        val bytes = try {
            val decryptedData = CryptoUtil.decryptDataAES128ECB(data, password)

            shouldChangeCryptoUtil = false

            decryptedData
        } catch (ex1: Exception) {
            try {
                cryptoManager.keyStoreService.getTransportDesEdeProvider(password.repeat(6).toByteArray())
                    .decrypt(data)

            } catch (ex2: Exception) {
                null
            }
        }

        checkIfNecessaryToChangeEncryption(password, shouldChangeCryptoUtil)

        return bytes
    }

    /**
     * Here the TokenService itself is passed to the migration, whereas getQrData passes the crypto
     * manager.
     */
    private fun checkIfNecessaryToChangeEncryption(pint: String, shouldChangeCryptoUtil: Boolean) {
        if (shouldChangeCryptoUtil) {
            TokenPreferences.changeEncryptionMethodOfKeys(pint, this)
        }
    }

    /**
     * The hex-decoded token key becomes the keystore's transport key; createKeyStore must run
     * first because every addEntry takes its provider from the new keystore.
     */
    private fun handleQrKeys(
        tokenEncKey: Any?,
        trnEncKey: String?,
        appPinCode: String?,
        appPintCode: String?
    ) {
        try {
            val encryptedCryptKey = tokenEncKey.toString()

            if (appPinCode == null) {
                throw Exception("Invalid app PIN code")
            }

            val transportKey = HexUtils.hex2byte(encryptedCryptKey)

            cryptoManager.keyStoreService.createKeyStore(appPinCode, transportKey)

            // The OTP counter starts at 1.
            cryptoManager.secureStore.addEntry(
                "OTP_COUNTER_KEY", 1L,
                cryptoManager.keyStoreService.getAppDesEdeProvider()
            )
            cryptoManager.secureStore.addEntry(
                "TRN_DETAILS_KEY_KEY", trnEncKey,
                cryptoManager.keyStoreService.getAppDesEdeProvider()
            )
            cryptoManager.secureStore.addEntry(
                "APP_PIN_KEY", appPinCode,
                cryptoManager.keyStoreService.getAppDesEdeProvider()
            )
            cryptoManager.secureStore.addEntry(
                "APP_PINT_KEY", appPintCode,
                cryptoManager.keyStoreService.getAppDesEdeProvider()
            )

            // The status is checked only after all four entries are written; any exception is
            // printed and rethrown unchanged.
            if (cryptoManager.keyStoreService.getKeyStoreStatus() != KeyStoreStatus.INITIALIZED) {
                throw Exception("Invalid key data.")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
