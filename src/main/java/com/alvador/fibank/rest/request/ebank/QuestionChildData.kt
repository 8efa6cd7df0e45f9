/*
 * Flattens a child question, with its optional list of ChildQuestionData entries, into an Android
 * Parcel and rebuilds it from one. writeToParcel and Creator.createFromParcel use the same fixed
 * field order, so any change to one must be made at the same position in the other. Nullable
 * numbers, the boolean and the list each get a presence flag, while strings are written directly.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

data class QuestionChildData(
    val id: Int? = null,
    val parentId: Int? = null,
    val text: String? = null,
    val hintAvailable: String? = null,
    val visualizationId: String? = null,
    val answered: Boolean? = false,
    val data:  List<ChildQuestionData>? = null
): Parcelable {
    /**
     * Each nullable non-string field is written as 0 when null, or as 1 followed by its value, so
     * id = 5 writes 1, 5 and a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        parcel.writeString(text)
        parcel.writeString(hintAvailable)
        parcel.writeString(visualizationId)

        // answered becomes a flag plus 1 or 0: true writes 1, 1, false writes 1, 0 and null writes
        // 0.
        if (answered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (answered) 1 else 0)
        }
        // An empty list writes 1, 0 and reads back as an empty list, not null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                 it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuestionChildData> {
        override fun createFromParcel(parcel: Parcel): QuestionChildData {
            var id: Int? = null
            var parentId: Int? = null
            var dataList: List<ChildQuestionData>? = null

            if (parcel.readInt() != 0) id = parcel.readInt()

            if (parcel.readInt() != 0) parentId = parcel.readInt()

            val text = parcel.readString()
            val hintAvailable = parcel.readString()
            val visualizationId = parcel.readString()

            var answered: Boolean? = null
            if (parcel.readInt() != 0) answered = parcel.readInt() != 0
            if (parcel.readInt() != 0) {
                val size =  parcel.readInt()
                // Each element is decoded by ChildQuestionData.CREATOR from the current parcel
                // position, so its values must be fully read before the next element starts.
                dataList = ArrayList<ChildQuestionData>(size).apply {
                    repeat(size){
                        add(ChildQuestionData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return QuestionChildData(
                id = id,
                parentId = parentId,
                text = text,
                hintAvailable = hintAvailable,
                visualizationId = visualizationId,
                answered = answered,
                data = dataList
            )
        }

        override fun newArray(size: Int): Array<QuestionChildData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionChildData> = Creator()
    }
}
