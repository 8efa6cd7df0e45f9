/*
 * Carries a nullable list of possibly null TypIccallOptDeclTbl entries as a Parcelable, using
 * nested presence flags so that both kinds of null survive a round trip.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class IccallOptionsDeclrResponse(
    var typIccallOptDeclTbl: ArrayList<TypIccallOptDeclTbl?>? = null
) : Parcelable {
    /**
     * Layout: a list flag (0 null, 1 present), then the size, then for each entry a flag followed
     * by its fields when the flag is 1. An empty list writes 1, 0 and comes back empty, not null;
     * [a, null] writes 1, 2, 1, a's fields, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else ArrayList<TypIccallOptDeclTbl?>().apply {
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null
                    else TypIccallOptDeclTbl.CREATOR.createFromParcel(parcel)
                )
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        typIccallOptDeclTbl?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { obj ->
                if (obj == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    obj.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IccallOptionsDeclrResponse> {
        override fun createFromParcel(parcel: Parcel) = IccallOptionsDeclrResponse(parcel)

        override fun newArray(size: Int): Array<IccallOptionsDeclrResponse?> = arrayOfNulls(size)
    }
}
