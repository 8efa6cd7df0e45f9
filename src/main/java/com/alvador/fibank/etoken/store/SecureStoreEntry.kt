/*
 * Holds one entry's key, its hex-encoded encrypted value and its type name, under fixed JSON
 * names.
 */
package com.alvador.fibank.etoken.store

import com.google.gson.annotations.SerializedName

class SecureStoreEntry(
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: String?,
    @SerializedName("valueType")
    var valueType: String
)
