/*
 * Holds one device contact built from contact data rows, and can be passed through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order: the id, three
 * strings, a count followed by that many numbers, a 0/1 flag, the status only when the flag is 1,
 * and then the image Uri. Changing the field order on one side only would misread every field
 * after the change.
 */
package com.alvador.fibank.util.contacts

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.p2p.P2PContactStatus

/**
 * phoneNumbers starts as a LinkedHashSet, so numbers keep the order they were added in and
 * duplicates are dropped.
 */
data class Contact(var contactID: Long,
                   var fullName: String = "",
                   var phoneNumber: String = "",
                   var originalPhoneNumber: String = "",
                   var phoneNumbers: MutableSet<String> = LinkedHashSet(),
                   var contactStatus: P2PContactStatus? = null,
                   var contactImageBytes: Uri? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactID)
        parcel.writeString(fullName)
        parcel.writeString(phoneNumber)
        parcel.writeString(originalPhoneNumber)
        // Writes the count first so the reader knows how many strings to read before the status
        // flag.
        parcel.writeInt(phoneNumbers.size)
        phoneNumbers.forEach { parcel.writeString(it) }
        // The 0/1 marker is needed because the status is written inline, not with writeParcelable,
        // which would record null itself.
        if (contactStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactStatus!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(contactImageBytes, flags)
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            val contactID = parcel.readLong()
            // The non-null assertions hold because the writer always writes non-null String
            // properties here.
            val fullName = parcel.readString()!!
            val phoneNumber = parcel.readString()!!
            val originalPhoneNumber = parcel.readString()!!
            val numbersSize = parcel.readInt()
            // mutableSetOf returns a LinkedHashSet, so the parcelled order of the numbers is kept.
            var phoneNumbers = mutableSetOf<String>()
            for (i in 0 until numbersSize) {
                phoneNumbers.add(parcel.readString()!!)
            }
            var status: P2PContactStatus? = null
            // Reads the status only when the writer put a 1 flag, which matches the branch in
            // writeToParcel.
            if (parcel.readInt() != 0) {
                status = P2PContactStatus.CREATOR.createFromParcel(parcel)
            }
            // Uses this class's loader to rebuild the Uri that writeParcelable stored, or null if
            // none was written.
            val parcelable: Uri? = parcel.readParcelable(Contact::class.java.classLoader)

            return Contact(contactID, fullName, phoneNumber, originalPhoneNumber,
                    phoneNumbers, status, parcelable)
        }

        override fun newArray(size: Int): Array<out Contact?> {
            return arrayOfNulls(size)
        }
    }
}
