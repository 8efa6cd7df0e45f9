/*
 * Holds a picklist name with its key-value entries, and makes them passable as a Parcel or through
 * Java serialization. The entry list is written as an int flag (0 for null, 1 for present), then
 * its size, then each KeyValuePairImpl through writeParcelable. After reading the name, the Parcel
 * constructor reads these back in the same order.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.ebank.KeyValuePairImpl

import java.io.Serializable

data class Contract(
        val picklistName: String?,
        val vals: List<KeyValuePairImpl>?
): Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if(parcel.readInt() == 0) null else {
                // list is written as its size followed by each item
                val size = parcel.readInt()
                val list = ArrayList<KeyValuePairImpl?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(Contract::class.java.classLoader))
                }
                list as List<KeyValuePairImpl>
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(picklistName)
        // An empty list gives flag 1 and size 0 and comes back as an empty list. A null list gives
        // only flag 0 and comes back as null.
        if(vals == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vals.size)
            vals.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel): Contract {
            return Contract(parcel)
        }

        override fun newArray(size: Int): Array<Contract?> {
            return arrayOfNulls(size)
        }
    }

}
