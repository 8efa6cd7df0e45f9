/*
 * Holds an account's iban and ccy strings and moves them between Android components through a
 * Parcel, with writeToParcel writing both fields and the CREATOR reading them back in the same
 * order.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes

import android.os.Parcel
import android.os.Parcelable

data class AddInfoCardAccountsResponse(
    var iban: String? = null,
    var ccy: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        parcel.writeString(ccy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddInfoCardAccountsResponse> =
            object : Parcelable.Creator<AddInfoCardAccountsResponse> {
                // Reads iban then ccy, matching the write order; swapping either side would
                // silently exchange the two values.
                override fun createFromParcel(parcel: Parcel): AddInfoCardAccountsResponse {
                    return AddInfoCardAccountsResponse(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<AddInfoCardAccountsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
