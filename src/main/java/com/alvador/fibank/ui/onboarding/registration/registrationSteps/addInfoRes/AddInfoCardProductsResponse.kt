/*
 * Holds a fldName and fldDesc string pair that travels through a Parcel, written by writeToParcel
 * and rebuilt by the CREATOR, which reads the same two strings in the same order.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes

import android.os.Parcel
import android.os.Parcelable

data class AddInfoCardProductsResponse(
    var fldName: String? = null,
    var fldDesc: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fldName)
        parcel.writeString(fldDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddInfoCardProductsResponse> = object :
            Parcelable.Creator<AddInfoCardProductsResponse> {
            // Reads fldName before fldDesc, as writeToParcel wrote them; a field written as null
            // comes back as null.
            override fun createFromParcel(parcel: Parcel): AddInfoCardProductsResponse {
                return AddInfoCardProductsResponse(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AddInfoCardProductsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
