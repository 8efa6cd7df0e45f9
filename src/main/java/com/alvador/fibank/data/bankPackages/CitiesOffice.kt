/*
 * Pairs a city's id and name with its list of offices and carries them through Android Parcels or
 * Java serialization. Each nullable non-string value is written after an int flag, 0 for null and
 * 1 for present, and the Parcel constructor checks these flags in the same order as writeToParcel:
 * cityId, then cityName, then the office list.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.query.OfficeInfo

import java.io.Serializable

data class CitiesOffice(val cityId: Long?, val cityName: String?, val offices: List<OfficeInfo>?): Serializable, Parcelable {
    /**
     * Example: id 5 with two offices is written as 1, 5, the name, 1, 2, then both offices; a null
     * list is only the 0 flag.
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else {
                // list is written as its size followed by each item
                val size = parcel.readInt()
                val list = ArrayList<OfficeInfo?>(size)
                for (i in 0 until size) {
                    // This class's loader is passed so the framework can find the Parcelable
                    // creator of each stored item.
                    list.add(parcel.readParcelable(CitiesOffice::class.java.classLoader))
                }
                list as List<OfficeInfo>
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cityId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(cityId)
        }
        parcel.writeString(cityName)
        // An empty list is written as flag 1 and size 0, so it is read back as an empty list
        // rather than null.
        if(offices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(offices.size)
            offices.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CitiesOffice> {
        override fun createFromParcel(parcel: Parcel): CitiesOffice {
            return CitiesOffice(parcel)
        }

        override fun newArray(size: Int): Array<CitiesOffice?> {
            return arrayOfNulls(size)
        }
    }

}
