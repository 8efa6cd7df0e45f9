/*
 * Holds a card renewal's delivery choices and card details as nullable fields, and turns them into
 * a Parcel and back by hand so they can pass between Android components. writeToParcel writes the
 * fields in declaration order, and Creator rebuilds the object by reading them back in that same
 * order.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed when code shrinking runs.
 */
@Keep
data class TypCardData(
    val wayOfGettingCard: String? = null,//Избор на начин за получаване на картата
    val city: String? = null,//ID на град офис Тех Потребител в подсистема FCT
    val office: String? = null,//ID на офис Тех Потребител в подсистема FCT
    val occupiedArea: String? = null,//id тип площ / за първоначално зададени карти
    val postalCode: String? = null,
    val address: String? = null,
    val mobPhone: String? = null,
    val cardRefH: String? = null,
    val validDate: String? = null,
    val cardNum: String? = null,
    val cardType: String? = null,
    val cityName: String? = null,
    val officeName: String? = null,
    val prevOfficeId: Int? = null,//id предварително зададен офис / за първоначално зададени карти
    val prevOfficeName: String? = null,
) : Parcelable {

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly; a new field needs a write and a read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wayOfGettingCard)
        parcel.writeString(city)
        parcel.writeString(office)
        parcel.writeString(occupiedArea)
        parcel.writeString(postalCode)
        parcel.writeString(address)
        parcel.writeString(mobPhone)
        parcel.writeString(cardRefH)
        parcel.writeString(validDate)
        parcel.writeString(cardNum)
        parcel.writeString(cardType)
        parcel.writeString(cityName)
        parcel.writeString(officeName)
        // presence flag followed by the value
        if (prevOfficeId == null) {
            // For example, a prevOfficeId of 12 writes 1 and then 12, while null writes only 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prevOfficeId)
        }
        parcel.writeString(prevOfficeName)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TypCardData> {
        override fun createFromParcel(parcel: Parcel): TypCardData {
            // Arguments are read by position; the fourteenth reads the flag and reads the int only
            // when the flag is nonzero.
            return TypCardData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypCardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up when it reads the object back
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TypCardData> = Creator()
    }
}
