/*
 * Parcelable holder for one nullable document id, written to and read from the parcel as a single
 * string.
 */
package com.alvador.fibank.data.save

import android.os.Parcel
import android.os.Parcelable

data class MigratedDocMulti(val docId: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(docId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigratedDocMulti> =
            Creator()
    }

    /**
     * Required instance creator under [Parcelable].
     */
    class Creator : Parcelable.Creator<MigratedDocMulti> {
        override fun createFromParcel(parcel: Parcel): MigratedDocMulti {
            val docId = parcel.readString()
            return MigratedDocMulti(docId)
        }

        override fun newArray(size: Int): Array<MigratedDocMulti?> {
            return arrayOfNulls(size)
        }
    }
}
