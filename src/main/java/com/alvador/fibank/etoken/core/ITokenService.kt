/*
 * Contract for a token service that holds an IOtpCryptoManager. It reports and loads the key
 * store, reads and validates the pint, and registers a token from a QR payload with a pint. Its
 * OTP processes return results as pairs. Key encryption and decryption come in byte-array and
 * string overloads, including one that takes an encrypted key with a transport key.
 */
package com.alvador.fibank.etoken.core

import com.alvador.fibank.etoken.store.KeyStoreException
import com.alvador.fibank.etoken.store.KeyStoreStatus

import kotlin.Pair

interface ITokenService {

    var cryptoManager: IOtpCryptoManager

    fun getKeystoreStatus(): KeyStoreStatus


    fun loadKeystore(): Boolean
    @Throws(KeyStoreException::class)
    fun getPintFromKeystore(): String?


    @Throws(KeyStoreException::class)
    fun validatePint(pint: String?): Boolean

    fun registerTokenProcess(qrPayload: String, pint: String)

    fun generateOtpDecryptedProcess(decryptedPayLoad: String?, pint: String): Pair<String,String?>

    fun generateOtpProcess(payload: String?): Pair<String,String?>

    fun decryptAndSaveToKeyStore(encryptedKey: String, encryptedTransportKey: String)

    fun encryptKey(data: ByteArray, password: ByteArray): ByteArray?
    fun encryptKey(data: ByteArray, password: String): ByteArray?
    fun decryptKey(data: ByteArray, password: String): ByteArray?
    fun decryptKey(encryptedKey: String, transportKey: String): ByteArray?

}
