/*
 * Holds one account-settings entry as eight nullable strings and makes it Parcelable, for example
 * inside the array that GetAccountForInstantOverdraft expects as its result.
 */
package com.alvador.fibank.rest.request.ebank.instantOverdraft

import android.os.Parcel
import android.os.Parcelable

class InstantOverdraftAccSettResponse(
    var ibUserId: String? = null,
    var ccy: String? = null,
    var accountStatus: String? = null,
    var iban: String? = null,
    var typeOfPreview: String? = null,
    var showAcReports: String? = null,
    var acDesc: String? = null,
    var acDescUser: String? = null
) : Parcelable {
    /**
     * writeString records null itself, so no flags are needed. This field order is the contract
     * with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ibUserId)
        parcel.writeString(ccy)
        parcel.writeString(accountStatus)
        parcel.writeString(iban)
        parcel.writeString(typeOfPreview)
        parcel.writeString(showAcReports)
        parcel.writeString(acDesc)
        parcel.writeString(acDescUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstantOverdraftAccSettResponse> {
        override fun createFromParcel(parcel: Parcel): InstantOverdraftAccSettResponse {
            // The reads fill the constructor parameters positionally, matching the write order
            // field for field. A new field must be added at the same position in both places, or
            // every later string shifts.
            return InstantOverdraftAccSettResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InstantOverdraftAccSettResponse?> {
            return arrayOfNulls(size)
        }
    }

}
