/*
 * Carries a signing status record as four nullable strings and implements Parcelable so Android
 * components can pass it to each other.
 */
package com.alvador.fibank.data.server.debitcards

import android.os.Parcel
import android.os.Parcelable

data class DebitSingInfo(
        var processStatus: String? = null,
        var statusDate: String? = null,
        var userName: String? = null,
        var userRole: String? = null) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so the two orders must stay identical.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(processStatus)
        writeString(statusDate)
        writeString(userName)
        writeString(userRole)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * expects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DebitSingInfo> {
            override fun createFromParcel(source: Parcel): DebitSingInfo = source.run {
                DebitSingInfo(readString(),
                        readString(),
                        readString(),
                        readString())
            }
            override fun newArray(size: Int) = arrayOfNulls<DebitSingInfo>(size)
        }
    }
}
