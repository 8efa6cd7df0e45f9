/*
 * Country entry with a name, dial code and country code, read from JSON by Gson through the
 * SerializedName keys and passed between Android components as a hand-written Parcelable.
 */
package com.alvador.fibank.ui.onboarding.corporate.countryInfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryInfoModel(
    @SerializedName("name")
    var name: String,
    @SerializedName("dial_code")
    val phoneCode: String,
    @SerializedName("code")
    val code: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CountryInfoModel> {
        override fun createFromParcel(parcel: Parcel): CountryInfoModel {
            // The fields are read in the same order writeToParcel writes them: name, phoneCode,
            // code. Changing one order without the other mixes up the fields.
            return CountryInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero because the object holds only strings and no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneCode)
        parcel.writeString(code)
    }
}
