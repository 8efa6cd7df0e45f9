/*
 * Keeps three optional text fields of a declaration entry and moves them through a Parcel, writing
 * and reading them in one fixed order.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

data class DeclarationCandidateServ(
    var attachedDeclaration: String? = null,
    var dateDec: String? = null,
    var declaratorName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the parcel constructor. A new field has to be added to both sides
     * at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachedDeclaration)
        parcel.writeString(dateDec)
        parcel.writeString(declaratorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeclarationCandidateServ> {
        override fun createFromParcel(parcel: Parcel): DeclarationCandidateServ {
            return DeclarationCandidateServ(parcel)
        }

        override fun newArray(size: Int): Array<DeclarationCandidateServ?> {
            return arrayOfNulls(size)
        }
    }
}
