/*
 * Carries a questionnaire response (page count, type, id, language and its pages) and makes it a
 * Parcelable so it can be passed between Android components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each page is written and rebuilt by
 * QuestionnairePages' own writer and CREATOR.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireResponseModel(
        val pagesCount: Int? = null,
        val questType: String? = null,
        val questId: Int? = null,
        val questLang: String? = null,
        val pages: List<QuestionnairePages>? = ArrayList()
):Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<QuestionnairePages>().apply {
                // Reads the count, then rebuilds that many pages in order; flag 1 and count 2
                // yields two pages.
                repeat(parcel.readInt()) { add(QuestionnairePages.CREATOR.createFromParcel(parcel)) }
            }) {
    }

    /**
     * Reordering any write here without the same change in the Parcel constructor shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pagesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pagesCount)
        }
        parcel.writeString(questType)
        if (questId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questId)
        }
        parcel.writeString(questLang)
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages.size)
            for (page in pages) {
                page.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireResponseModel> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireResponseModel {
            return QuestionnaireResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<QuestionnaireResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
