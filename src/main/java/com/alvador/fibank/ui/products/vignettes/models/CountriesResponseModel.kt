/*
 * Carries a country name and code through a Parcel, writing and reading the two nullable strings
 * in the same order, name first and then code.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable

data class CountriesResponseModel(
    var countryName: String? = null,
    var countryCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CountriesResponseModel> {
        /**
         * The read order must match writeToParcel, or the code would land in countryName.
         */
        override fun createFromParcel(parcel: Parcel): CountriesResponseModel {
            return CountriesResponseModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CountriesResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountriesResponseModel> = Creator()
    }
}
