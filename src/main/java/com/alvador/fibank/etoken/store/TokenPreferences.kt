/*
 * Keeps the token's local state in a private SharedPreferences file: the refresh token, username,
 * the encrypted OTP and QR keys, the PIN, a counter, the login method and several flags. Each
 * value is a typed property that goes through private put/get helpers. For nullable values, a
 * setter given null removes the key, and a getter returns null when the key is absent, so "never
 * stored" differs from a stored value. Both keys are kept hex-encoded and encrypted under the PIN.
 * storeKeys re-encrypts them for a new PIN, and changeEncryptionMethodOfKeys moves them from
 * DES-EDE transport encryption to AES-128-ECB and sets isCryptoEncryptionChanged, which the
 * decryption helpers read to decide whether a DES fallback is still allowed.
 */
package com.alvador.fibank.etoken.store

import android.app.Activity
import android.content.Context
import com.alvador.fibank.FibApplication
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.core.IOtpCryptoManager
import com.alvador.fibank.etoken.core.ITokenService
import com.alvador.fibank.security.CryptoUtil
import com.google.gson.Gson
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object TokenPreferences {

    private const val SHARED_PREFERENCES_NAME = "com.alvador.fibank.Prefs"
    /**
     * Created when the object is first used, so FibApplication must already have an app context by
     * then.
     */
    private val sharedPreferences = FibApplication.getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Removes the keys, PIN, counter and login method by setting them to null, while username,
     * refreshToken and the flags stay. It also resets a flag held in the separate FibPrefsManager
     * store.
     */
    fun clearMigratedData() {
        qrCodeKey = null
        otpKey = null
        pint = null
        counter = null
        loginMethod = null
        FibPrefsManager.putBoolean(FibApplication.getAppContext(), "p2p_other_bank_alert_shown", false)
    }


    var refreshToken: String?
        get() = getString("refreshToken")
        set(value) {
            putString("refreshToken", value)
        }

    var username: String?
        get() = getString("username")
        set(value) {
            putString("username", value)
        }


    // Kept in memory only, not persisted
    var isOnlyOTPNeeded = false

    var otpKey: String?
        get() = getString("otpKey")
        set(value) {
            putString("otpKey", value)
        }

    var qrCodeKey: String?
        get() = getString("qrCodeKey")
        set(value) {
            putString("qrCodeKey", value)
        }

    /**
     * Holds the PIN string exactly as passed in; storeKeys writes newPin here in the same step as
     * the re-encrypted keys.
     */
    var pint: String?
        get() = getString("pint")
        set(value) {
            putString("pint", value)
        }


    var isP2P: Boolean
        get() = getBoolean("isP2P", false)
        set(value) {
            putBoolean("isP2P", value)
        }


    var counter: Long?
        get() = getLong("counter")
        set(value) {
            putLong("counter", value)
        }

    /**
     * Saved as Gson JSON, so PASSWORD is stored as the quoted JSON string of its name.
     */
    var loginMethod: LoginMethod?
        get() = getObject("loginMethod", LoginMethod::class.java)
        set(value) {
            putObject("loginMethod", value)
        }

    var isMigrated: Boolean
        get() = getBoolean("isMigrated", false)
        set(value) {
            putBoolean("isMigrated", value)
        }

    var isDeviceAuthenticated: Boolean
        get() = getBoolean("isDeviceAuthenticated", false)
        set(value) {
            putBoolean("isDeviceAuthenticated", value)
        }

    /**
     * Reads and writes the key "resetTokenSuccess"; changing that key would lose values already
     * saved on devices.
     */
    var isInResetState: Boolean
        get() = getBoolean("resetTokenSuccess", false)
        set(value) {
            putBoolean("resetTokenSuccess", value)
        }

    /**
     * true once the locally stored keys were re-encrypted
     * from the DES transport encryption to AES128ECB
     */
    var isCryptoEncryptionChanged: Boolean
        get() = getBoolean("isCryptoEncryptionChanged", false)
        set(value) {
            putBoolean("isCryptoEncryptionChanged", value)
        }

    var hasRequestedCameraMicPermissions: Boolean
        get() = getBoolean("hasRequestedCameraMicPermissions", false)
        set(value) {
            putBoolean("hasRequestedCameraMicPermissions", value)
        }

    /**
     * A null value removes the key, so getLong later returns null rather than 0.
     */
    private fun putLong(name: String, value: Long?) {
        value?.let {
            sharedPreferences.edit().putLong(name, it).apply()
        } ?: sharedPreferences.edit().remove(name).apply()
    }

    private fun getLong(name: String): Long? {
        // The contains check keeps a stored 0 apart from a missing entry, which getLong alone
        // would both report as 0.
        return if (sharedPreferences.contains(name))
            sharedPreferences.getLong(name, 0L)
        else null
    }

    private fun putInt(name: String, value: Int?) {
        value?.let {
            sharedPreferences.edit().putInt(name, it).apply()
        } ?: sharedPreferences.edit().remove(name).apply()
    }

    private fun getInt(name: String): Int? {
        return if (sharedPreferences.contains(name))
            sharedPreferences.getInt(name, 0)
        else null
    }

    private fun putBoolean(name: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(name, value).apply()
    }

    private fun getBoolean(name: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(name, defaultValue)
    }

    /**
     * Writes use apply(), so the new value is visible in memory at once and is written to disk in
     * the background.
     */
    private fun putString(name: String, value: String?) {
        value?.let {
            sharedPreferences.edit().putString(name, it).apply()
        } ?: sharedPreferences.edit().remove(name).apply()
    }

    private fun getString(name: String): String? {
        return if (sharedPreferences.contains(name))
            sharedPreferences.getString(name, "")
        else null
    }

    /**
     * Returns defValue both when the key is absent and when the stored value reads back as null,
     * so userLanguage is "en" until it is set.
     */
    private fun getString(name: String, defValue: String): String {
        return if (sharedPreferences.contains(name))
            sharedPreferences.getString(name, defValue) ?: defValue
        else defValue
    }

    private fun <T> putObject(name: String, value: T?) {
        // Null goes through putString(null), which removes the key, so getObject then returns
        // null.
        value?.let { putString(name, Gson().toJson(it)) } ?: putString(name, null)
    }

    private fun <T> getObject(name: String, clazz: Class<T>): T? {
        val str: String = getString(name) ?: return null
        // Gson throws on malformed JSON, and that exception reaches the loginMethod getter's
        // caller.
        return Gson().fromJson(str, clazz)
    }


    var userLanguage: String
        get() = getString("userLanguage", "en")
        set(value) {
            putString("userLanguage", value)
        }

    /**
     * True only when all three strings are non-null and non-empty; it does not read the persisted
     * isMigrated flag.
     */
    val isMigratedLocal: Boolean
        get() = !qrCodeKey.isNullOrEmpty()
                && !otpKey.isNullOrEmpty()
                && !username.isNullOrEmpty()

    enum class LoginMethod {
        PASSWORD,
        REFRESH_TOKEN
    }

    /**
     * Tries AES-128-ECB with the PIN first. On any exception it returns null once keys are marked
     * as converted; otherwise it retries with DES-EDE keyed by the PIN's bytes repeated six times
     * ("1234" gives 24 bytes). An exception from that retry propagates.
     */
    private fun getDecryptedOTPKey(pint: String, tokenService: ITokenService): ByteArray? = try {
        CryptoUtil.decryptDataAES128ECB(HexUtils.hex2byte(otpKey), pint)
    } catch (e: Exception) {
        if (isCryptoEncryptionChanged) {
            null
        } else {
            tokenService.cryptoManager.keyStoreService.getTransportDesEdeProvider(pint.repeat(6).toByteArray()).decrypt(HexUtils.hex2byte(otpKey))
        }
    }

    /**
     * Same AES-then-DES path as getDecryptedOTPKey, applied to qrCodeKey.
     */
    private fun getDecryptedQRKey(pint: String, tokenService: ITokenService): ByteArray? = try {
        CryptoUtil.decryptDataAES128ECB(HexUtils.hex2byte(qrCodeKey), pint)
    } catch (e: Exception) {
        if (isCryptoEncryptionChanged) {
            null
        } else {
            tokenService.cryptoManager.keyStoreService.getTransportDesEdeProvider(pint.repeat(6).toByteArray()).decrypt(HexUtils.hex2byte(qrCodeKey))
        }
    }

    /**
     * Decrypt otpKey and qrCodeKey using oldPin and add new encryption with newPin
     */
    fun storeKeys(newPin: String, oldPin: String, activity: Activity) {
        // The activity's application must be a FibApplication, or this cast throws
        // ClassCastException.
        val tokenService = (activity.application as FibApplication).diContainer.tokenService
        val encryptedOtpKey = getDecryptedOTPKey(oldPin, tokenService)?.let {
            HexUtils.hexString(tokenService.encryptKey(it, newPin))
        }

        val encryptedQrKey = getDecryptedQRKey(oldPin, tokenService)?.let {
            HexUtils.hexString(tokenService.encryptKey(it, newPin))
        }

        // Saves only when both keys re-encrypted, so the two never end up under different PINs. If
        // either fails, nothing is written, the old PIN stays valid and no error is reported.
        if (encryptedOtpKey != null && encryptedQrKey != null) {
            isInResetState = false

            otpKey = encryptedOtpKey
            qrCodeKey = encryptedQrKey
            pint = newPin
        }
    }

    /**
     * Decrypt old otp and qr keys with previous DES pin encryption with crypto manager
     * and encrypt with AES with new encryption
     */
    fun changeEncryptionMethodOfKeys(pin: String, tokenService: ITokenService) {

        // Decrypts with DES-EDE only, with no AES attempt, so it expects the keys to still be in
        // the old format. Decryption exceptions propagate to the caller.
        val encryptedOtpKey = tokenService.cryptoManager.keyStoreService
            .getTransportDesEdeProvider(pin.repeat(6).toByteArray())
            .decrypt(HexUtils.hex2byte(otpKey))
            .let {
            HexUtils.hexString(tokenService.encryptKey(it, pin))
        }

        val encryptedQrKey = tokenService.cryptoManager.keyStoreService
            .getTransportDesEdeProvider(pin.repeat(6).toByteArray())
            .decrypt(HexUtils.hex2byte(qrCodeKey))
            .let {
                HexUtils.hexString(tokenService.encryptKey(it, pin))
        }

        // Marking the conversion stops the decryption helpers from falling back to DES on later
        // AES failures; the PIN stays the same, so pint is not written.
        if (encryptedOtpKey != null && encryptedQrKey != null) {
            isInResetState = false

            otpKey = encryptedOtpKey
            qrCodeKey = encryptedQrKey
            isCryptoEncryptionChanged = true
        }
    }

    /**
     * Decrypt old otp and qr keys with previous DES pin encryption with crypto manager
     * and encrypt with AES with new encryption
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun changeEncryptionMethodOfKeys(pin: String, cryptoManager: IOtpCryptoManager) {

        val encryptedOtpKey = cryptoManager.keyStoreService
            .getTransportDesEdeProvider(pin.repeat(6).toByteArray())
            .decrypt(HexUtils.hex2byte(otpKey))
            .let {
                HexUtils.hexString(CryptoUtil.encryptDataAES128ECB(it, pin))
            }

        val encryptedQrKey = cryptoManager.keyStoreService
            .getTransportDesEdeProvider(pin.repeat(6).toByteArray())
            .decrypt(HexUtils.hex2byte(qrCodeKey))
            .let {
                HexUtils.hexString(CryptoUtil.encryptDataAES128ECB(it, pin))
            }

        // Both keys and the conversion flag are written together here, as in the other overload.
        if (encryptedOtpKey != null && encryptedQrKey != null) {
            isInResetState = false

            otpKey = encryptedOtpKey
            qrCodeKey = encryptedQrKey
            isCryptoEncryptionChanged = true
        }
    }

}
