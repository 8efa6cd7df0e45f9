/*
 * Carries one questionnaire page and its list of QuestionData through a Parcel. The page number
 * and the list each get a presence flag, and the two strings are written directly. Each
 * QuestionData element writes its own nested child questions, so one writeToParcel call here
 * serializes the whole tree.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

data class QuestionnairePages(
    val page: Int? = null,
    val firstPage: String? = null,
    val lastPage: String? = null,
    val data: List<QuestionData>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        parcel.writeString(firstPage)
        parcel.writeString(lastPage)
        // A null list writes only 0. A list of two writes 1, 2 and then both elements, and it
        // reads back as an ArrayList of two.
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

    class Creator : Parcelable.Creator<QuestionnairePages> {
        override fun createFromParcel(parcel: Parcel): QuestionnairePages {
            var pageId: Int? = null
            var list: ArrayList<QuestionData>? = null

            // The read order mirrors writeToParcel: the page flag and value, the two strings, then
            // the list flag, size and elements.
            if (parcel.readInt() != 0) pageId = parcel.readInt()
            val firstPage = parcel.readString()
            val lastPage = parcel.readString()

            if (parcel.readInt() != 0) {
                val size =  parcel.readInt()
                list = ArrayList<QuestionData>(size).apply {
                    repeat(size){
                        add(QuestionData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return QuestionnairePages(
                page = pageId,
                firstPage = firstPage,
                lastPage = lastPage,
                data = list
            )
        }

        override fun newArray(size: Int): Array<QuestionnairePages?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnairePages> = Creator()
    }
}
