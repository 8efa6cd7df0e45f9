/*
 * Carries a token's action, message type, id, QR image and QR payload as mutable strings, and is
 * Parcelable so Android can pass it between components; CREATOR rebuilds an instance through the
 * parcel constructor.
 */
package com.alvador.fibank.data.save

import android.os.Parcel
import android.os.Parcelable

data class TokenData(
    var action: String = "registerMobile",
    var messageType: String = "SMS",
    var tokenId: String = "",
    var base64QrImg: String = "",
    var qrPayload: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        // A null read becomes the text "null" through toString, so fields are never null.
        action = parcel.readString().toString()
        messageType = parcel.readString().toString()
        tokenId = parcel.readString().toString()
        base64QrImg = parcel.readString().toString()
        qrPayload = parcel.readString().toString()
    }

    /**
     * Write order must match the read order in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(messageType)
        parcel.writeString(tokenId)
        parcel.writeString(base64QrImg)
        parcel.writeString(qrPayload)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenData> {
        override fun createFromParcel(parcel: Parcel): TokenData {
            return TokenData(parcel)
        }

        override fun newArray(size: Int): Array<TokenData?> {
            return arrayOfNulls(size)
        }
    }

}
