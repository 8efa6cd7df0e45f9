/*
 * Keeps two Triple DES keys, an OTP key and an application key, in a PIN-protected key store file
 * in the app's private files directory. It hands out DesEdeProvider instances built from those
 * keys or from transport material. The in-memory keyStore field is the shared state:
 * createKeyStore or load fills it, and getOtpKey, updateKeyStorePin and getAppDesEdeProvider read
 * from it, so one of the first two must run before them. getKeyStoreStatus reports progress by
 * combining that field with whether the file exists.
 */
package com.alvador.fibank.etoken.store

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.security.KeyStore
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class KeyStoreService @Inject internal constructor(private val context: Context) {

    private var keyStore: KeyStore? = null

    companion object {

        private const val KEY_STORE_NAME = "ETokenKeyStore.ks"

        private const val TAG = "KeyStoreService"

        private const val OTP_KEY_ALIAS = "OTP_KEY"
        private const val APP_KEY_ALIAS = "APP_KEY"
    }

    fun setKeyStore(keyStore: KeyStore?) {
        this.keyStore = keyStore
    }

    /**
     * With nothing loaded, the answer comes from the file alone (EXIST or NOT_FOUND). Once a store
     * is loaded, the presence of the OTP alias separates INITIALIZED from LOADED, and a store that
     * cannot be queried reports CORRUPTED.
     */
    fun getKeyStoreStatus(): KeyStoreStatus {
        if (keyStore == null) {
            return when (keyStoreFileExist()) {
                true -> KeyStoreStatus.EXIST
                false -> KeyStoreStatus.NOT_FOUND
            }
        } else {
            return try {
                when (keyStore!!.containsAlias(OTP_KEY_ALIAS)) {
                    true -> KeyStoreStatus.INITIALIZED
                    false -> KeyStoreStatus.LOADED
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message!!)
                KeyStoreStatus.CORRUPTED
            }
        }
    }

    /**
     * Loads into a throwaway instance, so the held keyStore is left untouched. A missing file, an
     * unreadable file and a wrong password all give false, as does a PIN shorter than 4
     * characters.
     */
    fun checkPassword(password: String?): Boolean {
        val isPasswordCorrect: Boolean

        if (password == null || password.length < 4) return false

        try {
            val instance = KeyStore.getInstance(KeyStore.getDefaultType())
            val fis = context.openFileInput(KEY_STORE_NAME)
            Log.d(TAG, "Keystore $KEY_STORE_NAME file found.")
            fis.use { instance.load(it, password.toCharArray()) }
            isPasswordCorrect = true
            fis.close()
            Log.d(TAG, "Keystore $KEY_STORE_NAME file loaded.")
        } catch (e: Exception) {
            return false
        }

        return isPasswordCorrect
    }

    @Throws(KeyStoreException::class)
    fun load(password: String?) {
        if (password == null || password.length < 4) throw KeyStoreException(KeyStoreExceptionType.INVALID_PASSWORD, "Invalid PIN. PIN must be at least 4 digits.", null)

        var fis: FileInputStream

        // Each stage maps to its own failure type: opening the file gives KEY_STORE_NOT_FOUND,
        // loading gives INVALID_PASSWORD, and probing the contents gives ERROR_READING_KEY_STORE.
        // The field is replaced before the file is opened, so a missing file leaves an unloaded
        // instance, which getKeyStoreStatus then reports as CORRUPTED.
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            fis = context.openFileInput(KEY_STORE_NAME)
            Log.d(TAG, "Keystore $KEY_STORE_NAME file found.")
        } catch (e: Exception) {
            throw KeyStoreException(KeyStoreExceptionType.KEY_STORE_NOT_FOUND, "Keystore not found.", e)
        }

        try {
            fis.use { keyStore?.load(it, password.toCharArray()) }
            fis.close()
            Log.d(TAG, "Keystore $KEY_STORE_NAME file loaded.")
        } catch (e: Exception) {
            keyStore = null
            throw KeyStoreException(KeyStoreExceptionType.INVALID_PASSWORD, "Wrong PIN.", e)
        }

        try {
            // The result is discarded; the call only proves that the loaded store can be queried.
            keyStore?.containsAlias(OTP_KEY_ALIAS)
        } catch (e: Exception) {
            throw KeyStoreException(KeyStoreExceptionType.ERROR_READING_KEY_STORE, "Error reading keystore.", e)
        }

        Log.d(TAG, "Keystore $KEY_STORE_NAME contains $OTP_KEY_ALIAS key.")
    }

    @Throws(KeyStoreException::class)
    fun createKeyStore(password: String, key: ByteArray) {
        val ksFile = File(KEY_STORE_NAME)
        // Any existing store file is removed before the new one is built, even if building then
        // fails.
        deleteKeyStoreFile()

        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore?.load(null, password.toCharArray())
            addKeyToStore(key, OTP_KEY_ALIAS, null)
            // A new random application key is drawn on every creation, so data encrypted under an
            // earlier one cannot be decrypted with it.
            addKeyToStore(DesEdeProvider.getRandomKey(), APP_KEY_ALIAS, null)
            saveKeyStore(password.toCharArray())
        } catch (e: Exception) {
            throw KeyStoreException(KeyStoreExceptionType.ERROR_CREATING_KEY_STORE, "Error creating keystore.", e)
        }
    }

    @Throws(KeyStoreException::class)
    fun updateKeyStorePin(newPin: String) {
        try {
            // Both keys are read from the currently loaded store before it is replaced, so load or
            // createKeyStore must have succeeded first.
            val otpKey = getKeyFromStore(OTP_KEY_ALIAS, null)
            val appKey = getKeyFromStore(APP_KEY_ALIAS, null)

            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore?.load(null, newPin.toCharArray())
            addKeyToStore(otpKey, OTP_KEY_ALIAS, null)
            addKeyToStore(appKey, APP_KEY_ALIAS, null)

            deleteKeyStoreFile()
            saveKeyStore(newPin.toCharArray())
        } catch (e: Exception) {
            throw KeyStoreException(KeyStoreExceptionType.ERROR_CREATING_KEY_STORE, "Error creating keystore.", e)
        }
    }

    @Throws(KeyStoreException::class)
    fun getOtpKey(): ByteArray {
        // Any status other than INITIALIZED, including an unloaded store, is reported as
        // ERROR_READING_KEY_STORE.
        if (getKeyStoreStatus() != KeyStoreStatus.INITIALIZED)
            throw KeyStoreException(KeyStoreExceptionType.ERROR_READING_KEY_STORE, "Keystore not properly initialized.", null)

        try {
            return getKeyFromStore(OTP_KEY_ALIAS, null)
        } catch (e: Exception) {
            throw KeyStoreException(KeyStoreExceptionType.ERROR_READING_KEY_STORE, "Unable to get OTP key.", e)
        }
    }

    fun clear() {
        deleteKeyStoreFile()
    }

    private fun addKeyToStore(key: ByteArray, alias: String, password: String?) {
        val keyPassword = password?.toCharArray()?.let { KeyStore.PasswordProtection(it) }
        val desKey = SecretKeySpec(key, "RAW")
        val entry = KeyStore.SecretKeyEntry(desKey)
        keyStore!!.setEntry(alias, entry, keyPassword)
    }

    private fun getKeyFromStore(alias: String?, password: String?): ByteArray {
        // A missing alias makes getEntry return null and the cast throw; every caller wraps such
        // failures in KeyStoreException.
        val entry = keyStore!!.getEntry(alias, password?.toCharArray()?.let { KeyStore.PasswordProtection(it) }) as KeyStore.SecretKeyEntry
        return entry.secretKey.encoded
    }

    private fun saveKeyStore(password: CharArray) {
        // Mode 0 is private and overwrites any existing file with the same name.
        val fos = context.openFileOutput(KEY_STORE_NAME, 0)

        fos.use { keyStore!!.store(it, password) }
    }

    private fun keyStoreFileExist(): Boolean {
        val file = File(context.filesDir.toString() + "/" + KEY_STORE_NAME)
        return file.exists()
    }

    private fun deleteKeyStoreFile() {
        val keyStoreFile = File(context.filesDir.toString() + "/" + KEY_STORE_NAME)
        if (keyStoreFile.exists())
            keyStoreFile.delete()
    }

    fun getTransportDesEdeProvider(transportKeyMaterial: String?): DesEdeProvider {
        // String material is stretched to 24 bytes, while the byte-array overload below uses its
        // bytes as given, so they must already be a key length the engine accepts.
        return DesEdeProvider(DesEdeProvider.generateTransportKey(transportKeyMaterial))
    }

    fun getTransportDesEdeProvider(transportKeyMaterial: ByteArray?): DesEdeProvider {
        return DesEdeProvider(transportKeyMaterial)
    }

    @Throws(KeyStoreException::class)
    fun getOtpDesEdeProvider(): DesEdeProvider {
        return DesEdeProvider(getOtpKey())
    }

    @Throws(KeyStoreException::class)
    fun getAppDesEdeProvider(): DesEdeProvider {
        try {
            // There is no status check here; with no store loaded, the null assertion throws and
            // is reported as ERROR_READING_APP_KEY.
            return DesEdeProvider(getKeyFromStore(APP_KEY_ALIAS, null))
        } catch (e: Exception) {
            throw KeyStoreException(KeyStoreExceptionType.ERROR_READING_APP_KEY, "Error reading application key", e)
        }
    }

}
