/*
 * Holds a user's settings, where assigning authMethod or loginMethod also updates
 * passwordAuthorization or the default login type, and assigning isSaveUsernameLogon writes the
 * flag to preferences. The copy constructor rebuilds an instance field by field, so it relies on
 * those setters and on getDfltLoginType falling back to PASS.
 */
package com.alvador.fibank.data.userinfo

import com.alvador.fibank.FibApplication
import com.alvador.fibank.db.FibPrefsManager

class TypUserSetting {

    var actionId: String? = null
    var isActivePassiveBanking: Boolean = false
    var deviceId: String? = null
    var language: String? = null
    internal var dfltLoginType: String? = null // Login type: TOKEN or PASS

    var authMethod: Int = 0
        set(value) {
            field = value

            // Only values 0 to 3 are mapped, for example 2 or 3 gives 4, and any other value
            // leaves passwordAuthorization as it was.
            when (value) {
                0 -> passwordAuthorization = 0
                1 -> passwordAuthorization = 3
                2, 3 -> passwordAuthorization = 4
            }
        }

    var loginMethod: Int = 0
        set(value) {
            field = value
            // Values other than 0, 1 and 2 keep the previous dfltLoginType.
            when (value) {
                0, 1 -> dfltLoginType = PASS
                2 -> dfltLoginType = TOKEN
            }
        }

    var passwordAuthorization: Int = 0

    var isSaveUsernameLogon: Boolean = false
        set(value) {
            field = value
            // Runs on every assignment, including the one in the copy constructor, so the
            // application context must already be available.
            FibPrefsManager.putBoolean(FibApplication.getAppContext(), "save_login_username", field)
        }

    var sessionTimeOut: Int = 0
        get() = field

    var showAvlBal: Double = 0.toDouble()
    var mwDefaultCard: String? = null
    var mwPasswordAuth: String? = null
    var auth3dCard: Int = 0

    internal enum class PasswordAuthorizationType {
        NoPass, Pass, Token
    }

    fun getDfltLoginType(): String {
        // A type that was never set reads as PASS.
        return dfltLoginType ?: PASS
    }

    constructor() {}

    /*
    Copy constructor
     */
    constructor(userSetting: TypUserSetting) {
        actionId = userSetting.actionId
        isActivePassiveBanking = userSetting.isActivePassiveBanking
        deviceId = userSetting.deviceId
        language = userSetting.language
        auth3dCard = userSetting.auth3dCard
        showAvlBal = userSetting.showAvlBal
        // Copied as the derived value, so the authMethod mapping is not run again for the copy.
        passwordAuthorization = userSetting.passwordAuthorization
        isSaveUsernameLogon = userSetting.isSaveUsernameLogon
        sessionTimeOut = userSetting.sessionTimeOut

        setDfltLoginType(userSetting.getDfltLoginType())
    }

    fun setDfltLoginType(dfltLoginType: String?) {
        this.dfltLoginType = dfltLoginType
    }

    companion object {
        const val PASS = "PASS"
        const val TOKEN = "TOKEN"
    }
}
