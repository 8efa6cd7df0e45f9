/*
 * Writes a question and its two lists of QuestionChildData into a Parcel and restores it from one.
 * Only id has a presence flag. The six strings go straight through writeString. childData and data
 * are non-null, so each is written as a bare size followed by its elements, with childData first.
 * createFromParcel reads in the same order and hands each element to QuestionChildData.CREATOR,
 * which in turn reads that element's nested list.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

data class QuestionData(
    val id: Int? = null,
    val text: String? = null,
    val hintAvailable: String? = null,
    val visualizationId: String? = null,
    val hasChild: String? = null,
    val isLeaf: String? = null,
    val refKey: String? = null,
    val childData:  List<QuestionChildData>,
    val data:  List<QuestionChildData>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(text)
        parcel.writeString(hintAvailable)
        parcel.writeString(visualizationId)
        parcel.writeString(hasChild)
        parcel.writeString(isLeaf)
        parcel.writeString(refKey)
        // No null flag comes before the size because both lists are non-null. An empty list writes
        // only 0.
        parcel.writeInt(childData.size)
        childData.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuestionData> {
        override fun createFromParcel(parcel: Parcel): QuestionData {
            var id: Int? = null
            if (parcel.readInt() != 0) id = parcel.readInt()
            val text = parcel.readString()
            val hintAvailable = parcel.readString()
            val visualizationId = parcel.readString()
            val hasChild = parcel.readString()
            val isLeaf = parcel.readString()
            val refKey = parcel.readString()

            // This size belongs to childData. The size of data is only reached after every
            // childData element has been read, so swapping these two blocks would misread the
            // parcel.
            val size =  parcel.readInt()
            val childData = ArrayList<QuestionChildData>(size).apply {
                repeat(size){
                    add(QuestionChildData.CREATOR.createFromParcel(parcel))
                }
            }
            val dataSize =  parcel.readInt()
            val data = ArrayList<QuestionChildData>(dataSize).apply {
                repeat(dataSize){
                    add(QuestionChildData.CREATOR.createFromParcel(parcel))
                }
            }

            // Both lists are rebuilt as ArrayList instances, even when they are empty.
            return QuestionData(
                id = id,
                text = text,
                hintAvailable = hintAvailable,
                visualizationId = visualizationId,
                hasChild = hasChild,
                isLeaf = isLeaf,
                refKey = refKey,
                childData = childData,
                data = data
            )
        }

        override fun newArray(size: Int): Array<QuestionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionData> = Creator()
    }
}
