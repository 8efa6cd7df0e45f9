/*
 * Builds the common request description used by the network layer. It gives a URL, a method, a
 * standard set of bank headers with a bearer token, and a task chosen from the method and
 * parameters. Headers and the token are recomputed from global session, OAuth and
 * forgotten-password state each time they are read. Subclasses override headers or task and call
 * into these getters.
 */
package com.alvador.fibank.network.api.resources

import android.os.Build
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.network.layer.Encoding
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.TargetType
import com.alvador.fibank.network.layer.Task
import com.alvador.fibank.ui.registration.steps.CodeConfirmationPassword
import com.alvador.fibank.ui.registration.steps.ForgottenPassword
import com.alvador.fibank.util.DateFormatter
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.merging
import java.util.Date

open class ResourceTargetType(
    private val url: String,
    override val method: Method,
    private val uriVariables: Map<String, Any>?,
    private val postParameters: Any?,
    private val extraHeaders: Map<String, String>? = null
) : TargetType {

    private var isFileResponse: Boolean = false

    /**
     * Read once when the object is built. It is an empty string when there is no session or
     * current customer, and can be reassigned afterward.
     */
    var customerID: String = ConfigBeans.getInstance().sessionManager?.currentCust?.ibCustomerId ?: ""

    override val baseUrl: String
        get() = url

    override val authorizationToken: String
        get() {
        return when {
            // A user token takes priority. With only an app token, a non-empty forgotten-password
            // token is sent in its place. With neither, the result is an empty string, and the
            // Authorization header still carries it.
            ConfigBeans.getInstance().oauth2Manager.accessTokenForUser != null -> "Bearer ${ConfigBeans.getInstance().oauth2Manager.accessTokenForUser}"
            ConfigBeans.getInstance().oauth2Manager.appAccessToken != null -> {
                if (ForgottenPassword.token != "")
                    "Bearer ${ForgottenPassword.token}"
                else
                    "Bearer ${ConfigBeans.getInstance().oauth2Manager.appAccessToken}"
            }
            else -> ""
        }
    }

    // Referer reflects the current step of the forgotten password flow
    private fun getReferer(): String {
        return when {
            // For example, token "abc" on a screen that is not the change-password screen yields
            // "%2Fpublic%2Fpub-lost-pass-scr2%2Fabc". On the change-password screen the scr3 form
            // is used even if the token is empty.
            ForgottenPassword.token != "" && !CodeConfirmationPassword.isChangePasswordScreen()!! -> "%2Fpublic%2Fpub-lost-pass-scr2%2F${ForgottenPassword.token}"
            CodeConfirmationPassword.isChangePasswordScreen()!! -> "%2Fpublic%2Fpub-lost-pass-scr3%2F${ForgottenPassword.token}"
            else -> "/"
        }
    }

    override val headers: Map<String, String>?
        get() {
        val currentLanguage = FibPrefsManager.getPreferences(FibApplication.getAppContext())
            .getString("lang_descr", null)
        val currentLanguageISO = FibApplication
            .getAppContext()
            .resources
            .getStringArray(R.array.language_iso2)
            .let { languages ->
                when {
                    // A stored language matching the app's English label picks index 1 of
                    // language_iso2. Anything else, including no stored value, picks index 0.
                    currentLanguage == FibApplication
                        .getAppContext()
                        .getString(R.string.lng_en) -> {
                        languages[1]
                    }
                    else -> languages[0]
                }
            }

        // A new map is built on each access, so client time, referer and token reflect the moment
        // headers are read. extraHeaders are then merged in through merging.
        return mapOf(
            "Accept-Language" to currentLanguageISO,
            "Accept" to "application/json",
            "Content-Type" to "application/json",
            "EBank-App-Version" to DeviceParameters.getApplicationVersionCode().toString(),
            "EBank-Chanel" to "MOBILE",
            "EBank-Referer" to getReferer(),
            "EBank-Client-Time" to DateFormatter.formatDateLongT(Date()),
            "EBank-Client-Version" to Build.VERSION.RELEASE,
            "EBank-Device-Id" to DeviceParameters.getGUID(),
            "EBank-Device-OS" to "${DeviceParameters.getDeviceName()}, ${Build.VERSION.RELEASE}",
            "EBank-Cust-Id" to customerID,
            "EBank-Theme" to "E_MOBILE",
            "User-Agent" to DeviceParameters.getDeviceAboutInfo(FibApplication.getAppContext()),
            "Authorization" to authorizationToken
        ).merging(extraHeaders)
    }

    override val task: Task
        get() {
        // POST always sends postParameters as a JSON body, even when they are null, and ignores
        // uriVariables and the file-response flag.
        if (method == Method.POST) {
            return Task.RequestJSONSerializable(postParameters)
        } else if (uriVariables != null) {
            // The flag set through setFileResponse only matters for non-POST requests that have
            // URI variables.
            return if (isFileResponse) {
                Task.RequestParameters.FileResponse(uriVariables, Encoding.URL)
            } else {
                Task.RequestParameters(uriVariables, Encoding.URL)
            }
        }

        // Reached by non-POST requests with no URI variables.
        return Task.RequestPlain
    }

    /**
     * Always empty, so the full address must come from baseUrl.
     */
    override val path: String
        get() = ""

    fun isFileResponse(): Boolean = this.isFileResponse

    fun setFileResponse(isFileResponse: Boolean) {
        this.isFileResponse = isFileResponse
    }

}
