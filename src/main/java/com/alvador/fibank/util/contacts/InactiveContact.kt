/*
 * Holds a phone contact's ID, name, phone numbers, optional P2P status and image URI, and turns it
 * into and back from an Android Parcel. The secondary constructor reads the fields in the same
 * order writeToParcel writes them, so any field that is added or moved must change in both places
 * together. CREATOR is how Android rebuilds instances and arrays from a parcel.
 */
package com.alvador.fibank.util.contacts

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.p2p.P2PContactStatus

data class InactiveContact(
    var contactID: Long,
    var fullName: String = "",
    var phoneNumber: String = "",
    var phoneNumbers: Set<String> = LinkedHashSet(),
    var originalPhoneNumber: String = "",
    var contactStatus: P2PContactStatus? = null,
    var contactImageBytes: Uri? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            LinkedHashSet<String>().apply {
                // The count written first says how many number strings follow; a null string is
                // read as "", and repeated numbers collapse into one set entry.
                repeat(parcel.readInt()) {
                    add(parcel.readString() ?: "")
                }
            },
            parcel.readString()!!,
            if (parcel.readInt() == 0) {
                null
            } else {
                P2PContactStatus.CREATOR.createFromParcel(parcel)
            },
            parcel.readParcelable(InactiveContact::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactID)
        parcel.writeString(fullName)
        parcel.writeString(phoneNumber)

        // The size goes before the elements so the reader knows how many strings to read back.
        parcel.writeInt(phoneNumbers.size)

        phoneNumbers.forEach {
            parcel.writeString(it)
        }

        parcel.writeString(originalPhoneNumber)

        // The 0/1 marker lets the reader tell whether status data follows before it tries to read
        // any.
        contactStatus.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeParcelable(contactImageBytes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InactiveContact> {
        override fun createFromParcel(parcel: Parcel): InactiveContact {
            return InactiveContact(parcel)
        }

        override fun newArray(size: Int): Array<InactiveContact?> {
            return arrayOfNulls(size)
        }
    }
}
