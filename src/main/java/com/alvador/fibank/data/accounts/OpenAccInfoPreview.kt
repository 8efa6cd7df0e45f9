/*
 * Holds a status date plus four nullable strings and makes them Parcelable. The date goes through
 * Java serialization while the strings are written as plain strings, and createFromParcel reads
 * them back in exactly the write order.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OpenAccInfoPreview (
    var statusDate: Date?=null,
    var docId: String?=null,
    var processStatus: String?=null,
    var singSchema: String?=null,
    var extRefNo: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Date is Serializable; a null date is written as null and read back as null, which the
        // Date? cast keeps.
        parcel.writeSerializable(statusDate)
        parcel.writeString(docId)
        parcel.writeString(processStatus)
        parcel.writeString(singSchema)
        parcel.writeString(extRefNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAccInfoPreview> {
        override fun createFromParcel(parcel: Parcel): OpenAccInfoPreview {
            return OpenAccInfoPreview(
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<OpenAccInfoPreview?> {
            return arrayOfNulls(size)
        }
    }
}
