/*
 * Carries a proxy id, IBAN, user id and BIC as nullable strings, and parcels them for Android.
 * writeToParcel and Creator.createFromParcel must keep the same field order, because the parcel
 * stores values by position without names.
 */
package com.alvador.fibank.data.p2p

import android.os.Parcel
import android.os.Parcelable

data class P2PMplProxy(
    val proxyId: String?,
    val iban: String?,
    val ibUserId: String?,
    val bic: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(proxyId)
        dest.writeString(iban)
        dest.writeString(ibUserId)
        dest.writeString(bic)
    }

    class Creator : Parcelable.Creator<P2PMplProxy> {
        override fun createFromParcel(parcel: Parcel): P2PMplProxy {
            return P2PMplProxy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<P2PMplProxy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2PMplProxy> = Creator()
    }
}
