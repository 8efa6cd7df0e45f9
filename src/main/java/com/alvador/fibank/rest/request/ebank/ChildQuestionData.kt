/*
 * Holds one child question entry so Android can pass it between components by flattening it into a
 * Parcel and rebuilding it through CREATOR. The write and read sides must handle the fields in the
 * same order. Each nullable Int goes out as a 0/1 presence flag, followed by the value only when
 * it is present. The four strings follow in declaration order.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike the other properties, marked has no default value, so every caller must pass it
 * explicitly.
 */
data class ChildQuestionData(
        val id: Int? = null,
        val parentId: Int? = null,
        val text: String? = null,
        val hintAvailable: String? = null,
        val visualizationId: String? = null,
        val marked: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A flag of 0 means null and no value follows. For example, id 7 writes 1 and then 7,
            // so the reader consumes two ints for it.
            if (id == null) { writeInt(0) } else { writeInt(1); writeInt(id!!) }
            if (parentId == null) writeInt(0) else { writeInt(1); writeInt(parentId!!) }
            writeString(text)
            writeString(hintAvailable)
            writeString(visualizationId)
            writeString(marked)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildQuestionData> = object : Parcelable.Creator<ChildQuestionData> {
            override fun createFromParcel(parcel: Parcel): ChildQuestionData {
                return ChildQuestionData(
                id = if(parcel.readInt() == 0) null else parcel.readInt(),
                        parentId = if(parcel.readInt() == 0) null else parcel.readInt(),
                        text = parcel.readString(),
                        hintAvailable = parcel.readString(),
                        visualizationId = parcel.readString(),
                        marked = parcel.readString())
            }

            override fun newArray(size: Int): Array<ChildQuestionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
