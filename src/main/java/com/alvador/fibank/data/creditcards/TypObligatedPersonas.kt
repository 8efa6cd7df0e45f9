/*
 * Holds three nullable Strings as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * use the same field order for a round trip to restore the same values.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable

data class TypObligatedPersonas(
    var personNames: String? = null,
    var personEgn: String? = null,
    val personType: String? = null
) : Parcelable {

    /**
     * personType is read-only, but it is still written here and passed back through the
     * constructor, which sets it on the restored instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personNames)
        parcel.writeString(personEgn)
        parcel.writeString(personType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypObligatedPersonas> {
        override fun createFromParcel(parcel: Parcel): TypObligatedPersonas {
            return TypObligatedPersonas(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypObligatedPersonas?> {
            return arrayOfNulls(size)
        }
    }
}
