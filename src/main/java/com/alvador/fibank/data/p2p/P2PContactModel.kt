/*
 * Makes a parcelable pair of originator and beneficiary ids with an optional photo flag. Fields
 * are written and read in the same order, and the nullable Boolean takes two ints: presence, then
 * value.
 */
package com.alvador.fibank.data.p2p

import android.os.Parcel
import android.os.Parcelable

data class P2PContactModel(
    val originatorId:String? = null,
    val beneficiaryId:String? = null,
    val returnPhoto:Boolean? = false
): Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
    // a presence flag precedes the boolean value
    if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(originatorId)
        writeString(beneficiaryId)
        // true writes 1,1 and false writes 1,0. null writes only 0, so the reader must not read a
        // second int.
        if (returnPhoto == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (returnPhoto) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2PContactModel> = object : Parcelable.Creator<P2PContactModel> {
            override fun createFromParcel(source: Parcel): P2PContactModel {
                return P2PContactModel(source)
            }

            // The array starts with all entries null, for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<P2PContactModel?>(size)
        }
    }
}
