/*
 * Gson target for decrypted QR JSON; "tokenEncriptedKey" maps to tokenEncryptedKey, and a missing
 * timeStamp stays 0.
 */
package com.alvador.fibank.etoken.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QrData : Serializable {

    var tokenId: String? = null

    @SerializedName("tokenEncriptedKey")
    var tokenEncryptedKey: String? = null
    var tokenTrnDtlsKey: String? = null
    var timeStamp: Long = 0
}
