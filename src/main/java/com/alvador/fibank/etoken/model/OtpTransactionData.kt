/*
 * Gson target for decrypted transaction JSON, mapping "enLabels", "bgLabels" and "dtls" to string
 * maps that only deserialization can set.
 */
package com.alvador.fibank.etoken.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OtpTransactionData : Serializable {
    @SerializedName("enLabels")
    var englishLabels: Map<String, String>? = null
        private set

    @SerializedName("bgLabels")
    var bulgarianLabels: Map<String, String>? = null
        private set

    @SerializedName("dtls")
    var details: Map<String, String>? = null
        private set

    /**
     * Gson serializes a null details map as the text "null".
     */
    fun getTransactionDetails(): String{
        return Gson().toJson(details)
    }
}
