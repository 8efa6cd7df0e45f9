/*
 * Carries the options response and hand-implements Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on order: four strings, then a presence flag, then the
 * option count and items.
 */
package com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.picklist.SytyPlList

data class IccallOptionsResponse(

    var docId: String? = "",
    var descrText: String? = "",
    var descrHeader: String? = "",
    var optionsHeader: String? = "",
    var options: Array<SytyPlList>? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IccallOptionsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<IccallOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): IccallOptionsResponse {
            val docId = parcel.readString()
            val descrText = parcel.readString()
            val descrHeader = parcel.readString()
            val optionsHeader = parcel.readString()
            // presence flag, then item count and the items
            val options: Array<SytyPlList>? = if (parcel.readInt() == 0) {
                // Flag 0 restores null, not an empty array, matching writeToParcel's null case.
                null
            } else {
                val size = parcel.readInt()
                val items = arrayOfNulls<SytyPlList>(size)
                for (i in 0 until size) {
                    items[i] = parcel.readParcelable<SytyPlList>(IccallOptionsResponse::class.java.classLoader)
                }
                // The cast is needed because arrayOfNulls produces Array<SytyPlList?>.
                @Suppress("UNCHECKED_CAST")
                items as Array<SytyPlList>
            }
            // Strings read back may be null, because writeString accepts null.
            return IccallOptionsResponse(docId, descrText, descrHeader, optionsHeader, options)
        }

        override fun newArray(size: Int): Array<IccallOptionsResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(docId)
        writeString(descrText)
        writeString(descrHeader)
        writeString(optionsHeader)
        // The local copy lets the var property smart-cast. Two options write 1, 2, then two
        // parcelables; null writes only 0.
        val items = options
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items.size)
            for (item in items) {
                writeParcelable(item, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

}
